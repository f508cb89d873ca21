package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.enums.DiscountType
import orderdiscount.OrderItemDiscountRepository
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton
import pricing.PedidoItemDiscountRepository
import pricing.PedidoPricingService
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository
import result.UseCaseResult
import tax.OrderItemTaxRepository

@Singleton
open class OrderItemListUseCase @Inject constructor(
    val pedidoRepository: PedidoItemRepository,
    val orderRepository: PedidoRepository,
    val pricingService: PedidoPricingService,
    val articuloRepository: ArticuloRepository,
    val discountRepository: PedidoItemDiscountRepository,
    val discountRepository2: OrderItemDiscountRepository,
    val ralraVikRepository: OrderItemTaxRepository,
    val decimalFormat: DecimalFormat
) : LiveUseCase<OrderItemListCommand, UseCaseResult<OrderItemListState>>() {

    // Copies the supported discounts of item onto item1, then reloads and re-prices item1
    suspend fun getNewDiscounts(item: PedidoItem, item1: PedidoItem) {
        // The product is looked up from item, yet item1 is priced with it.
        val articulo = articuloRepository.getById(item.codProducto)

        // Commercial and unsupported actions are not carried over
        val discounts = discountRepository2.getDiscountsForItem(item).filter { discount ->
            discount.type != DiscountType.COMMERCIAL_ACTION.id &&
                discount.type != DiscountType.UNSUPPORTED_ACTION.id
        }
        // With no carried discounts nothing is inserted, but item1 is still reloaded and
        // re-priced.
        for (original in discounts) {
            val discount = original.copy()
            // Only the copy is pointed at item1; original keeps its orderItem.
            discount.orderItem = item1.id
            discountRepository2.insert(discount)
        }

        // Reads back from the repository rather than using the filtered list, so item1.discounts
        // holds every stored row for item1, not just the copies, before pricing.
        item1.discounts = discountRepository2.getDiscountsForItem(item1)
        updateItemPrice(item1, articulo, false)
    }

    companion object
}
