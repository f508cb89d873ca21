/*
 * Looks up PedidoItem rows by id, by code or by owning pedido, using a new PedidoItemQueries for
 * each call.
 */
package app.dao

import com.fenmelor.pic.data.PedidoItemQueries
import com.fenmelor.pic.model.PedidoItem

class PedidoItemRepository {

    fun queries(): PedidoItemQueries {
        return PedidoItemQueries()
    }

    fun getAllPedidoItems(): MutableList<PedidoItem> {
        return queries().execute()
    }

    /**
     * The cast throws if getById yields null or an object of another type.
     */
    fun findPedidoItemById(id: Long): PedidoItem {
        return queries().getById(id) as PedidoItem
    }

    fun findPedidoItemByCode(codigo: String): PedidoItem {
        return queries().findByCodigo(codigo)
    }

    fun findItemsByPedido(pedidoId: Long): MutableList<PedidoItem> {
        return queries().findByPedido(pedidoId)
    }

    /**
     * Being suspend adds no dispatcher change, so the query runs in whatever context the caller
     * uses.
     */
    suspend fun findItemsByPedidoAsync(pedidoId: Long): MutableList<PedidoItem> {
        return queries().findByPedido(pedidoId)
    }
}
