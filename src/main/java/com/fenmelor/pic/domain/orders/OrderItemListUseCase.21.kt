package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.data.perception.PerceptionArticleRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.domain.orders.QuariNiaCommand.ClientOrderSettingsAction
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.enums.DiscountType
import app.data.PedidoController
import app.data.SyncService
import orderdiscount.OrderItemDiscountRepository
import javax.inject.Singleton
import kotlinx.coroutines.launch
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import result.UseCaseResult
import orders.tax.TaxRepository

@Singleton
class OrderItemListUseCase(
    private val pedidoRepository: PedidoItemRepository,
    private val orderRepository: PedidoRepository,
    private val pricingService: PedidoController,
    private val articuloRepository: ArticuloRepository,
    private val discountRepository: SyncService,
    private val discountRepository2: OrderItemDiscountRepository,
    private val ralraVikRepository: TaxRepository,
    private val perceptionArticleSource: PerceptionArticleRepository
) : LiveUseCase<QuariNiaCommand, UseCaseResult<OrderValuationState>>() {
    // Deletes the items that carry a commercial action discount; for the others, every
    // discount that is not a combo is inserted again and the item is returned.
    private suspend fun getFilteredOrderItemsWithFreeOfCharge(itemList: List<PedidoItem>): List<PedidoItem> {
        val orderItemsToReturn = mutableListOf<PedidoItem>()
        // Items are handled one at a time, and each item's lookups and writes finish before the
        // next starts.
        itemList.forEach { item ->
            val itemDiscounts = discountRepository2.getDiscountsByItem(item)
            val removeItem = hasQuariNiaDiscount(item, itemDiscounts)
            if (removeItem) {
                // A removed item is never added to the result, so the returned list can be shorter
                // than the input, and empty input gives an empty list.
                borrarItemPed(item.pedido, item, true)
            } else {
                // Combo discounts are skipped here, so only the non-combo discounts of a kept item
                // are written back.
                itemDiscounts.filterNot { it.type == DiscountType.COMBO.id }.forEach { orderItemDiscount ->
                    discountRepository2.insertDiscount(orderItemDiscount)
                }
                orderItemsToReturn.add(item)
            }
        }
        return orderItemsToReturn
    }
    fun getItems(action: ClientOrderSettingsAction) {
        // Returns at once; the work runs in the caller's scope, so cancelling that scope stops it.
        action.coroutineScope.launch {
            getItemsWorker(action)
        }
    }

    companion object
}
