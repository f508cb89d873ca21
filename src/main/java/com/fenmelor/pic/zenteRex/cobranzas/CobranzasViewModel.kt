/*
 * Holds the state of one collection session for a company and client, and forwards each load,
 * register or cancel request to a use case. Every request runs in viewModelScope on
 * Dispatchers.IO, and its outcome comes back through the matching LiveData result property rather
 * than as a return value. Methods that read empresa or codigoCliente need those lateinit fields
 * set first. Three reset methods clear the session state at different depths, and the two balance
 * helpers work only on the values passed in plus saldo.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.content.Context

import com.fenmelor.pic.domain.AnularCobranzasResult
import com.fenmelor.pic.domain.CobranzasAnularCobranzasPDVUseCase
import com.fenmelor.pic.domain.CobranzasEmpresaListResult
import com.fenmelor.pic.domain.CobranzasEmpresaListUseCase
import com.fenmelor.pic.domain.CobranzasFacturasPDVResult
import com.fenmelor.pic.domain.CobranzasFacturasPDVUseCase
import com.fenmelor.pic.domain.CobranzasFacturasState
import com.fenmelor.pic.domain.CobranzasPagoComprobanteUseCase
import com.fenmelor.pic.domain.CobranzasReciboState
import com.fenmelor.pic.domain.CobranzasReciboState2
import com.fenmelor.pic.domain.CobranzasReciboUseCase
import com.fenmelor.pic.domain.CobranzasRegistrarPagoUseCase
import com.fenmelor.pic.domain.CobranzasResult
import com.fenmelor.pic.domain.CobranzasTask
import com.fenmelor.pic.domain.CompanyScopeState
import com.fenmelor.pic.domain.CancelParams
import com.fenmelor.pic.domain.EmpresaClienteParams
import com.fenmelor.pic.domain.ScopeContextState
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasACobrarAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasPDVAdapter
import com.fenmelor.pic.model.cobranzas.Banco
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum

import app.cobranzas.ui.PaymentEntry
import app.cobranzas.ui.FacturaCobradaData

import resource.Resource

import app.base.CoroutineViewModel

import app.data.LazyDataCache

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

/**
 * Injected ViewModel; the seven constructor dependencies are the six use cases plus the cache that
 * supplies the current client and user codes.
 */
