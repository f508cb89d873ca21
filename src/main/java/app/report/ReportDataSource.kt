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

import app.result.AppPreferences
import com.fenmelor.pic.model.Cliente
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
        return reportRepository.getClientesConRespuestasCount(name, caseType, accountId)
    }

    fun queryPedidosBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getTipoOperacionCounts(startDate, endDate)
    }

    fun queryByNameAndType(name: String?, caseType: Int, accountId: Long): Cursor {
        return reportRepository.getClienteMaxQuestion(name, caseType, accountId)
    }

    fun queryByNameRange(name: String?, startDate: Long, endDate: Long): Cursor {
        return reportRepository.getClientesConPedidos(name, startDate, endDate)
    }

    fun queryPendingBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getTotalesPedidos(startDate, endDate)
    }

    fun queryPedidoTotalsBetween(startDate: Long, endDate: Long): Cursor {
        return reportRepository.getPedidoTotals(startDate, endDate)
    }

    /**
     * Reads sumarDevolucionesResta from its preference (the field alone is null until read).
     */
    val isCacheEnabled: Boolean?
        get() = cacheController5.getSumarDevolucionesResta()

    /**
     * Reads sumarDevolucionesSuma from its preference (the field alone is null until read).
     */
    val isCacheSynced: Boolean?
        get() = cacheController5.getSumarDevolucionesSuma()

    /**
     * Returns null when clienteController has no current zone.
     */
    fun getZona2(): Zona? {
        return clienteController.findCurrentZona()
    }

    /**
     * Non-null, and true exactly when otherDataRepository reports hasCensoExportName.
     */
    val isOtherDataLoaded: Boolean
        get() = otherDataRepository5.hasCensoExportName()

    // ---- read by the sales total screen (GestionVentasTotalVentasFragment) ----

    /** The zone chosen in the zone and day filter. */
    fun getSelectedZona(): Zona? = getZona()

    /** The zone of the current client's route. */
    fun getDefaultZona(): Zona? = getZona2()

    /** The visit day chosen in the zone and day filter. */
    fun getSelectedDay(): Int = AppPreferences.getVisitDay()

    /** The update kept the data already stored. */
    fun isCacheLoaded(): Boolean = cacheController5.isDataCached()

    fun findCliente(code: String?): Cliente? = code?.let { cacheController5.buscarCliente(it) }

    fun getAllClientes(): List<Cliente> = clientRepository.getAllClientes()

    /** The client's summary fields; field 6 is its answered/in-force surveys ("2/3"). */
    fun getClienteFields(cliente: Cliente): HashMap<Int, String> = cacheController5.resumenCensos(cliente)

    /** The widest day filter: the days orders are kept. */
    fun getMaxDays(): Int = getPedidosDiasGuardados2()

    /** Order totals of the range: total, net, VAT, discount, perceptions, internal taxes. */
    fun queryTotalsBetween(startDate: Long, endDate: Long): Cursor = reportRepository.getPedidoTotals(startDate, endDate)

    /** The net amount is shown when the company setup has taxes. */
    fun shouldShowNeto(): Boolean = cacheController5.getB_setup_impuestos()

    companion object {
        private val TAG5 = ReportDataSource::class.java.simpleName
    }

}
