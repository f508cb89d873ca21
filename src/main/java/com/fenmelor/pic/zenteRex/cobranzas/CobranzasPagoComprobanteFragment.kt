/*
 * Lists, edits and registers the payment values of a collection receipt. Entries live in the
 * activity-scoped CobranzasViewModel's cobranzasList, and the recycler adapter is built over that
 * same list. Each payment dialog posts its confirmation on the nav-graph-scoped
 * CobranzasSharedViewModel; putEntry stores the value and updateTotals refreshes the amount
 * labels. Banks and valores load first, and an existing receipt's values load only after them.
 * Cobrar opens the receipt-number dialog, whose confirmation reaches registrarPago, and
 * registrarPagoObserver clears the list and navigates up once the receipt is saved.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.ReceiptPaymentBindingBase
import app.cobranzas.ui.PaymentEntry
import app.cobranzas.ui.PaymentEntryAdapter
import app.repository2.AppPreferencesRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.CobranzasReciboState2
import com.fenmelor.pic.domain.CobranzasResult
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.ValueDoubleArgument
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showPaymentTypeDialog
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IComprobanteTipoPagoDetalleCallback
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
import com.fenmelor.pic.zenteRex.cobranzas.tipopago.CobranzasCargaTransferenciaDialogFragment
import observer.ResultObserver
import javax.inject.Inject

/**
 * Payment voucher: lists the payment values loaded for the receipt (reciboId -1 for a new one,
 * otherwise the stored receipt being edited), opens the payment-type picker and each type's
 * dialog, and registers the receipt through the number dialog.
 */
class CobranzasPagoComprobanteFragment : BaseLoadingFragment() {

    /**
     * Must be set before onCreateView, which uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var otherDataRepository: AppPreferencesRepository

    /**
     * Assigned in onCreateView together with binding, so no member may read either before that
     * call.
     */
    lateinit var viewModel: CobranzasViewModel
    lateinit var binding: ReceiptPaymentBindingBase
    /**
     * -1 means a new receipt; any other id gets its values loaded after banks and valores arrive,
     * and can take the edit path in registrarPago.
     */
    private var reciboId: Long = -1L
    /**
     * Null until onViewCreated, so total reads 0.0 before then.
     */
    private var adapter: PaymentEntryAdapter? = null
    /**
     * Keeps the payment-type panel inert until valorList is filled, either by BancosYValoresResult
     * or by an earlier load whose entries are still in the view model.
     */
    private var valoresCargados = false

    /**
     * Scoped to the navigation graph, so the payment dialogs on that graph post to the same
     * instance that this fragment observes.
     */
    private val sharedViewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /** Only a receipt with no invoices (marked now, or paid by the receipt being edited) is "a cuenta". */
    private val soloACuenta: Boolean get() = viewModel.facturasACobrar.isEmpty() && viewModel.recibo?.comprobantes.isNullOrEmpty()

    /**
     * The adapter's total of the loaded entries, and the basis of saldoRestante, the Cobrar amount
     * and the "a cuenta" label.
     */
    private val total: Double get() = adapter?.getTotal() ?: 0.0

    private val saldoRestante: Double get() = viewModel.calcularSaldoRestante(total)

    sealed class Event {
        data class OnReciboGenerado(val recibo: Recibo) : Event()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Activity scope lets cobranzasList and the loaded bank and valor lists outlive this
        // fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CobranzasViewModel::class.java]
        binding = ReceiptPaymentBindingBase.inflate(inflater, container, false)
        // Without arguments reciboId stays -1, so the screen works on a new receipt.
        arguments?.let { reciboId = CobranzasPagoComprobanteFragmentArgs.fromBundle(it).reciboId }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvTipoPagoDetalle.layoutManager = LinearLayoutManager(context)
        // The adapter receives the view model's list itself, so rows change by mutating that list
        // and calling notifyDataSetChanged.
        adapter = PaymentEntryAdapter(viewModel.cobranzasList, callback)
        binding.rvTipoPagoDetalle.adapter = adapter

