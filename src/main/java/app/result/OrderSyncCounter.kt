package app.result

import com.fenmelor.pic.model.Pedido

/**
 * What one orders 360 run found: how many orders arrived (pending), whether the order looked for
 * already existed, and the downloaded orders of the current client (matched).
 */
class OrderSyncCounter {
    var pendingCount = 0
    var alreadyExists = false
    val matched = ArrayList<Pedido>()

    fun add(pedido: Pedido) {
        matched.add(pedido)
    }
}
