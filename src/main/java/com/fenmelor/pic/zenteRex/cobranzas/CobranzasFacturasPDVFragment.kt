/*
 * Lists the PDV invoices (facturas) that can be collected, where the customer code equals the user
 * code. The user marks each invoice for full or partial payment, types an extra paid amount, and
 * then moves to the receipt screen or voids the cobranzas. onViewCreated registers observers on
 * the activity-scoped CobranzasViewModel and then calls cargarFacturasPDV. facturasObserver then
 * builds the adapter in bindFacturas, and each selection change recomputes montoCobrado from the
 * adapter. A nav-graph-scoped shared view model carries results back from the partial-payment
 * dialog and the receipt screen. Dialog tags route the confirm and cancel callbacks to the next
 * step.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.CobranzasFacturasPdvBinding
import app.cobranzas.ui.FacturasPdvAdapter
import observer.ResultObserver
import app.repository2.AppPreferencesRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.AnularCobranzasResult
import com.fenmelor.pic.domain.CobranzasFacturasPDVResult
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasACobrarAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasPDVAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IFacturaPDVCallback
import com.fenmelor.pic.util.ValueDoubleArgument
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showDialogFragment
import com.maltaisn.calcdialog.CalcDialog
import com.maltaisn.calcdialog.CalcNumpadLayout
import javax.inject.Inject

class CobranzasFacturasPDVFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained from requireActivity(), so the same instance outlives this fragment's view and also
     * holds the amounts (montoPagado, saldo, facturasACobrar) read after navigating to the
     * comprobante screen.
     */
    lateinit var viewModel: CobranzasViewModel
    lateinit var binding: CobranzasFacturasPdvBinding
    private var facturasAdapter: FacturasPdvAdapter? = null
    /**
     * Kept so bindFacturas can tell a fresh start from a restored view when it decides whether to
     * reuse facturasPDVList.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Set from poseeCheckInSinCO in bindFacturas and read only when a created receipt is confirmed
     * for sending.
     */
    private var hasCheckin: Boolean = false

    @Inject
    lateinit var otherDataRepository : AppPreferencesRepository

    /**
     * One dialog per fragment instance, reconfigured on every showCalculator call.
     */
    private val calcDialog = CalcDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including facturasAdapter, hasCheckin and calcDialog, across
        // configuration changes while the view itself is rebuilt.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already present so the menu shows only the entries inflated from
        // m_facturas.
        menu.clear()
        inflater.inflate(R.menu.m_facturas, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CobranzasViewModel::class.java)
        binding = CobranzasFacturasPdvBinding.inflate(inflater, container, false)

        // Cancel events are observed only when viewModelDialog is non-null.
        viewModelDialog?.let {
            it.observeState(viewLifecycleOwner, it.getCancelEvents(), dialogResultObserver)
        }
        arguments?.let {
            // empresa is overwritten from the navigation arguments each time the view is created.
            viewModel.empresa = CobranzasFacturasPDVFragmentArgs.fromBundle(it).empresa
        }

        return binding.root
    }

    override fun onCustomDialogCancel(tag: String?) {
        super.onCustomDialogCancel(tag)
        //Is a success cobranzas
        when(tag){
            "COBRANZAS_ANULADAS_CON_EXITO"->{
                updateSelectionTotalAll(true)
            }
        }
    }


    //Result of the custom dialogs
    override fun onCustomDialogConfirm(tag: String?) {
        super.onCustomDialogConfirm(tag)
        when(tag){
            "RECIBO_CREADO_CON_EXITO_SEND"->{


                // The warning appears only when check-in is enabled and the last load reported a
                // check-in without checkout. Otherwise the user goes to the send summary for
                // codigoUsuario.
                if(otherDataRepository.isCheckinEnabled() && hasCheckin) {
                    showDialog(
                        resources.getString(R.string.atencion),
                        resources.getString(R.string.msg_tiene_checkin_sin_checkout),
                        resources.getString(R.string.accept),
                        R.drawable.ic_dialog_warning,
                        tag = "CHECKIN_SIN_CHECKOUT"
                    )
                }else {
                    navigate(
                        CobranzasFacturasPDVFragmentDirections.actionToSendResumeFragment(
                            viewModel.codigoUsuario
                        )
                    )
                }

            }

            "COBRANZAS_ANULADAS_CON_EXITO"->{
                updateSelectionTotalAll(true)
            }
            "TIENE_ALGUNA_FACTURA_COBRADA"->{
            // The user accepted going on even though some invoices were already collected; the
            // same -1 argument is passed as on the direct path.
            navigate(CobranzasFacturasPDVFragmentDirections.actionToCobranzasPagoComprobanteFragment(-1))
            }
            "ANULAR_COBRANZAS_DIALOG_CONFIRM"->{
                // Starts the void; progress and outcome come back through anularObserver.
                viewModel.anularCobranzas(requireContext())
            }
            "CHECKIN_SIN_CHECKOUT"->{
            }
        }
    }

    override fun onDestroyView() {
        // Drops the observers registered in onViewCreated so that a recreated view does not add
        // duplicates on the longer-lived view models.
        viewModel.unobserveAll(viewLifecycleOwner)
        sharedViewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_anular_cobranzas -> {
                confirmAnularCobranzas()
            }
            R.id.menu_calculator_dialog -> {
                showCalculator()
            }
            R.id.menu_desmarcar_facturas -> {
                unmarkAllFacturas()
            }
            R.id.menu_marcar_facturas -> {
                markAllFacturas()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // The four menu actions are reported as handled; any other id goes to the superclass.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // set code customer with user code for PDV "direct sales"
        viewModel.codigoCliente = viewModel.codigoUsuario
        viewModel.observeState(viewLifecycleOwner, viewModel.facturasPDVResult, facturasObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.anularResult, anularObserver)
        // Loading starts after both observers are registered and after codigoCliente is set, so
        // the loading state and the data both reach facturasObserver.
        viewModel.cargarFacturasPDV()

        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.pagoParcialEvent, pagoParcialObserver)
        sharedViewModel.observeState(viewLifecycleOwner, sharedViewModel.comprobanteEvent, comprobanteObserver)


        // Clears a zero amount so the user can type without deleting the "0.0" written by
        // bindFacturas. It runs when focus is gained and also when it is lost.
        binding.montoPagadoInput.setOnFocusChangeListener { _: View?, _: Boolean ->
            if (StringUtils.parseDouble(
                    binding.montoPagadoInput.text.toString()
                ) == 0.0
            ) {
                binding.montoPagadoInput.setText("")
            }
        }

        binding.montoPagadoInput.setOnClickListener {
            if (StringUtils.parseDouble(
                    binding.montoPagadoInput.text.toString()
                ) == 0.0
            ) {
                binding.montoPagadoInput.setText("")
            }
        }


        binding.cobrarButton.setOnClickListener {
            // The typed amount is parsed before branching, so every branch below sees the current
            // input.
            viewModel.montoPagado = StringUtils.parseDouble(binding.montoPagadoInput.text.toString())
            // Branches on the selected total: negative shows a warning and stays here, positive
            // builds the list to collect, and zero goes on with only the typed amount.
            if (viewModel.montoCobrado < 0){
                showDialog(
                    resources.getString(R.string.atencion),
                    resources.getString(
                        R.string.warning_msg_carga_solo_saldo_positivo),
                    resources.getString(R.string.accept),
                    R.drawable.ic_dialog_warning,
                    tag = "",
                    showOk = true)

            } else if ( viewModel.montoCobrado > 0) {

                // Every adapter row is copied, including rows whose aCobrar is 0.
                val vals = facturasAdapter?.facturas
                val ret: MutableList<CobranzasFacturasACobrarAdapter> = mutableListOf()
                // When no adapter has been bound yet, nothing happens and the user stays on this
                // screen.
                if (vals != null) {
                    vals.forEach {
                        ret.add(
                            CobranzasFacturasACobrarAdapter(
                                it.comprobanteNumero,
                                monto = it.aCobrar
                            )
                        )
                    }
                    viewModel.facturasACobrar = ret
                    // saldo is the selected invoices plus the typed amount; for example, 150
                    // selected and 50 typed gives 200.
                    viewModel.saldo = viewModel.montoCobrado + viewModel.montoPagado

                    // facturaCobradaMap is the collected-invoice data stored by bindFacturas.
                    if(viewModel.hasFacturaPagada(viewModel.facturaCobradaMap, ret)){
                        // The wording depends on the size of the whole list, not on how many
                        // invoices are flagged: one row gives the singular message, more rows give
                        // the plural, and an empty list gives "".
                        val message = when {
                            ret.size == 1 -> {
                                resources.getString(R.string.msg_factura_cobrada)
                            }
                            ret.size > 1 -> {
                                resources.getString(R.string.msg_tiene_facturas_cobradas)
                            }
                            else -> ""
                        }

                        showDialog(
                            resources.getString(R.string.atencion),
                            message,
                            resources.getString(R.string.confirmar),
                            resources.getString(R.string.cancelar),
                            R.drawable.ic_dialog_warning,
                            true,
                            "TIENE_ALGUNA_FACTURA_COBRADA"
                        )

                    }else {
                        navigate(CobranzasFacturasPDVFragmentDirections.actionToCobranzasPagoComprobanteFragment(-1))
                    }

                    // Runs after either the warning dialog or the navigation.
                    hideSoftInput()
                }

            } else {
                // With nothing selected, saldo is just the typed amount (typing 80 gives 80), and
                // navigation happens even when that amount is 0.
                viewModel.saldo = viewModel.montoPagado
                navigate(CobranzasFacturasPDVFragmentDirections.actionToCobranzasPagoComprobanteFragment(-1))
                hideSoftInput()
            }
        }

        //displays the extra information next to the facturas pdv title, if required
        val version = otherDataRepository.overdueGraceDays
        // 0 hides the text, values above 1 use the plural string, and any other value, negatives
        // included, uses the singular string.
        if(version != 0 ){
            // Safe calls are used because the binding exposes extraInfoText as nullable.
            binding.extraInfoText?.visibility = View.VISIBLE
            binding.extraInfoText?.apply {
                if(version > 1) {
                    setText(getString(R.string.facturas_pdv_extra_info_title, version.toString()))
                }else{
                    setText(getString(R.string.facturas_pdv_extra_info_title_singular, version.toString()))
                }
            }
        }else{
            binding.extraInfoText?.visibility = View.GONE
        }

        // The callback lives only as long as the view. It clears the activity-scoped view model
        // first, so a later visit does not start from stale amounts.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.limpiarTodo()
                        handleBackPressed()
                    }
                }
            )
    }

    /**
     * The dialog needs a non-empty list or a positive total, and then either a collected row in
     * the adapter or a positive total. For example, three rows with nothing collected and a total
     * of 0 show nothing.
     */
    private fun confirmAnularCobranzas(){
        if(viewModel.facturasPDVList.size > 0 || viewModel.total > 0) {
            if ((facturasAdapter?.hasCobrados() == true) || viewModel.total> 0)
                showDialog(
                    title = resources.getString(R.string.atencion),
                    description = resources.getString(R.string.anular_cobranzas_question_message),
                    positiveString = resources.getString(R.string.confirmar),
                    negativeString = resources.getString(R.string.cancelar),
                    resId = R.drawable.ic_dialog_warning,
                    cancelable = true,
                    tag = "ANULAR_COBRANZAS_DIALOG_CONFIRM",
                )
        }
    }

    /**
     * A success leads through the COBRANZAS_ANULADAS_CON_EXITO tag to a full reset; a failure
     * shows the error. Loading is hidden in both cases.
     */
    private fun onAnularResult(result: AnularCobranzasResult.SuccessResult){
        if(result.isSuccess){
            showDialog(
                resources.getString(R.string.informacion),
                resources.getString(R.string.msg_cobranzas_anuladas_con_exito),
                resources.getString(R.string.accept),
                R.drawable.ic_dialog_information,
                tag = "COBRANZAS_ANULADAS_CON_EXITO"
            )

        }else {
            showDialogFragment(
                title = resources.getString(R.string.general_error),
                description = result.errorDescription,
                positiveButton = resources.getString(R.string.accept),
                resIdColor = R.color.error_color,
                resId = R.drawable.ic_dialog_error,
                tag  = "ERROR_COBRANZAS_ANULADAS"
            )
        }
        hideLoading()
    }


    /**
     * Uses limpiarMontos rather than the full reiniciar used after a void.
     */
    private fun unmarkAllFacturas() {
        updateSelectionTotalAll(false)
    }

    private fun bindFacturas(result: CobranzasFacturasPDVResult.DataResult) {
        binding.facturasRecycler.setHasFixedSize(false)
        val mLayoutManager = LinearLayoutManager(context)
        binding.facturasRecycler.layoutManager = mLayoutManager
        // The existing list is reused only when restoring state with a non-empty list, so earlier
        // selections survive recreation. Otherwise the list is replaced by the fresh result.
        val facturas = when {
            savedInstanceState == null || viewModel.facturasPDVList.size == 0 -> {
                viewModel.facturasPDVList = result.cobranzasFacturasPDVAdapter.toMutableList()
                viewModel.facturasPDVList
            }
            else -> {
                viewModel.facturasPDVList
            }
        }
        binding.facturasRecycler.addItemDecoration(SpacingItemDecoration(2))
        facturasAdapter = FacturasPdvAdapter(
            facturas, object : IFacturaPDVCallback {
                override fun onFacturaClick(
                    factura: CobranzasFacturasPDVAdapter,
                    position: Int
                ) {
                    // Each tap flips full payment and clears partial payment. For example, a saldo
                    // of 120 not yet marked becomes aCobrar 120, and a second tap sets it back to
                    // 0.
                    val pagoTotal = !factura.isPagoTotal
                    var aCobrar: Double = factura.saldo
                    if (!pagoTotal) aCobrar = 0.0
                    facturasAdapter?.setCobrarAt(aCobrar, position)
                    facturasAdapter?.setPagoTotalAt(pagoTotal, position)
                    facturasAdapter?.setPagoParcialAt(pagoParcial = false, index = position)
                    updateSelectionTotal()
                }

                override fun onFacturaLongClick(
                    factura: CobranzasFacturasPDVAdapter,
                    position: Int
                ) {
                    showDialog(
                        resources.getString(R.string.informacion),
                        getPopupMsgToFacturaSelected(factura),
                        resources.getString(R.string.accept),
                        R.drawable.ic_dialog_information
                    )
                }

                // Builds two lines: the start date and then the due date, each after its label.
                private fun getPopupMsgToFacturaSelected(facturaAdapter: CobranzasFacturasPDVAdapter): String {
                    val fechaDesdeText = resources.getString(R.string.fecha_)
                    var sb: String = fechaDesdeText + " " + DateUtils2.formatFecha(facturaAdapter.fechaDesde) + "\n"
                    sb += resources.getString(R.string.fecha_vencimiento_) + " " + DateUtils2.formatFecha( facturaAdapter.fechaHasta)


                    return sb
                }

                override fun onMontoParcialClick(
                    monto: Double,
                    callback: IFacturaPDVCallback,
                    position: Int
                ) {
                    // Clears focus so the input's focus listener does not act while the dialog is
                    // open. The position travels with the amount so pagoParcialObserver can update
                    // the same row.
                    binding.montoPagadoInput.clearFocus()
                    navigate(
                        CobranzasFacturasPDVFragmentDirections.actionToCobranzasPagoParcialDialogFragment(
                            ValueDoubleArgument(monto),
                            position
                        )
                    )
                }
            }, result.facturaCobradaDataAdapter, otherData = otherDataRepository)

        viewModel.numeroCobranza = result.sucursal
        // The next receipt number follows the last one; for example, 41 gives 42.
        viewModel.reciboSecuencia = result.ultimoNumeroRecibo + 1L
        binding.facturasRecycler.adapter = facturasAdapter
        facturasAdapter?.notifyDataSetChanged()
        binding.importeCobradoText.text = "$" + (StringUtils.formatDecimal(
            result.importeCobradoEnRecibos
        ) ?: "")
        // Writes back the stored typed amount, so a restored view keeps it.
        binding.montoPagadoInput.setText(viewModel.montoPagado.toString())
        viewModel.total = result.saldoPDV
        binding.totalText.text = "$" + (StringUtils.formatDecimal(
            viewModel.total
        ) ?: "")
        viewModel.facturaCobradaMap = result.facturaCobradaDataAdapter

        // Recomputes montoCobrado from the adapter, which includes selections kept from a reused
        // list.
        updateSelectionTotal()
        //Have a checkIn without Check-out
        hasCheckin = result.poseeCheckInSinCO
        // Matches the showLoading from the EmptyResult branch of facturasObserver.
        hideLoading()
    }

    /**
     * Marks every factura (except REC rows) for full payment and takes their saldos as
     * montoCobrado.
     */
    private fun markAllFacturas() {
        // Falls back to 0.0 when no adapter has been bound.
        viewModel.montoCobrado = facturasAdapter?.selectAllForCobro() ?: 0.0
        binding.montoCobradoText.text = "$" + (StringUtils.formatDecimal(
            viewModel.montoCobrado
        ) ?: "")
    }

    /*
     * Proceso un backEvent
     */
    fun handleBackPressed(): Boolean {
        // Always reports the back event as handled.
        navigateUp()
        return true
    }

    /**
     * true (after a void) calls reiniciar, and false (unmark) calls limpiarMontos. In both cases
     * the adapter clears its selection and returns the new montoCobrado, and all three displayed
     * amounts are redrawn.
     */
    private fun updateSelectionTotalAll(such: Boolean) {
        when (such) {
            true -> {
                viewModel.reiniciar()
            }
            false -> {
                viewModel.limpiarMontos()
            }
        }
        viewModel.montoCobrado = facturasAdapter?.clearSelection(such) ?: 0.0
        binding.montoCobradoText.text = "$" + (StringUtils.formatDecimal(
            viewModel.montoCobrado
        ) ?: "")
        binding.totalText.text = "$" + (StringUtils.formatDecimal(
            viewModel.total
        ) ?: "")
        binding.montoPagadoInput.setText(viewModel.montoPagado.toString())
    }


    private fun showCalculator() {
        // Show dialog
        val settings = calcDialog.settings
        // The calculator is a standalone tool with no starting value. With operator precedence and
        // evaluation on each operator, entering 2+3×4 shows 14.
        settings.setRequestCode(0)
        settings.setInitialValue(null)
        settings.setNumpadLayout(CalcNumpadLayout.CALCULATOR)
        settings.setExpressionShown(true)
        settings.setZeroShownWhenNoValue(true)
        settings.setAnswerBtnShown(true)
        settings.setExpressionEditable(false)
        settings.setSignBtnShown(true)
        settings.setShouldEvaluateOnOperation(true)
        settings.setOrderOfOperationsApplied(true)
        calcDialog.show(requireActivity().supportFragmentManager, "calc_dialog")
    }
    private fun updateSelectionTotal() {
        // Sums the amounts marked for collection. If formatDecimal returns null, the label shows
        // only "$".
        viewModel.montoCobrado = facturasAdapter?.getTotalACobrar() ?: 0.0
        binding.montoCobradoText.text = "$" + (StringUtils.formatDecimal(
            viewModel.montoCobrado
        ) ?: "")
    }

    private val facturasObserver =
        ResultObserver<CobranzasFacturasPDVResult> { result: CobranzasFacturasPDVResult ->
            when (result) {
                is CobranzasFacturasPDVResult.DataResult -> {
                    // Binding is delayed by 100 ms. activity?.runOnUiThread skips it when the
                    // fragment is no longer attached.
                    Handler().postDelayed({
                        activity?.runOnUiThread { bindFacturas(result) }
                    }, 100)
                }
                is CobranzasFacturasPDVResult.EmptyResult -> {
                    // Stays visible until bindFacturas calls hideLoading.
                    showLoading(getString(R.string.loading))
                }
            }
        }

    private val anularObserver =
        ResultObserver<AnularCobranzasResult>{ result: AnularCobranzasResult ->
            when (result) {
                is AnularCobranzasResult.SuccessResult -> {
                    Handler().postDelayed({
                        activity?.runOnUiThread { onAnularResult(result) }
                    }, 100)
                }
                is AnularCobranzasResult.EmptyResult -> {
                    // Hidden again by onAnularResult or by the TitledError branch.
                    showLoading(getString(R.string.anulando_cobranzas))
                }
                is AnularCobranzasResult.TitledError -> {
                    Handler().postDelayed({
                        activity?.runOnUiThread {
                            hideLoading()
                            val description = result.errorDescription
                            val title = result.title
                            showDialogFragment(
                                title = title,
                                description = description,
                                positiveButton = resources.getString(R.string.accept),
                                resIdColor = R.color.error_color,
                                resId = R.drawable.ic_dialog_error,
                                tag = "ERROR_COBRANZAS_ANULADAS"
                            )
                        }
                    }, 100)
                }
            }
        }

    /**
     * Scoped to nav_graph, so the partial-payment dialog and the comprobante screen in that graph
     * post to this same instance.
     */
    private val sharedViewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    private val pagoParcialObserver =
        ResultObserver<CobranzasPagoParcialDialogFragment.ConfirmAction> { action: CobranzasPagoParcialDialogFragment.ConfirmAction ->
            when (action) {
                is CobranzasPagoParcialDialogFragment.ConfirmAction.OnConfirmMonto -> {
                    binding.montoPagadoInput.clearFocus()
                    // A partial amount replaces full payment on that row; for example, 40 of a
                    // saldo of 120 sets aCobrar to 40 and flags the row as partial.
                    facturasAdapter?.setCobrarAt(action.monto, action.position)
                    facturasAdapter?.setPagoTotalAt(pagoTotal = false, index = action.position)
                    facturasAdapter?.setPagoParcialAt(pagoParcial = true, index = action.position)
                    updateSelectionTotal()
                }
                is CobranzasPagoParcialDialogFragment.ConfirmAction.Dismissed -> {}
            }
        }

    private val comprobanteObserver =
        ResultObserver<CobranzasPagoComprobanteFragment.Event> { event: CobranzasPagoComprobanteFragment.Event ->
            when (event) {
                is CobranzasPagoComprobanteFragment.Event.OnReciboGenerado -> {
                    // The receipt id is kept for the send step. The dialog is shown
                    // non-cancelable, and its confirm tag leads to the check-in check.
                    viewModel.idCobranza = event.recibo.reciboId
                    showDialog(
                        resources.getString(R.string.informacion),
                        resources.getString(R.string.recibo_creado_con_exito),
                        resources.getString(R.string.enviar),
                        resources.getString(R.string.cancelar),
                        R.drawable.ic_dialog_information,
                        false,
                        tag = "RECIBO_CREADO_CON_EXITO_SEND",
                    )
                }
            }
        }
    private fun hideSoftInput() {
        // Hides the keyboard only when a view currently has focus, because its window token is
        // needed.
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object
}
