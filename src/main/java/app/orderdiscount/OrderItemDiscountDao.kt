/*
 * Wraps ActiveAndroid persistence for OrderItemDiscount records. Reads go through
 * OrderItemDiscountQueries, and saving calls the model's own save. Both delete paths run inside a
 * transaction that is committed only if every step finishes without throwing.
 */
package app.orderdiscount

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.orderItemDiscount.OrderItemDiscountQueries
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount

class OrderItemDiscountDao {

    /**
     * A new query object is created on each access; none is kept between calls.
     */
    private val queries : OrderItemDiscountQueries
    get() {
        return OrderItemDiscountQueries()
    }

    fun findByItem(item: PedidoItem) : List<OrderItemDiscount>{
        return queries.findByOrderItem(item)
    }

    fun findByItemAndType(item: PedidoItem,value : Int) : OrderItemDiscount?{
        return queries.findByOrderItemAndType(item,value)
    }

    fun saveDiscount(orderItemDiscount: OrderItemDiscount) {
        orderItemDiscount.save()
    }

    fun getAllDiscounts() : List<OrderItemDiscount>{
        return queries.execute()
    }

    fun deleteDiscount(discount: OrderItemDiscount){
        ActiveAndroid.beginTransaction()
        try {
            discount.delete()
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun clearAll(){
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(OrderItemDiscount::class.java).execute<OrderItemDiscount>()
            // Resets the table's autoincrement counter in SQLite's sequence table, so new rows
            // start numbering afresh. This runs in the same transaction as the row delete.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'OrderItemDiscount'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
