package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.PedidoController
import app.data.SyncService
import app.order.model.OrderPricing
import app.strings.ResourceManager
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.data.perception.PerceptionArticleRepository
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.orders.commercialActions.CommercialActionsEvaluator
import comboitem.ComboItemPedidoRepository
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Singleton
import orderdiscount.OrderItemDiscountRepository
import orders.tax.TaxRepository
import app.repository2.AppPreferencesRepository
import app.repository2.ArticuloRepository
import app.repository2.QuariNiaLocalRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import resource.Resource
import welreria.WelreRiaItem

@Singleton
open class OrderItemListUseCase @Inject constructor(
    private val pedidoItemRepository: PedidoItemRepository,
    private val pedidosRepository: PedidoRepository,
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val actualizacionDatosController: SyncService,
    private val otherDataRepository: AppPreferencesRepository,
    private val resourceManager: ResourceManager,
    private val ruleEngineRepository: QuariNiaLocalRepository,
    private val commercialActionsEvaluator: CommercialActionsEvaluator,
    private val orderItemDiscountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemOrderItemRepository: ComboItemPedidoRepository,
    private val perceptionSource: PerceptionRepositoryContract,
    private val perceptionArticleSource: PerceptionArticleRepository,
    private val discountRepository: DiscountDataSource,
) : BaseUseCase<ServiceFactory, Resource<OrderItemListResult>>() {

    /**
     * This list belongs to a singleton, so its contents outlive a single call.
     */
    private val commercialActions = mutableListOf<WelreRiaItem>()
    /**
     * DOWN truncates toward zero instead of rounding. For example, 1.239 formats as "1.23" and
     * -1.239 as "-1.23".
     */
    private val decimalFormat = DecimalFormat("0.00").apply {
        roundingMode = RoundingMode.DOWN
    }

    private fun buildPedidoItems(
        orderPricing: OrderPricing,
        format: SimpleDateFormat
    ): List<PedidoItem> {
        val auxList = mutableListOf<PedidoItem>()
        // groupBy keeps keys in first-seen order and items in input order, so this sort fixes the
        // output order of groups and of items within them.
        val sortedItem = orderPricing.orderItems.sortedWith(BlankNameComparator())
        val groups = sortedItem.groupBy(keySelector = { it.comboItemGroupId }, valueTransform = { it })
        groups.forEach {
            // A group with any item lacking a combo id holds plain items; otherwise it forms a combo
            when (it.value.any { orderItem -> orderItem.comboId.isEmpty() }) {
                true -> {
                    it.value.forEach { orderItem ->
                        val auxItemDiscount = mutableListOf<OrderItemDiscount>()
                        orderItem.discounts.forEach { orderItemDiscount ->
                            auxItemDiscount.add(
                                OrderItemDiscount(
                                    0L,
                                    orderItemDiscount.type,
                                    orderItemDiscount.originalPercentage,
                                    orderItemDiscount.amount,
                                    orderItemDiscount.authorizedGrossPercentage,
                                    orderItemDiscount.grossPercentage,
                                    orderItemDiscount.order,
                                    orderItemDiscount.doesPriceDiscount,
                                    if (orderItemDiscount.dealId != 0) orderItemDiscount.dealId else null,
                                    orderItemDiscount.dealName.ifEmpty { null },
                                    orderItemDiscount.status,
                                    orderItemDiscount.isManual
                                )
                            )
                        }

                        val pedidoItem = PedidoItem(
                            orderItem.articleId,
                            orderItem.bonus,
                            orderItem.bundleQuantity,
                            orderItem.unitQuantity,
                            orderItem.discount,
                            orderItem.orderDate,
                            orderItem.price,
                            orderItem.unitPrice,
                            if (orderItem.weight == 0.0) "" else orderItem.weight.toString(),
                            orderItem.changeReasonCode,
                            "",
                            orderItem.bundlesNoFeeQty,
                            orderItem.unitsNoFeeQty,
                            auxItemDiscount,
                            emptyList()
                        )

                        // substringAfter returns the whole string when there is no '.', so a cant
                        // of "0" is replaced as well as "3.0". Either way it becomes cantBultos as
                        // text; "2.5" is kept.
                        pedidoItem.cant = if (pedidoItem.cant.substringAfter('.') == "0") {
                            pedidoItem.cantBultos.toString()
                        } else {
                            pedidoItem.cant
                        }
                        // An unparseable orderDate throws here and aborts building the whole list,
                        // not just this item.
                        pedidoItem.fechaPedido = format.parse(orderItem.orderDate)
                        // Price list code 0 becomes an empty string.
                        pedidoItem.listaprecio =
                            if (orderItem.priceListCode == 0) "" else orderItem.priceListCode.toString()

                        auxList.add(pedidoItem)
                    }
                }
                false -> {
                    // groupBy never yields an empty group, so first() cannot throw. The combo id,
                    // quantity, date, weight and price list are all taken from this first item.
                    val auxCombo = it.value.first()

                    // The combo header carries no prices, discounts or no-fee quantities of its
                    // own. Per-component values go into comboItems below.
                    val auxPedidoItemCombo = PedidoItem(
                        auxCombo.comboId,
                        "0",
                        auxCombo.comboQuantity,
                        0,
                        0.0,
                        auxCombo.orderDate,
                        0.0,
                        0.0,
                        if (auxCombo.weight == 0.0) "" else auxCombo.weight.toString(),
                        "",
                        "",
                        0,
                        0,
                        emptyList(),
                        emptyList(),
                    )

                    auxPedidoItemCombo.cant =
                        if (auxPedidoItemCombo.cant.substringAfter('.') == "0") {
                            auxPedidoItemCombo.cantBultos.toString()
                        } else {
                            auxPedidoItemCombo.cant
                        }

                    auxPedidoItemCombo.fechaPedido = format.parse(auxCombo.orderDate)
                    auxPedidoItemCombo.listaprecio =
                        if (auxCombo.priceListCode == 0) "" else auxCombo.priceListCode.toString()

                    // Components whose article is not found are dropped, so a combo can carry
                    // fewer components than its group, or none at all.
                    val comboItems = it.value.mapNotNull { orderItem ->
                        val auxArticulo =
                            articuloRepository.getArticuloById(orderItem.articleId)
                        if (auxArticulo != null) {
                            ComboItemPedidoItem(
                                null,
                                orderItem.comboId,
                                orderItem.comboComponentId,
                                auxArticulo,
                                orderItem.comboItemQuantity,
                                orderItem.discount.toString()
                            ).apply {
                                codigo = orderItem.comboItemId
                                precioUnitario = orderItem.unitPrice
                                precio = orderItem.price
                                costoUnitario =
                                    if (auxArticulo.costo.isEmpty()) null else auxArticulo.costo.toDouble()
                            }
                        } else {
                            null
                        }
                    }
                    auxPedidoItemCombo.comboItems = comboItems
                    auxList.add(auxPedidoItemCombo)
                }
            }
        }
        return auxList
    }

    // The new code is the number of items already stored for the item's order
    private suspend fun getNewCode(item: PedidoItem): String {
        // An order with no stored items yields "0".
        val itemCount = pedidoItemRepository.getPedidoItemsByPedido(item.pedido.id).size
        return itemCount.toString()
    }

    companion object
}
