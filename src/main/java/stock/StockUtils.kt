package stock

import com.fenmelor.pic.model.Pedido

/** Stock checks over orders. */
object StockUtils {
    /** Whether some line of these orders was rejected for lack of stock or a block (flag 1). */
    @JvmStatic
    fun hasOutOfStock(pedidos: List<Pedido?>): Boolean =
        pedidos.any { pedido -> pedido?.items?.any { it.rechazadoPorFaltaStockOBloqueo == 1 } == true }
}
