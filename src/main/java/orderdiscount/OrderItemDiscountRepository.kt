package orderdiscount

import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import app.repository2.RefreshableRepository

interface OrderItemDiscountRepository : RefreshableRepository {

    suspend fun updateDiscount(discount: OrderItemDiscount)

    suspend fun getAllDiscounts(): List<OrderItemDiscount>

    suspend fun getDiscountsByItem(item: PedidoItem): List<OrderItemDiscount>

    suspend fun deleteDiscount(discount: OrderItemDiscount)

    /**
     * Null when the item has no discount of that type; callers then create one.
     */
    suspend fun getDiscountByItemAndIndex(
        item: PedidoItem,
        index: Int
    ): OrderItemDiscount?
}
