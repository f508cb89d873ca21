/*
 * Serves the order reports by passing every call straight to OrderReportRepository, with no
 * caching or changes here. Most queries return a raw Cursor over a range given by desde and hasta;
 * the caller owns that Cursor and must close it. getPedidosGrid instead returns the grid already
 * built as a String by getPedidosGrid2.
 */
package com.fenmelor.pic.data.repositories

import android.database.Cursor
import com.fenmelor.pic.model.PedidoItem
import app.dao.OrderReportRepository
import app.data.LazyDataCache
import app.repository2.PedidoGridRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportRepositoryImpl @Inject constructor(
    private val reportDAO: OrderReportRepository,
    private val cacheCtrl: LazyDataCache
) : PedidoGridRepository {

    override suspend fun getPedidosGrid(
        desde: Long,
        hasta: Long,
        isGrupoEcom: Boolean,
        pedidoItems: List<PedidoItem>
    ):String {
        // The pedidoItems list and the isGrupoEcom flag reach the DAO exactly as given.
        return reportDAO.getPedidosGrid2(
            desde,
            hasta,
            isGrupoEcom,
            pedidoItems
        )
    }

    override fun getPedidoTotals(desde: Long, hasta: Long): Cursor {
        return reportDAO.getPedidoTotals(desde, hasta)
    }

    override fun getTipoOperacionCounts(desde: Long, hasta: Long): Cursor {
        return reportDAO.getTipoOperacionCounts(desde, hasta)
    }

    override fun getTotalesPedidos(desde: Long, hasta: Long): Cursor {
        return reportDAO.getTotalesPedidos(desde, hasta)
    }

    /**
     * Here desde is an Int while hasta is a Long. Both are passed on unchanged, as is a null zona.
     */
    override fun getClientesConRespuestasCount(
        zona: String?,
        desde: Int,
        hasta: Long
    ): Cursor {
        return reportDAO.getClientesConRespuestasCount(
            zona, desde,
            hasta
        )
    }

    override fun getClienteMaxQuestion(
        zona: String?,
        desde: Int,
        hasta: Long
    ): Cursor {
        return reportDAO.getClienteMaxQuestion(
            zona, desde,
            hasta
        )
    }

    override fun getClientesConPedidos(
        zona: String?,
        desde: Long,
        hasta: Long
    ): Cursor {
        return reportDAO.getClientesConPedidos(
            zona, desde,
            hasta
        )
    }


    /** The reports read the orders' own tables; there is no data of their own to clear. */
    override suspend fun refreshData() {
    }
}
