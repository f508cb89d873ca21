package app.repository2

import android.database.Cursor
import com.fenmelor.pic.model.PedidoItem

interface PedidoGridRepository : RefreshableRepository {
    /**
     * clienteId is a Long here but a String in the three cursor lookups below.
     */
    fun getPedidoGridCursor(clienteId: Long, estadoFilter: Long): Cursor
    fun getPedidoCursorByCode(clienteId: String?, code: Int, estadoFilter: Long): Cursor
    fun getPedidoCursorByStatus(clienteId: String?, status: Int, estadoFilter: Long): Cursor
    fun getPedidoCursorByCliente(clienteId: String?, code: Long, estadoFilter: Long): Cursor
    fun getPedidoGridCursorPending(limit: Long, offset: Long): Cursor
    fun getPedidoGridCursorByDate(limit: Long, offset: Long): Cursor
    /**
     * pedidoItems defaults to an empty list, and the result may be null.
     */
    suspend fun getPedidosGrid(clienteId: Long, estadoFilter: Long, pendingOnly: Boolean, pedidoItems: List<PedidoItem> = emptyList()): String?
}
