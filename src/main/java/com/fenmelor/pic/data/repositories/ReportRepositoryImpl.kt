package com.fenmelor.pic.data.repositories

import android.database.Cursor
import com.fenmelor.pic.model.PedidoItem
import app.dao.OrderReportRepository
import app.data.LazyDataCache
import app.repository2.PedidoGridRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes every call through to the report DAO. cacheCtrl is not used by any method here.
 */
@Singleton
class ReportRepositoryImpl @Inject constructor(
    private val reportDAO: OrderReportRepository,
    private val cacheCtrl: LazyDataCache
) : PedidoGridRepository {

    override suspend fun getPedidosGrid(
        tipoOper: Long,
        desde: Long,
        aValidar: Boolean,
        eliminados: List<PedidoItem>
    ):String {
        return reportDAO.getPedidosGrid2(
            tipoOper,
            desde,
            aValidar,
            eliminados
        )
    }

    /**
     * The returned cursors are not closed here, so the caller must close them.
     */
    override fun getPedidoGridCursor(desde: Long, hasta: Long): Cursor {
        return reportDAO.getPedidoTotals(desde, hasta)
    }

    override fun getPedidoGridCursorByDate(desde: Long, hasta: Long): Cursor {
        return reportDAO.getTipoOperacionCounts(desde, hasta)
    }

    override fun getPedidoGridCursorPending(desde: Long, hasta: Long): Cursor {
        return reportDAO.getTotalesPedidos(desde, hasta)
    }

    override fun getPedidoCursorByCode(
        filtro: String?,
        mostrarVersion: Int,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getClientesConRespuestasCount(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }

    override fun getPedidoCursorByStatus(
        filtro: String?,
        mostrarVersion: Int,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getClienteMaxQuestion(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }

    override fun getPedidoCursorByCliente(
        filtro: String?,
        mostrarVersion: Long,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getClientesConPedidos(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }


    /** The reports read the orders' own tables; there is no data of their own to clear. */
    override suspend fun refreshData() {
    }
}