        // Bound to the view lifecycle and released in onDestroyView.
        viewModel.observeState(viewLifecycleOwner, viewModel.pagoComprobanteResult, pagoComprobanteObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.registrarPagoResult, registrarPagoObserver)
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.tipoPago, ResultObserver { event ->
            if (event is CobranzasCustomSpinnerTipoPagoDialogFragment.SpinnerEvent.OnSpinnerTipoPagoClick)
                // A picker event without a bank entity opens the dialog with -1.
                openTipoPago(event.tipoPago, event.referenciaEntidad ?: -1)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.efectivoEvent, ResultObserver { event ->
            if (event is CobranzasCargaEfectivoDialogFragment.ConfirmMontoEvent.OnConfirmMonto)
                // Each confirm event becomes a PaymentEntry of its type; only the Otros one,
                // below, carries a valor code and description, and the rest pass empty strings.
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.EFECTIVO, event.cargaEfectivoAdapter, "", ""), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.chequeEvent, ResultObserver { event ->
            if (event is CobranzasCargaChequeDialogFragment.CargaChequeEvent.OnConfirmMonto)
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.CHEQUE, event.cargaChequeAdapter, "", ""), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.depositoEvent, ResultObserver { event ->
            if (event is CobranzasCargaDepositoBancarioDialogFagment.Event.OnConfirmMonto)
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.DEPOSITO_BANCARIO, event.cargaDepositoBancarioAdapter, "", ""), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.transferenciaEvent, ResultObserver { event ->
            if (event is CobranzasCargaTransferenciaDialogFragment.Event.OnConfirmMonto)
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.TRANSFERENCIA, event.cargaTransferenciaAdapter, "", ""), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.retencionesEvent, ResultObserver { event ->
            if (event is CobranzasCargaRetencionesDialogFragment.Event.OnConfirmMonto)
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.RETENCIONES, event.cargaRetencionesAdapter, "", ""), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.otrosEvent, ResultObserver { event ->
            if (event is CobranzasCargaOtrosDialogFragment.ConfirmResult.OnConfirmMonto)
                putEntry(PaymentEntry(CobranzaTipoPagoEnum.OTROS, event.cargaOtrosAdapter, event.codigoValor, event.descripcionValor), event.edit, event.editPosition)
        })
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.registrarPagoEvent, ResultObserver { event ->
            if (event is CobranzasRegistrarPagoDialogFragment.Event.OnConfirmMonto) registrarPago(event)
        })

        binding.panelTiposDePago.setOnClickListener {
            // Before valores are loaded a tap does nothing, because the picker would have no types
            // to list.
            if (valoresCargados) showPaymentTypeDialog(viewModel.valorList.toTypedArray())
        }
        binding.buttonCobrar.setOnClickListener { onCobrarClick() }

