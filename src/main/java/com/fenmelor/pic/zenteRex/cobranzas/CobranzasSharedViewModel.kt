/*
 * Serves as the shared channel between the cobranzas screens and their dialogs: each flow has a
 * private MutableLiveData that only this class writes and a read-only LiveData that the other side
 * observes. Every public method builds one event, wraps it in Resource and assigns it with value,
 * so callers must be on the main thread, and LiveData hands the latest value to any observer that
 * subscribes later. The open/reset methods write neutral cases such as Cancel, Empty, Dismiss or
 * Dismissed, while the edit and confirm methods write cases that carry data. onCleared writes one
 * last Dismiss to the payment-type stream.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.StateObserverViewModel
import com.fenmelor.pic.gestionventas.cobranzas.CobranzasReportesFechasDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaChequeDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaDepositoBancarioDialogFagment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaEfectivoDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaOtrosDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaRetencionesDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaTicketsDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaTransferenciaDialogFragment
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import resource.Resource
import java.util.Date

/**
 * Adds only the event streams below to StateObserverViewModel and keeps no other state between
 * calls.
 */
class CobranzasSharedViewModel : StateObserverViewModel() {

    /**
     * Each pair from here down follows one pattern: the private field is written only in this
     * class and the public getter returns the same object typed as LiveData, so observers cannot
     * assign to it.
     */
    private val tipoPagoEvent = MutableLiveData<Resource<CobranzasCustomSpinnerTipoPagoDialogFragment.SpinnerEvent>>()
    val tipoPago: LiveData<Resource<CobranzasCustomSpinnerTipoPagoDialogFragment.SpinnerEvent>> get() = tipoPagoEvent

    private val cargaEfectivoEvent = MutableLiveData<Resource<CobranzasCargaEfectivoDialogFragment.ConfirmMontoEvent>>()
    val efectivoEvent: LiveData<Resource<CobranzasCargaEfectivoDialogFragment.ConfirmMontoEvent>> get() = cargaEfectivoEvent

    private val cargaOtrosEvent = MutableLiveData<Resource<CobranzasCargaOtrosDialogFragment.ConfirmResult>>()
    val otrosEvent: LiveData<Resource<CobranzasCargaOtrosDialogFragment.ConfirmResult>> get() = cargaOtrosEvent

    private val cargaChequeEvent = MutableLiveData<Resource<CobranzasCargaChequeDialogFragment.CargaChequeEvent>>()
    val chequeEvent: LiveData<Resource<CobranzasCargaChequeDialogFragment.CargaChequeEvent>> get() = cargaChequeEvent

    private val cargaRetencionesEvent = MutableLiveData<Resource<CobranzasCargaRetencionesDialogFragment.Event>>()
    val retencionesEvent: LiveData<Resource<CobranzasCargaRetencionesDialogFragment.Event>> get() = cargaRetencionesEvent

    /**
     * This event is written only from here and exposed read-only through ticketsEvent.
     */
    private val cargaTicketsEvent = MutableLiveData<Resource<CobranzasCargaTicketsDialogFragment.ConfirmResult>>()
    val ticketsEvent: LiveData<Resource<CobranzasCargaTicketsDialogFragment.ConfirmResult>> get() = cargaTicketsEvent

    private val registrarPagoEventSource = MutableLiveData<Resource<CobranzasRegistrarPagoDialogFragment.Event>>()
    val registrarPagoEvent: LiveData<Resource<CobranzasRegistrarPagoDialogFragment.Event>> get() = registrarPagoEventSource

    private val comprobanteEventSource = MutableLiveData<Resource<CobranzasPagoComprobanteFragment.Event>>()
    val comprobanteEvent: LiveData<Resource<CobranzasPagoComprobanteFragment.Event>> get() = comprobanteEventSource

    private val reportesFechasEventSource = MutableLiveData<Resource<CobranzasReportesFechasDialogFragment.DateEvent>>()
    val reportesFechasEvent: LiveData<Resource<CobranzasReportesFechasDialogFragment.DateEvent>> get() = reportesFechasEventSource

