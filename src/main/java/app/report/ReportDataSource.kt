package app.report

import android.database.Cursor

import app.base.ClientOrderViewModel
import app.data.LazyDataCache
import app.data.SyncService
import app.data.ZonaClienteRepository
import app.repository2.AnswerRepository2
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoGridRepository
import app.repository2.PedidoRepository
import app.repository2.ZonaRepository

import com.fenmelor.pic.model.Zona

import javax.inject.Inject

/**
 * Shared dependencies go to ClientOrderViewModel. cacheController and otherDataRepository are also
 * kept here for the properties below.
 */
class ReportDataSource @Inject constructor(clientRepository: ClienteRepository,
                                           zonaRepository: ZonaRepository,
                                           pedidosRepository: PedidoRepository,
                                           answerRepository: AnswerRepository2,
                                           private val reportRepository: PedidoGridRepository,
                                           cacheController: LazyDataCache,
                                           private val clienteController: ZonaClienteRepository,
                                           actualizacionDatosController: SyncService,
                                           otherDataRepository: AppPreferencesRepository) :
    ClientOrderViewModel(clientRepository,
    zonaRepository,
    pedidosRepository,
    answerRepository,
    cacheController,
    actualizacionDatosController,
    otherDataRepository) {

    private val cacheController5 = cacheController
    private val otherDataRepository5 = otherDataRepository

    /**
     * Each query returns an open Cursor. The caller owns it and must close it.
     */
    fun queryReportsByName(name: String?, caseType: Int, accountId: Long): Cursor {
        return reportRepository.getPedidoCursorByCode(name, caseType, accountId)
    }

    fun queryPedidosBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getPedidoGridCursorByDate(startDate, endDate)
    }

    fun queryByNameAndType(name: String?, caseType: Int, accountId: Long): Cursor {
        return reportRepository.getPedidoCursorByStatus(name, caseType, accountId)
    }

    fun queryByNameRange(name: String?, startDate: Long, endDate: Long): Cursor {
        return reportRepository.getPedidoCursorByCliente(name, startDate, endDate)
    }

    fun queryPendingBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getPedidoGridCursorPending(startDate, endDate)
    }

    fun queryAnswersBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getPedidoGridCursor(startDate, endDate)
    }

    /**
     * Passes sumarDevolucionesResta through unchanged, null included.
     */
    val isCacheEnabled: Boolean?
        get() = cacheController5.sumarDevolucionesResta

    /**
     * Passes sumarDevolucionesSuma through unchanged, null included.
     */
    val isCacheSynced: Boolean?
        get() = cacheController5.sumarDevolucionesSuma

    /**
     * Returns null when clienteController has no current zone.
     */
    fun getZona2(): Zona? {
        return clienteController.findCurrentZona()
    }

    /**
     * Non-null, and true exactly when otherDataRepository reports isLoggedIn.
     */
    val isOtherDataLoaded: Boolean
        get() = otherDataRepository5.isLoggedIn()

    companion object {
        private val TAG5 = ReportDataSource::class.java.simpleName
    }

}
