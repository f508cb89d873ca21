package com.fenmelor.pic.domain.orders

import app.backup.FeatureFlags
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.DiscountType
import app.data.PedidoController
import app.data.SyncService
import discounts.DiscountRow
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton
import orderdiscount.OrderItemDiscountRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import resource.Resource
import orders.tax.TaxRepository

// This file holds part of the class OrderItemListUseCase: the building and formatting of
// discount texts and rows, and the deletion of an order or of one of its items.
// Members used here but declared in other parts of the class:
//   suspend fun borrarItemPed(pedido: Pedido, item: PedidoItem, force: Boolean): Int
//   fun formatDiscount(discount: OrderItemDiscount): String
//   fun getDiscountPercentage(discount: OrderItemDiscount): String
//   fun isCommercialOrManualDiscount(item: PedidoItem, discount: OrderItemDiscount): Boolean
//   fun isManualDiscount(discount: OrderItemDiscount): Boolean
//   fun isDiscountInactive(discount: OrderItemDiscount): Boolean
//   fun isSincargoApplicable(item: PedidoItem): Boolean
@Singleton
open class OrderItemListUseCase @Inject constructor(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository
) : LiveUseCase<QuariNiaCommand, Resource<out OrderValuationState>>() {

    private val decimalFormat = DecimalFormat("0.##")

    companion object

    fun formatItemPrice(item: PedidoItem, price: String): String {
        var formattedPrice = price
        // For byPed360WS orders the passed price is ignored and item.precio is formatted instead.
        if (item.pedido.byPed360WS) {
            formattedPrice = NumberUtils.formatPrecio(item.precio)
        }
        return formattedPrice
    }

    fun getDiscountPercentText(item: PedidoItem): String {
        val discountText = when {
            // This branch comes first, so a sincargo item shows no percentage even when it has
            // discounts.
            isSincargoApplicable(item) -> ""
            item.discounts.isNotEmpty() -> {
                // With a discount list only the PINC discount is shown
                val pincDiscount = item.discounts.firstOrNull { it.type == DiscountType.PINC.id }
                if (pincDiscount != null) {
                    "${decimalFormat.format(pincDiscount.realGrossPercentage).replace(",", ".")}%"
                } else ""
            }
            // Orders from byPed360WS show only desc, without the canasta mark or bonificacion.
            item.pedido.byPed360WS -> if (item.desc.isNotEmpty()) "${item.desc}%" else ""
            else -> {
                val mainDiscount = if (item.desc.isNotEmpty()) {
                    "${item.desc}%${if (item.tieneDescuentoxCanasta) " ©" else ""}"
                } else ""
                val extraDiscount = if (!item.bonificacion.isNullOrEmpty()) " ${item.bonificacion}%" else ""
                "$mainDiscount$extraDiscount"
            }
        }
        return discountText
    }

    private fun buildDiscountRows(item: PedidoItem): List<DiscountRow> {
        // sortedBy is stable, so discounts with equal sequence keep their list order.
        return item.discounts.sortedBy { it.sequence }.map { discount ->
            DiscountRow(
                id = discount.type,
                description = getDiscountDescription(item, discount),
                percentText = getDiscountPercentage(discount),
                netText = formatDiscount(discount),
                percentage = formatDiscountPercent(discount),
                percentEnabled = isManualDiscount(discount),
                deletable = isDiscountInactive(discount),
                crossBackground = isCommercialOrManualDiscount(item, discount)
            )
        }
    }

    private fun formatDiscountPercent(discount: OrderItemDiscount): String {
        // Unsupported actions have no usable percentage, so "N/A" is shown.
        if (discount.type == DiscountType.UNSUPPORTED_ACTION.id) {
            return "N/A"
        }
        return "${decimalFormat.format(discount.realGrossPercentage).replace(",", ".")}%"
    }

    private fun getDiscountDescription(item: PedidoItem, discount: OrderItemDiscount): String {
        return when {
            discount.type == DiscountType.PINC.id -> DiscountType.PINC.description
            discount.type == DiscountType.COMMERCIAL_ACTION.id ||
                discount.type == DiscountType.UNSUPPORTED_ACTION.id ||
                discount.type == DiscountType.COMBO.id -> "${discount.actionId} ${discount.actionName}"
            discount.type == DiscountType.NEGOTIATION.id -> DiscountType.NEGOTIATION.description
            discount.type == DiscountType.MANUAL.id -> {
                // A manual discount on an item with sincargo is shown as "Sin Cargo".
                if (item.sincargo.isNotEmpty()) {
                    "Sin Cargo"
                } else {
                    DiscountType.MANUAL.description
                }
            }
            else -> ""
        }
    }

    private suspend fun postDeleteOrderItem(cliente: Cliente, id: Long, item: PedidoItem, byUser: Boolean) {
        val pedido = orderRepository.getPedidoById(id)
        val returnValue = borrarItemPed(pedido, item, byUser)

        // A result of 0 from borrarItemPed deletes the whole order and reloads the order list, and
        // the result then carries -1 instead of an order id.
        if (returnValue == 0) {
            pricingService.borrarPedido(pedido)
            discountRepository.loadPedidos()
            liveData.value = Resource(OrderValuationState.DeleteOrderItemResult(true, -1))
        } else {
            // When the order stays, its bonificaciones are applied again for the client once the
            // item is gone.
            pricingService.aplicarBonificaciones(pedido, cliente)
            liveData.value = Resource(OrderValuationState.DeleteOrderItemResult(true, pedido.id))
        }
    }

    private suspend fun postDeleteOrder(id: Long, byUser: Boolean) {
        val pedido = orderRepository.getPedidoById(id)
        // Items are deleted one by one only when the full-delete flag is on or the user asked for
        // it. Otherwise the list is empty and the order is deleted directly. toList() takes a
        // snapshot before the loop.
        val items = if (FeatureFlags.isFullDeleteEnabled() || byUser) orderRepository.getItemsForPedido(pedido).toList() else emptyList()

        for (item in items) {
            borrarItemPed(pedido, item, byUser)
        }

        pricingService.borrarPedido(pedido)
        liveData.value = Resource(OrderValuationState.DeleteOrderResult(true))
    }
}