    private val pagoParcialEventSource = MutableLiveData<Resource<CobranzasPagoParcialDialogFragment.ConfirmAction>>()
    val pagoParcialEvent: LiveData<Resource<CobranzasPagoParcialDialogFragment.ConfirmAction>> get() = pagoParcialEventSource

    private val bancoEventSource = MutableLiveData<Resource<CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent>>()
    val bancoEvent: LiveData<Resource<CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent>> get() = bancoEventSource

    private val cargaDepositoEvent = MutableLiveData<Resource<CobranzasCargaDepositoBancarioDialogFagment.Event>>()
    val depositoEvent: LiveData<Resource<CobranzasCargaDepositoBancarioDialogFagment.Event>> get() = cargaDepositoEvent

    private val cargaTransferenciaEvent = MutableLiveData<Resource<CobranzasCargaTransferenciaDialogFragment.Event>>()
    val transferenciaEvent: LiveData<Resource<CobranzasCargaTransferenciaDialogFragment.Event>> get() = cargaTransferenciaEvent

    /**
     * referenciaEntidad is forwarded as given, including null.
     */
    fun openSpinnerTipoPago(tipoPago: String, referenciaEntidad: Int?){
        tipoPagoEvent.value = Resource(CobranzasCustomSpinnerTipoPagoDialogFragment.SpinnerEvent.OnSpinnerTipoPagoClick(tipoPago, referenciaEntidad))
    }

    fun openSpinnerBanco(banco: String, retenciones: CobranzasRetencionesEnum?){
        bancoEventSource.value = Resource(CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent.OnSpinnerBancoClick(banco, retenciones))
    }

    /**
     * Overwrites whatever the efectivo stream last held with Cancel, so an observer that attaches
     * afterwards receives Cancel instead of an earlier OnConfirmMonto; the open methods below do
     * the same for their own streams.
     */
    fun openNuevoCargaEfectivo(){
        cargaEfectivoEvent.value = Resource(CobranzasCargaEfectivoDialogFragment.ConfirmMontoEvent.Cancel)
    }

    /**
     * The neutral case differs per dialog: Empty for retenciones, Cancelled for tickets, Dismiss
     * for transferencia, OnCancel for cheque, Cancel for deposito and Dismissed for pago parcial.
     */
    fun openNuevaRetencion(){
        cargaRetencionesEvent.value = Resource(CobranzasCargaRetencionesDialogFragment.Event.Empty)
    }

    fun openNuevoTicket(){
        cargaTicketsEvent.value = Resource(CobranzasCargaTicketsDialogFragment.ConfirmResult.Cancelled)
    }

    fun openNuevaTransferencia(){
        cargaTransferenciaEvent.value = Resource(CobranzasCargaTransferenciaDialogFragment.Event.Dismiss)
    }

    fun openNuevoCargaCheque(){
        cargaChequeEvent.value = Resource(CobranzasCargaChequeDialogFragment.CargaChequeEvent.OnCancel)
    }

    fun openNuevoCargaDeposito(){
        cargaDepositoEvent.value = Resource(CobranzasCargaDepositoBancarioDialogFagment.Event.Cancel)
    }

    /**
     * Shares pagoParcialEventSource with openPagoParcial, so Dismissed written here replaces a
     * pending OnConfirmMonto from there, and the reverse.
     */
    fun openNuevoPagoParcial(){
        pagoParcialEventSource.value = Resource(CobranzasPagoParcialDialogFragment.ConfirmAction.Dismissed)
    }

    /**
     * The event holds the adapter itself plus edit and editPosition, and only this variant also
     * carries codigoValor and descripcionValor; the LiveData keeps the adapter referenced until
     * another value replaces it.
     */
    fun editCargaOtros(adapter : CobranzasCargaOtrosAdapter, edit: Boolean, editPosition: Int, codigoValor:String, descripcionValor:String){
        cargaOtrosEvent.value = Resource(CobranzasCargaOtrosDialogFragment.ConfirmResult.OnConfirmMonto(adapter, edit, editPosition, codigoValor, descripcionValor))
    }