class CobranzasViewModel
@Inject
constructor(
    private val cobranzasFacturasPDVUseCase: CobranzasFacturasPDVUseCase,
    private val cobranzasPagoComprobanteUseCase: CobranzasPagoComprobanteUseCase,
    private val cobranzasRegistrarPagoUseCase: CobranzasRegistrarPagoUseCase,
    private val cobranzasAnularCobranzasPDVUseCase: CobranzasAnularCobranzasPDVUseCase,
    private val cobranzasReciboUseCase: CobranzasReciboUseCase,
    private val cobranzasEmpresaListUseCase: CobranzasEmpresaListUseCase,
    val cacheCtrl: LazyDataCache
) : CoroutineViewModel() {


    var recibo: Recibo? = null
    // Reading this before it is assigned throws UninitializedPropertyAccessException; reiniciar
    // sets it to an empty string instead of leaving it unset.
    lateinit var empresa: String
    // No reset method clears this, so the client code carries over between sessions.
    lateinit var codigoCliente: String

    var montoCobrado: Double = 0.0
    // The only input to calcularSaldoRestante besides its argument; while it is 0.0, that method
    // returns 0.0.
    var saldo: Double = 0.0

    var total: Double = 0.0
    var montoPagado: Double = 0.0
    var descuento: Double = 0.0
    // None of these four lateinit collections is assigned in this class, so another class must set
    // them before they are read.
    lateinit var bancoList: List<Banco>
    lateinit var entidadBancoList: List<Int>
    lateinit var valorList: List<CobranzaValorDescripcionEntidadArgument>
    lateinit var valorMap: HashMap<String, String>
    var numeroCobranza: String = ""
    // Starts at 1, and reiniciar sets it back to 1.
    var reciboSecuencia: Long = 1L
    // These three ids start at -1, and reiniciar sets them back to -1.
    var facturaId: Long = -1L
    var idCobranza: Long = -1L
    var idEntidad: Long = -1L
    // Passed as-is to registrarPagoCompleto; both limpiarMontos and reiniciar clear it.
    var facturasACobrar = mutableListOf<CobranzasFacturasACobrarAdapter>()
    // Only limpiarTodo clears this list.
    var facturasPDVList = mutableListOf<CobranzasFacturasPDVAdapter>()
    // reiniciar clears this list, but limpiarMontos does not.
    var cobranzasList = mutableListOf<PaymentEntry>()
    // None of the reset methods clears this map.
    var facturaCobradaMap: HashMap<String, FacturaCobradaData> = HashMap()

    // The cache is queried again on every read, so the value follows the cache's current client.
    val codigoUsuario: String get() = cacheCtrl.getClienteActual().codigo
    val currentUserCode3: String get() = cacheCtrl.getCurrentUserCode()

    val facturasPDVResult: LiveData<Resource<CobranzasFacturasPDVResult>> =
        cobranzasFacturasPDVUseCase.result

    // cargarBancosYValores and cargarPagoComprobante dispatch to the same use case, so both report
    // through this one LiveData.
    val pagoComprobanteResult: LiveData<Resource<CobranzasResult>> =
        cobranzasPagoComprobanteUseCase.result

    val registrarPagoResult: LiveData<Resource<CobranzasReciboState2>> =
        cobranzasRegistrarPagoUseCase.result

    val anularResult: LiveData<Resource<AnularCobranzasResult>> =
        cobranzasAnularCobranzasPDVUseCase.result


    val reciboResult: LiveData<Resource<CobranzasReciboState>> = cobranzasReciboUseCase.result

    val empresaListResult: LiveData<Resource<CobranzasEmpresaListResult>> =
        cobranzasEmpresaListUseCase.result


    // Needs empresa to be set, because it reads that field at call time.
    fun cargarBancosYValores() {
        cobranzasPagoComprobanteUseCase.dispatch(
            CompanyScopeState.CompanySelected(
                viewModelScope,
                Dispatchers.IO,
                empresa
            )
        )
    }

    // Uses both the current user code from the cache and codigoCliente, which must already be set.
    fun cargarEmpresaList(empresaListEnum: CobranzasEmpresaListEnum, context: Context) {
        cobranzasEmpresaListUseCase(
            CobranzasTask.CobranzasParams(
                viewModelScope,
                Dispatchers.IO,
                empresaListEnum,
                currentUserCode3,
                codigoCliente,
                context
            )
        )
    }

    fun cargarFacturasPDV() {
        cobranzasFacturasPDVUseCase(
            EmpresaClienteParams.Params(viewModelScope, Dispatchers.IO, empresa, codigoCliente)
        )
    }

    // Goes through dispatch with a ValueReady state, whereas cargarBancosYValores sends
    // CompanySelected.
    fun cargarPagoComprobante(value: Long) {
        cobranzasPagoComprobanteUseCase.dispatch(
            CompanyScopeState.ValueReady(
                viewModelScope,
                Dispatchers.IO,
                value
            )
        )
    }

    fun anularCobranzas(context: Context) {
        cobranzasAnularCobranzasPDVUseCase(
            CancelParams.SalesParams(
                viewModelScope,
                Dispatchers.IO,
                empresa,
                currentUserCode3,
                codigoCliente,
                context
            )
        )
    }


    /**
     * Se va a reiniciar valores globales y limpiar datos de factura y cobranzas
     */
    fun reiniciar() {
        empresa = ""
        numeroCobranza = ""
        cobranzasList.clear()
        descuento = 0.0
        reciboSecuencia = 1L
        facturaId = -1L
        // The Int literal -1 is widened to Long because the field is declared Long.
        idCobranza = -1
        idEntidad = -1
        facturasACobrar.clear()
        montoCobrado = 0.0
        saldo = 0.0
        total = 0.0
        montoPagado = 0.0
        recibo = null
    }


    /**
     * Se va a reiniciar montos y lista de pago. Conservar el codigo del cliente y total
     */
    fun limpiarMontos() {
        // Keeps total, descuento, cobranzasList, empresa and the client code.
        facturasACobrar.clear()
        montoCobrado = 0.0
        saldo = 0.0
        montoPagado = 0.0
    }


    /**
     * Reiniciar y limpiar todo.
     */
    fun limpiarTodo() {
        // Clears the PDV list first, then runs the full reset in reiniciar.
        facturasPDVList.clear()
        reiniciar()
    }

    // Sends only the entries and the receipt id; the full variant below also sends the session
    // fields.
    fun registrarPagoSimple(cobranzas: List<PaymentEntry>?, reciboId: Long, context: Context) {
        cobranzasRegistrarPagoUseCase.handleParameters(
            CobranzasFacturasState.CobranzasCargaData(
                viewModelScope,
                Dispatchers.IO,
                cobranzas,
                reciboId,
                context
            )
        )
    }

    fun registrarPagoCompleto(
        cobranzas: List<PaymentEntry>?,
        numeroRecibo: Long,
        context: Context
    ) {
        // Reads empresa, numeroCobranza, montoPagado and codigoCliente at the moment of the call,
        // so they must be filled before calling.
        cobranzasRegistrarPagoUseCase.handleParameters(
            CobranzasFacturasState.CobranzasFacturasCobro(
                viewModelScope, Dispatchers.IO, empresa, numeroCobranza, currentUserCode3,
                facturasACobrar, cobranzas, numeroRecibo, montoPagado, codigoCliente, context
            )
        )
    }

    // The result arrives on reciboResult.
    fun cargarRecibo(id: Long, tag: String, context: Context) {
        cobranzasReciboUseCase(
            ScopeContextState.ScopeContextParams(
                viewModelScope,
                Dispatchers.IO,
                id,
                tag,
                context
            )
        )
    }

    // Returns true as soon as any invoice's collected amount reaches its amount. For example, with
    // monto 50.0 and cobrado 50.0 it returns true; an invoice missing from the map is skipped.
    fun hasFacturaPagada(
        facturaCobradaDataAdapter: HashMap<String, FacturaCobradaData>,
        facturasACobrarAdapterList: List<CobranzasFacturasACobrarAdapter>
    ): Boolean {

        for (item in facturasACobrarAdapterList) {
            val itemCobrado = facturaCobradaDataAdapter[item.comprobanteNumero]

            // The >= test means an exact match counts as paid.
            if (itemCobrado != null && itemCobrado.cobrado >= item.monto) {
                return true
            }
        }

        return false
    }


    // Subtracts monto from saldo and rounds to two decimals. For example, with saldo 100.0 and
    // monto 30.0 it returns 70.0; with monto -5.0 the amount is clamped to 0 and it returns 100.0.
    fun calcularSaldoRestante(monto: Double): Double {
        var saldoRestante = 0.0

        if (saldo != 0.0) {
            // This local shadows the parameter, so negative amounts are never subtracted.
            val monto = if (monto > 0) monto else 0.0

            saldoRestante = StringUtils.redondear(saldo - monto, 2)
        }

        return saldoRestante
    }


}
