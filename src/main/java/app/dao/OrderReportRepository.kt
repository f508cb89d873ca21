/*
 * Forwards report requests to the static ReportQueries functions, passing date bounds and client
 * filters through unchanged. Every method returns the resulting Cursor except getPedidosGrid2,
 * which returns HTML. Nothing here closes a Cursor, so the caller owns each one it receives.
 */
package app.dao

import android.database.Cursor
import com.activeandroid.Cache
import com.fenmelor.pic.model.PedidoItem
import app.data2.ReportQueries

class OrderReportRepository {

    fun getTipoOperacionCounts(fromDayOfMonth: Long, untilDayOfMonth: Long): Cursor {
        return ReportQueries.queryTipoOperacionCounts(fromDayOfMonth, untilDayOfMonth)
    }

    /**
     * code arrives as an Int but ReportQueries takes a Long, so it is widened here, and clientCode
     * may be null and is passed through as is.
     */
    fun getClientesConRespuestasCount(clientCode: String?, code: Int, fromDayOfMonth: Long): Cursor {
        return ReportQueries.countClientesConRespuestas(clientCode, code.toLong(), fromDayOfMonth)
    }

    fun getClienteMaxQuestion(clientCode: String?, code: Int, fromDayOfMonth: Long): Cursor {
        return ReportQueries.queryClienteMaxQuestion(clientCode, code.toLong(), fromDayOfMonth)
    }

    fun getClientesConPedidos(clientCode: String?, fromDayOfMonth: Long, untilDayOfMonth: Long): Cursor {
        return ReportQueries.queryClientesConPedidos(clientCode, fromDayOfMonth, untilDayOfMonth)
    }

    fun getTotalesPedidos(fromDayOfMonth: Long, untilDayOfMonth: Long): Cursor {
        return ReportQueries.queryTotalesPedidos(fromDayOfMonth, untilDayOfMonth)
    }

    fun getPedidoTotals(fromDayOfMonth: Long, untilDayOfMonth: Long): Cursor {
        return ReportQueries.queryPedidoTotals(fromDayOfMonth, untilDayOfMonth)
    }

    /**
     * The HTML builder gets ActiveAndroid's cached Context rather than one from the caller.
     */
    fun getPedidosGrid2(fromDayOfMonth: Long, untilDayOfMonth: Long, forceEdit: Boolean, orderItems: List<PedidoItem>): String {
        return ReportQueries.buildPedidosReportHtml(fromDayOfMonth, untilDayOfMonth, forceEdit, orderItems, Cache.getContext())
    }
}