    /**
     * Same shape as editCargaOtros without the two valor strings; edit and editPosition are passed
     * through unchanged, with no range check on editPosition here.
     */
    fun editCargaCheque(adapter : CobranzasCargaChequeAdapter, edit: Boolean, editPosition: Int){
        cargaChequeEvent.value = Resource(CobranzasCargaChequeDialogFragment.CargaChequeEvent.OnConfirmMonto(adapter, edit, editPosition))
    }

    fun openEditarRetencion(adapter : CobranzasCargaRetencionesAdapter, edit: Boolean, editPosition: Int){
        cargaRetencionesEvent.value = Resource(CobranzasCargaRetencionesDialogFragment.Event.OnConfirmMonto(adapter, edit, editPosition))
    }

    fun editCargaDeposito(adapter : CobranzasCargaDepositoBancarioAdapter, edit: Boolean, editPosition: Int){
        cargaDepositoEvent.value = Resource(CobranzasCargaDepositoBancarioDialogFagment.Event.OnConfirmMonto(adapter, edit, editPosition))
    }

    fun editCargaEfectivo(adapter : CobranzasCargaEfectivoAdapter, edit: Boolean, editPosition: Int){
        cargaEfectivoEvent.value = Resource(CobranzasCargaEfectivoDialogFragment.ConfirmMontoEvent.OnConfirmMonto(adapter, edit, editPosition))
    }

    fun openEditarTransferencia(adapter : CobranzasCargaTransferenciaAdapter, edit: Boolean, editPosition: Int){
        cargaTransferenciaEvent.value = Resource(CobranzasCargaTransferenciaDialogFragment.Event.OnConfirmMonto(adapter, edit, editPosition))
    }

    fun openEditarTicket(adapter : CobranzasCargaTicketsAdapter, edit: Boolean, editPosition: Int){
        cargaTicketsEvent.value = Resource(CobranzasCargaTicketsDialogFragment.ConfirmResult.OnConfirmMonto(adapter, edit, editPosition))
    }

    /**
     * Called by the registrar-pago dialog after it has navigated up; edit is true when that dialog
     * was opened with a fixed receipt number.
     */
    fun confirmMonto(monto: Double, numeroRecibo: Long, edit: Boolean){
        registrarPagoEventSource.value = Resource(CobranzasRegistrarPagoDialogFragment.Event.OnConfirmMonto(monto, numeroRecibo, edit))
    }

    fun openComprobante(recibo: Recibo){
        comprobanteEventSource.value = Resource(CobranzasPagoComprobanteFragment.Event.OnReciboGenerado(recibo))
    }

    /**
     * monto and position are forwarded untouched; nothing here validates either of them.
     */
    fun openPagoParcial(monto: Double, position: Int){
        pagoParcialEventSource.value = Resource(CobranzasPagoParcialDialogFragment.ConfirmAction.OnConfirmMonto(monto, position))
    }

    /**
     * No order check is made, so a fechaDesde later than fechaHasta is forwarded as is.
     */
    fun openReportesFechas(fechaDesde: Date, fechaHasta: Date){
        reportesFechasEventSource.value = Resource(CobranzasReportesFechasDialogFragment.DateEvent.OnConfirmDates(fechaDesde, fechaHasta))
    }

    /**
     * Cancel replaces the last confirmed dates, so an observer attaching later does not receive
     * them again.
     */
    fun resetReportesFechas(){
        reportesFechasEventSource.value = Resource(CobranzasReportesFechasDialogFragment.DateEvent.Cancel)
    }

    /**
     * Runs when the owning scope ends, nav_graph as the dialog requests it; only the tipo pago
     * stream is set to Dismiss, and the other streams keep their last value.
     */
    override fun onCleared() {
        AppLogger.instance.logInfo("CobranzasShViewModel", "CobranzasSharedViewModel has removed!")
        tipoPagoEvent.value = Resource(CobranzasCustomSpinnerTipoPagoDialogFragment.SpinnerEvent.Dismiss)
        super.onCleared()
    }

}
