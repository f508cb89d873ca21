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
        eliminados: List<PedidoItem>?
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
        return reportDAO.getCursorF(desde, hasta)
    }

    override fun getPedidoGridCursorByDate(desde: Long, hasta: Long): Cursor {
        return reportDAO.getCursorA(desde, hasta)
    }

    override fun getPedidoGridCursorPending(desde: Long, hasta: Long): Cursor {
        return reportDAO.getCursorE(desde, hasta)
    }

    override fun getPedidoCursorByCode(
        filtro: String?,
        mostrarVersion: Int,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getCursorB(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }

    override fun getPedidoCursorByStatus(
        filtro: String?,
        mostrarVersion: Int,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getCursorC(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }

    override fun getPedidoCursorByCliente(
        filtro: String?,
        mostrarVersion: Long,
        filtroTragoFecha: Long
    ): Cursor {
        return reportDAO.getCursorD(
            filtro, mostrarVersion,
            filtroTragoFecha
        )
    }

}
