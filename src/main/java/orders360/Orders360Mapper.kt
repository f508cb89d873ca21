package orders360

import app.orders.model.Order360
import app.orders.model.toPedido
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360Item
import com.google.gson.Gson

/**
 * Maps one downloaded order 360 to a Pedido. The item and Order360 read the same JSON keys, so the
 * item goes through its JSON into Order360 and its mapper. Null when the order cannot be mapped.
 */
fun toPedido(item: AbinbevOrdersPedido360Item, fromCache: Boolean): Pedido? = try {
    val gson = Gson()
    gson.fromJson(gson.toJson(item), Order360::class.java).toPedido(fromCache)
} catch (e: Exception) {
    null
}
