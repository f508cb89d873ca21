/*
 * Implements the discount repository as a singleton over the DAO, with every call delegating
 * straight to it and updates going through the DAO's save call.
 */
package orderdiscount

import app.orderdiscount.OrderItemDiscountDao
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderItemDiscountRepositoryImpl @Inject constructor(
    private val orderItemDiscountDAO: OrderItemDiscountDao
) : OrderItemDiscountRepository {

    override suspend fun updateDiscount(discount: OrderItemDiscount) {
        orderItemDiscountDAO.saveDiscount(discount)
    }

    override suspend fun getAllDiscounts(): List<OrderItemDiscount> =
        orderItemDiscountDAO.getAllDiscounts()

    override suspend fun getDiscountsByItem(item: PedidoItem): List<OrderItemDiscount> =
        orderItemDiscountDAO.findByItem(item)

    override suspend fun deleteDiscount(discount: OrderItemDiscount) {
        orderItemDiscountDAO.deleteDiscount(discount)
    }

    override suspend fun getDiscountByItemAndIndex(
        item: PedidoItem,
        index: Int
    ): OrderItemDiscount? = orderItemDiscountDAO.findByItemAndType(item, index)

    /**
     * Refreshing only clears the stored discounts through the DAO; this method reloads nothing, so
     * any refilling has to happen elsewhere.
     */
    override suspend fun refreshData() {
        orderItemDiscountDAO.clearAll()
    }
}
