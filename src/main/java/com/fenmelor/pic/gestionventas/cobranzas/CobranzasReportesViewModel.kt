/*
 * Keeps the report filter state and sends each screen action to its own use case. Each call wraps
 * getScope(), Dispatchers.IO and its arguments in the parameter object that use case expects.
 * Results are never returned; they appear only on the four LiveData properties, which are the use
 * cases' own result streams. codigoPdv and codigoCliente should be set before loadReportes, which
 * also reads the current user code from the cache.
 */
package com.fenmelor.pic.gestionventas.cobranzas

import android.content.Context
import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import com.fenmelor.pic.domain.AnularCobranzasResult
import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase
import com.fenmelor.pic.domain.CobranzasReciboState
import com.fenmelor.pic.domain.CobranzasReciboUseCase
import com.fenmelor.pic.domain.CobranzasReportesData
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewResult
import com.fenmelor.pic.domain.CobranzasReportesReciboPreviewUseCase
import com.fenmelor.pic.domain.CobranzasReportesUseCase
import com.fenmelor.pic.domain.CancelParams
import com.fenmelor.pic.domain.ScopeContextState
import com.fenmelor.pic.domain.VendedorSyncState
import com.fenmelor.pic.domain.WorkerState
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteRecibosAdapter
import com.fenmelor.pic.model.cobranzas.Recibo
import resource.Resource
import kotlinx.coroutines.Dispatchers
import java.util.Date
import javax.inject.Inject

class CobranzasReportesViewModel @Inject constructor(
        private val cobranzasReportesUseCase: CobranzasReportesUseCase,
        private val cobranzasReportesReciboPreviewUseCase: CobranzasReportesReciboPreviewUseCase,
        private val cobranzasAnularCobranzasPDVUseCase: CobranzasAnularCobranzasPDVUseCase,
        private val cobranzasReciboUseCase: CobranzasReciboUseCase,
        private val cacheCtrl: LazyDataCache
) : CoroutineViewModel() {
    var codigoPdv: String? = null
    var codigoCliente: String? = null
    var recibo: Recibo? = null
    var fechaDesde: Date? = null
    var fechaHasta: Date? = null
    /**
     * Nothing in this class assigns fechaMinima, so it must be set elsewhere before the fragment's
     * menu reads it.
     */
    lateinit var fechaMinima: Date

    var adapters: MutableList<CobranzasReporteRecibosAdapter> = mutableListOf()

    var filtroTexto: String = ""

    /**
     * This resets only the user-chosen filters. codigoPdv, codigoCliente, fechaMinima and adapters
     * keep their values.
     */
    fun clearFilters() {
        fechaDesde = null
        fechaHasta = null
        recibo = null
        filtroTexto = ""
    }

    fun getCurrentUserCode2(): String = cacheCtrl.getCurrentUserCode()

    /**
     * These are taken from the use cases once, at construction, so observers receive every result
     * those use case instances publish, including results from earlier calls.
     */
    val reportesLiveData: LiveData<CobranzasReportesData> = cobranzasReportesUseCase.result
    val previewLiveData: LiveData<Resource<CobranzasReportesReciboPreviewResult>> = cobranzasReportesReciboPreviewUseCase.result
    val anularLiveData: LiveData<Resource<AnularCobranzasResult>> = cobranzasAnularCobranzasPDVUseCase.result
    val reciboLiveData: LiveData<Resource<CobranzasReciboState>> = cobranzasReciboUseCase.result

    /**
     * The Context is passed unchanged into the preview work that runs on Dispatchers.IO.
     */
    fun previewRecibo(idRecibo: Long, context: Context) {
        cobranzasReportesReciboPreviewUseCase.execute(WorkerState.WorkerSnapshot(getScope(), Dispatchers.IO, idRecibo, context))
    }

    fun anularCobranza(idRecibo: Long) {
        // Unlike the other actions, cancellation goes through start rather than execute, with a
        // TimestampParams wrapper.
        cobranzasAnularCobranzasPDVUseCase.start(CancelParams.TimestampParams(getScope(), Dispatchers.IO, idRecibo))
    }

    fun printRecibo(idRecibo: Long, tag: String, context: Context) {
        cobranzasReciboUseCase.execute(ScopeContextState.ScopeContextParams(
                getScope(), Dispatchers.IO,
                idRecibo,
                tag,
                context
        ))
    }

    /**
     * The dates are taken as parameters rather than read from the fields. The fragment passes
     * fechaDesde and fechaHasta itself, with fechaHasta already moved one day forward.
     */
    fun loadReportes(fechaDesde: Date?, fechaHasta: Date?, ocultarLoading: Boolean) {
        cobranzasReportesUseCase.execute(VendedorSyncState.VendedorSyncSnapshot(
                getScope(), Dispatchers.IO, codigoPdv, getCurrentUserCode2(), codigoCliente,
                fechaDesde, fechaHasta, ocultarLoading
        ))
    }
}