        // An empty list means the first visit, so loading starts and finishes in
        // pagoComprobanteObserver; a non-empty list is taken as already loaded, and only the
        // labels are refreshed.
        if (viewModel.cobranzasList.isEmpty()) viewModel.cargarBancosYValores() else {
            valoresCargados = true
            updateTotals()
        }
    }

    override fun onDestroyView() {
        // Drops the observers registered in onViewCreated for this view before the view goes away.
        viewModel.unobserveAll(viewLifecycleOwner)
        sharedViewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Cleared shows the loader; BancosYValoresResult fills the view model's lists and, for an
     * existing receipt, chains the load of its values.
     */
    private val pagoComprobanteObserver = ResultObserver<CobranzasResult> { result ->
        when (result) {
            is CobranzasResult.Cleared -> showLoading(getString(R.string.loading))
            is CobranzasResult.BancosYValoresResult -> {
                viewModel.bancoList = result.bancoList
                viewModel.valorList = result.valorList
                viewModel.valorMap = result.valorMap
                // Null bank entities become -1 so that the list turns into the IntArray the cheque
                // dialog takes.
                viewModel.entidadBancoList = result.bancoEntidadList.map { it ?: -1 }
                valoresCargados = true
                // When editing, the loader stays up until GetReciboToEditSuccess hides it.
                if (reciboId != -1L) viewModel.cargarPagoComprobante(reciboId) else hideLoading()
                updateTotals()
            }
            is CobranzasResult.GetReciboToEditSuccess -> {
                viewModel.recibo = result.recibo
                // The receipt's collected total is what textViewImporte shows.
                viewModel.saldo = result.totalCobrado
                // Clearing and refilling keeps the list instance the adapter was built over.
                viewModel.cobranzasList.clear()
                viewModel.cobranzasList.addAll(result.cobranzasCargaTipoPagoGenericAdapterList)
                adapter?.notifyDataSetChanged()
                updateTotals()
                hideLoading()
            }
            is CobranzasResult.Initial -> hideLoading()
        }
    }

    private val registrarPagoObserver = ResultObserver<CobranzasReciboState2> { state ->
        when (state) {
            is CobranzasReciboState2.CobranzasReciboIdle -> showLoading(getString(R.string.loading))
            is CobranzasReciboState2.CobranzasGenerarReciboSuccess -> {
                hideLoading()
                // Emptying the list makes the next visit start a fresh load at the check in
                // onViewCreated.
                viewModel.cobranzasList.clear()
                navigateUp()
                // The new receipt goes to the shared view model after this screen is popped.
                sharedViewModel.openComprobante(state.recibo)
            }
            is CobranzasReciboState2.CobranzasGenerarReciboFailed -> {
                hideLoading()
                // A duplicated receipt number gets a fixed message; any other failure shows the
                // description that came with the state.
                showError(if (state.numeroReciboDuplicado) getString(R.string.msg_numero_recibo_duplicado) else state.errorDescription)
            }
            is CobranzasReciboState2.CobranzasEditarReciboIdle -> {
                hideLoading()
                viewModel.cobranzasList.clear()
                navigateUp()
            }
            is CobranzasReciboState2.CobranzasEditarReciboFailed -> {
                hideLoading()
                showError(state.errorDescription)
            }
        }
    }

    /**
     * Row actions. An edit opens the type's dialog with the item and its position, and the confirm
     * event brings that position back so that putEntry replaces the row.
     */
    private val callback = object : IComprobanteTipoPagoDetalleCallback {
        override fun onItemUpdated(item: PaymentEntry, position: Int) = updateTotals()

        override fun onDeleteClick(position: Int) {
            // The list is changed first, then the adapter is told and the labels are recomputed.
            viewModel.cobranzasList.removeAt(position)
            adapter?.notifyDataSetChanged()
            updateTotals()
        }

        override fun onEditEfectivoClick(efectivo: CobranzasCargaEfectivoAdapter, position: Int) {
            // saldoRestante is computed at tap time, with the entry being edited still counted in
            // total.
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(
                ValueDoubleArgument(saldoRestante), efectivo, position, soloACuenta))
        }

        override fun onEditChequeClick(cheque: CobranzasCargaChequeAdapter, position: Int) {
            // The cheque dialog also gets the bank names and the bank entity ids as separate
            // arrays.
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(
                cheque, position, ValueDoubleArgument(saldoRestante), bancoNombres(), viewModel.entidadBancoList.toIntArray(), soloACuenta))
        }

        override fun onEditDepositoBancarioClick(deposito: CobranzasCargaDepositoBancarioAdapter, position: Int) {
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(
                deposito, position, ValueDoubleArgument(saldoRestante), bancoNombres(), soloACuenta, deposito.referenciaEntidad))
        }

        override fun onEditRetencionesClick(retenciones: CobranzasCargaRetencionesAdapter, position: Int) {
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(
                retenciones, position, ValueDoubleArgument(saldoRestante), bancoNombres(), soloACuenta))
        }

        override fun onEditOtrosClick(otros: CobranzasCargaOtrosAdapter, position: Int, codigoMoneda: String, descMoneda: String) {
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(
                ValueDoubleArgument(saldoRestante), otros, position, codigoMoneda, descMoneda, soloACuenta))
        }

        override fun onEditTransferenciaClick(transferencia: CobranzasCargaTransferenciaAdapter, position: Int) {
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(
                transferencia, position, ValueDoubleArgument(saldoRestante), bancoNombres(), soloACuenta, transferencia.referenciaEntidad))
        }

        override fun onEditTicketsClick(tickets: CobranzasCargaTicketsAdapter, position: Int) {
            navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment(
                tickets, position, ValueDoubleArgument(saldoRestante), soloACuenta))
        }
    }

    /**
     * A bank without a name becomes an empty string, so the array has one element per bank.
     */
    private fun bancoNombres(): Array<String> = viewModel.bancoList.map { it.nombre.orEmpty() }.toTypedArray()

    /** Opens the dialog of the picked payment type (label as the picker lists it) for a new value. */
    private fun openTipoPago(label: String, referenciaEntidad: Int) {
        // A label selects a type when it equals that type's value or starts with the value
        // followed by " - "; with a value of "Cheque", both "Cheque" and "Cheque - Banco" match,
        // but "Cheques" does not.
        val tipo = CobranzaTipoPagoEnum.values().firstOrNull { label == it.value || label.startsWith(it.value + " - ") }
        val saldo = ValueDoubleArgument(saldoRestante)
        // A null item and position -1 tell each dialog that it is loading a new value.
        val directions = when (tipo) {
            CobranzaTipoPagoEnum.EFECTIVO -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(saldo, null, -1, soloACuenta)
            CobranzaTipoPagoEnum.CHEQUE -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(null, -1, saldo, bancoNombres(), viewModel.entidadBancoList.toIntArray(), soloACuenta)
            CobranzaTipoPagoEnum.RETENCIONES -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(null, -1, saldo, bancoNombres(), soloACuenta)
            CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(null, -1, saldo, bancoNombres(), soloACuenta, referenciaEntidad)
            CobranzaTipoPagoEnum.TRANSFERENCIA -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(null, -1, saldo, bancoNombres(), soloACuenta, referenciaEntidad)
            else -> CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(
                saldo, null, -1, viewModel.valorMap[label] ?: CobranzaTipoPagoEnum.OTROS.codigo, label, soloACuenta)
        }
        navigate(directions)
    }

    /** Adds a confirmed value, or replaces the one at editPosition when it was edited. */
    private fun putEntry(entry: PaymentEntry, edit: Boolean, editPosition: Int) {
        // An edit whose position is outside the list is appended instead; with 3 entries and
        // editPosition 5, the value becomes the fourth entry.
        if (edit && editPosition in viewModel.cobranzasList.indices) viewModel.cobranzasList[editPosition] = entry
        else viewModel.cobranzasList.add(entry)
        adapter?.notifyDataSetChanged()
        updateTotals()
    }

    private fun updateTotals() {
        // The receipt number shows only while an existing receipt is loaded.
        binding.tvReciboNumero.text = viewModel.recibo?.let { getString(R.string.numero_recibo_) + " " + it.numeroRecibo } ?: ""
        binding.textViewImporte.text = "$" + StringUtils.formatMonto(viewModel.saldo).orEmpty()
        binding.textViewComprobanteDiferencia.text = "$" + StringUtils.formatMonto(saldoRestante).orEmpty()
        // With no invoices the whole total counts as "a cuenta"; otherwise the label shows the
        // view model's montoPagado.
        binding.textViewACuentaValue.text = "$" + StringUtils.formatMonto(if (soloACuenta) total else viewModel.montoPagado).orEmpty()
    }

    private fun onCobrarClick() {
        // Registration with no values is refused with a warning.
        if (viewModel.cobranzasList.isEmpty()) {
            showError(getString(R.string.msg_cargar_valores_cobranza))
            return
        }
        // The total goes both as ValueDoubleArgument and as a Float, and a new receipt sends -1 as
        // its number.
        navigate(CobranzasPagoComprobanteFragmentDirections.actionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment(
            ValueDoubleArgument(total), viewModel.recibo?.numeroRecibo ?: -1L, soloACuenta, total.toFloat()))
    }

    private fun registrarPago(event: CobranzasRegistrarPagoDialogFragment.Event.OnConfirmMonto) {
        // The simple registration runs only when the dialog flags an edit and a stored receipt is
        // open; otherwise the full one runs with the number chosen in the dialog, on a toList copy
        // of the entries.
        if (event.edit && reciboId != -1L) viewModel.registrarPagoSimple(viewModel.cobranzasList.toList(), reciboId, requireContext())
        else viewModel.registrarPagoCompleto(viewModel.cobranzasList.toList(), event.numeroRecibo, requireContext())
    }

    /**
     * Every error on this screen uses this single warning dialog.
     */
    private fun showError(message: String) {
        showDialog(
            resources.getString(R.string.atencion),
            message,
            resources.getString(R.string.accept),
            R.drawable.ic_dialog_warning
        )
    }
}
