/*
 * Report queries over date ranges that return raw Cursors, which callers must close, plus a
 * suspending grid builder that returns a string or null.
 */
package app.repository2

import android.database.Cursor
import com.fenmelor.pic.model.PedidoItem

interface PedidoGridRepository : RefreshableRepository {
    fun getPedidoTotals(desde: Long, hasta: Long): Cursor
    fun getClientesConRespuestasCount(zona: String?, desde: Int, hasta: Long): Cursor
    fun getClienteMaxQuestion(zona: String?, desde: Int, hasta: Long): Cursor
    fun getClientesConPedidos(zona: String?, desde: Long, hasta: Long): Cursor
    fun getTotalesPedidos(desde: Long, hasta: Long): Cursor
    fun getTipoOperacionCounts(desde: Long, hasta: Long): Cursor
    suspend fun getPedidosGrid(desde: Long, hasta: Long, isGrupoEcom: Boolean, pedidoItems: List<PedidoItem> = emptyList()): String?
}
