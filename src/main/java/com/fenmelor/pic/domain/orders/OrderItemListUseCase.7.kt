package com.fenmelor.pic.domain.orders

import app.backup.FeatureFlags
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import comboitem.ComboItemPedidoRepository
import app.data.LazyDataCache
import app.data.PedidoController
import javax.inject.Singleton
import orderdiscount.OrderItemDiscountRepository
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import result.UseCaseResult
import orders.tax.TaxRepository

@Singleton
class OrderItemListUseCase(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val productRepository: LazyDataCache,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val comboItemService: ComboItemPedidoRepository
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {

    companion object

    /**
     * Removes an item from an order, cleans up its discounts, taxes and combo items,
     * renumbers the remaining items and returns how many are left.
     */
    private suspend fun borrarItemPed(
        pedido: Pedido,
        item: PedidoItem,
        intentarRecalculo: Boolean = true
    ): Int {
        // Editable ERP-sourced orders qualify only while the item is unsent or a sync is pending;
        // an order the repository reports as new always qualifies, whether or not it is editable.
        val shouldDelete = (pedido.editable &&
                PedidoUtils.isErpSource(pedido.originSystemCode) &&
                (item.isPedidoSinEnviar || productRepository.isSyncPending)) ||
                orderRepository.isPedidoNew(pedido)

        if (shouldDelete) {
            pricingService.agregarItemAlPedido(pedido, item)

            // With the flag off, discounts are handled only when intentarRecalculo is true; taxes
            // and combo items are handled only with the flag on.
            if (FeatureFlags.isEnabled || intentarRecalculo) {
                val discounts = discountRepository.getDiscountsByItem(item)
                discounts.forEach { discountRepository.insertDiscount(it) }
                if (FeatureFlags.isEnabled) {
                    val taxes = ralraVikRepository.getTaxesForItem(item)
                    val combos = comboItemService.getComboItems(item)
                    taxes.forEach { ralraVikRepository.insertTax(it) }
                    combos.forEach { comboItemService.deleteComboItem(it) }
                }
            }

            // Items are read again after the changes above, so the returned count reflects the
            // order's current state.
            val posibleItems = orderRepository.getItemsForPedido(pedido)

            if (posibleItems.size > 0) {
                // Marking a printed order and renumbering happen only when items remain; an empty
                // order returns 0 untouched.
                if (orderRepository.isPedidoPrinted(pedido)) {
                    pedido.apply {
                        flagEnviado = 1
                    }.save()
                }

                // Renumber the remaining items after the deletion
                posibleItems.forEachIndexed { index, itemPedido ->
                    itemPedido.codigo = index.toString()
                    AppLogger.logVerbose(
                        "UPDATE_ORDER_ITEM_AFTER_DELETE_ANOTHER",
                        "Updating item with code $index"
                    )
                    // Codes become zero-based in list order: three remaining items get "0", "1"
                    // and "2".
                    itemPedido.save()
                }
            }
            return posibleItems.size
        }
        // Nothing is changed here; the current item count is returned as is.
        return orderRepository.getItemsForPedido(pedido).size
    }
}
