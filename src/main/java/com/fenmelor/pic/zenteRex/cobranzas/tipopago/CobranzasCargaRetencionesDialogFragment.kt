/*
 * Shows a dialog for loading the four retention amounts of a collection (IIBB, IVA, Ganancias,
 * SUSS), each paired with a bank picked from a list and that bank's entity looked up in the local
 * bank table. Navigation arguments supply the balance and the bank list, and decide whether an
 * existing entry is edited or a new one is loaded. Picked banks and the total survive recreation
 * through the saved state bundle. Bank picks come back from a separate spinner dialog through the
 * shared view model's bank event, and four text watchers keep the shown total equal to the sum of
 * the fields. On confirm the amounts are checked against the balance, the dialog navigates up and
 * the result goes back through the shared view model.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.DialogCobranzasTipoPagoRetencionesBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasCustomSpinnerBancoDialogFragment
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.showBankSpinnerDialog
import observer.ResultObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CobranzasCargaRetencionesDialogFragment : DialogFragment() {
    private lateinit var binding: DialogCobranzasTipoPagoRetencionesBinding
    /**
     * Scoped to the navigation graph, so this dialog, the bank spinner dialog and the screen that
     * opened them all share one instance; bank picks and confirmed entries travel through it.
     */
    private val viewModel by navGraphViewModels<CobranzasSharedViewModel>(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * The entry being edited, taken from the navigation arguments; null means a new entry is being
     * loaded. This nullness decides the edit flag sent on confirm, the balance rule in
     * isWithinSaldo and how onViewCreated fills the fields.
     */
    private var adapter: CobranzasCargaRetencionesAdapter? = null
    /**
     * Position of the edited entry, passed back unchanged on confirm so the receiver knows which
     * entry to replace.
     */
    private var editPosition = -1
    /**
     * Bank names offered by the spinner; the first one is the default for every retention type not
     * yet picked when a new entry is loaded.
     */
    private var bancos: Array<String> = arrayOf()
    /**
     * Sum of the four amount fields as last computed. It is shown as the total, saved on rotation,
     * and replaced by the edited entry's amount when editing.
     */
    private var total = 0.0
    private var saldo = 0.0
    /**
     * Comes from the soloACuenta argument; when true, isWithinSaldo accepts any amount.
     */
    private var readOnly = false

    /**
     * Each bank name and entity pair belongs to one retention type. An empty name and -1 mean
     * nothing picked yet. The entity is filled later by an asynchronous lookup.
     */
    private var bancoIIBB = ""
    private var entidadIIBB = -1
    private var bancoIVA = ""
    private var entidadIVA = -1
    private var bancoGanancias = ""
    private var entidadGanancias = -1
    private var bancoSUSS = ""
    private var entidadSUSS = -1

    // Looks up the bank entity of the selected bank and stores it for the given retention type
    fun setEntidadBancaria(bancoSel: String?, cre: CobranzasRetencionesEnum?) {
        // The lookup is a suspend DAO call, so it runs in a coroutine and the entity field changes
        // only when the lookup finishes, not when this method returns.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                when (cre) {
                    CobranzasRetencionesEnum.IIBB -> setEntidadIIBB(getEntidad(bancoSel))
                    CobranzasRetencionesEnum.IVA -> setEntidadIVA(getEntidad(bancoSel))
                    CobranzasRetencionesEnum.GANANCIAS -> setEntidadGanancias(getEntidad(bancoSel))
                    CobranzasRetencionesEnum.SUSS -> setEntidadSUSS(getEntidad(bancoSel))
                    else -> {}
                }
            }
        }
    }

    /**
     * Carries a confirmed entry, whether it replaces an existing one, and the position it
     * replaces.
     */
    sealed class Event {
        data class OnConfirmMonto(
            val cargaRetencionesAdapter: CobranzasCargaRetencionesAdapter,
            val edit: Boolean,
            val editPosition: Int
        ) : Event()

        object Empty : Event()
    }

    /**
     * Receives bank picks from the spinner dialog through viewModel.bancoEvent, registered in
     * onViewCreated. Each pick stores the name, starts the entity lookup and shows the name in the
     * view tied to that type: IIBB in labelRetention, IVA in valueTotal, Ganancias in labelTotal,
     * SUSS in valueRetention. Confirm reads the bank names back from these same views, so this
     * mapping must stay in step with the one used there and in onViewCreated.
     */
    private val spinnerEvents = ResultObserver<CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent> { event ->
        when (event) {
            is CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent.OnSpinnerBancoClick -> {
                val bancoSel = event.banco
                when (event.retencionesEnum) {
                    CobranzasRetencionesEnum.IIBB -> {
                        bancoIIBB = bancoSel
                        setEntidadBancaria(bancoSel, CobranzasRetencionesEnum.IIBB)
                        binding.labelRetention.text = bancoIIBB
                    }
                    CobranzasRetencionesEnum.IVA -> {
                        bancoIVA = bancoSel
                        setEntidadBancaria(bancoSel, CobranzasRetencionesEnum.IVA)
                        binding.valueTotal.text = bancoIVA
                    }
                    CobranzasRetencionesEnum.GANANCIAS -> {
                        bancoGanancias = bancoSel
                        setEntidadBancaria(bancoSel, CobranzasRetencionesEnum.GANANCIAS)
                        binding.labelTotal.text = bancoGanancias
                    }
                    CobranzasRetencionesEnum.SUSS -> {
                        bancoSUSS = bancoSel
                        setEntidadBancaria(bancoSel, CobranzasRetencionesEnum.SUSS)
                        binding.valueRetention.text = bancoSUSS
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sizes the window from the display size. For example, on a 1080x2400 display with factor
     * 0.95, a tall layout gets 1026x1920 and a short one gets 1026 wide with wrapped height. Does
     * nothing while the dialog has no window.
     */
    private fun setDialogSize(widthFactor: Double, tallLayout: Boolean) {
        dialog?.window?.let { window ->
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            val width = size.x
            val height = size.y
            val wt = width * widthFactor
            val ht = height * 0.80
            if (tallLayout)
                window.setLayout(wt.toInt(), ht.toInt())
            else
                window.setLayout(wt.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Looks the bank up by its name in the local table; a null name is searched as an empty
     * string.
     */
    private suspend fun getEntidad(s: String?): Int {
        val r = MyApp.getInstance().bancoDao
        val b = r.getByNombre(s.orEmpty())
        // -1 is the "no entity" value used throughout; an unknown or null bank name also ends up
        // here.
        return b?.entidad ?: -1
    }

    fun setEntidadIIBB(entidad: Int) {
        entidadIIBB = entidad
    }

    fun setEntidadIVA(entidad: Int) {
        entidadIVA = entidad
    }

    fun setEntidadGanancias(entidad: Int) {
        entidadGanancias = entidad
    }

    fun setEntidadSUSS(entidad: Int) {
        entidadSUSS = entidad
    }

    fun setTotal(value: Double) {
        total = value
    }

    fun getTotal(): Double {
        return total
    }

    /**
     * Shows a warning over this dialog; closing it leaves the retention dialog open with its
     * fields unchanged.
     */
    fun showMessage(message: String) {
        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(R.string.dialog_advertencia_title)
            message(text = message)
            cancelable(true)
            cancelOnTouchOutside(true)
            icon(R.drawable.ic_warning_alert_dialog)
            positiveButton(R.string.ok)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DialogCobranzasTipoPagoRetencionesBinding.inflate(inflater, container, false)
        // Window features must be requested before content is added, which is why this happens
        // here during view creation. The transparent background lets the layout's own shape show.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and outside touches do not close the dialog; it closes only through confirm,
        // titleText or iconCash.
        isCancelable = false

        // Without arguments the defaults stay: no entry being edited, a balance of zero and an
        // empty bank list.
        arguments?.let {
            val args = CobranzasCargaRetencionesDialogFragmentArgs.fromBundle(it)
            adapter = args.toEdit
            editPosition = args.editPosition
            saldo = args.saldoDoubleArgument.value
            bancos = args.bancoList
            readOnly = args.soloACuenta
        }

        return binding.root
    }

    /**
     * The keys written here must match the ones read back in onViewCreated; the Ganancias entity
     * uses the key "entidadGANSel".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("bancoIIBBSel", bancoIIBB)
        outState.putInt("entidadIIBBSel", entidadIIBB)

        outState.putString("bancoIVASel", bancoIVA)
        outState.putInt("entidadIVASel", entidadIVA)

        outState.putString("bancoGananciasSel", bancoGanancias)
        outState.putInt("entidadGANSel", entidadGanancias)

        outState.putString("bancoSUSSSel", bancoSUSS)
        outState.putInt("entidadSUSSSel", entidadSUSS)

        outState.putDouble("importeCalculadoTotal", total)
    }

    override fun onStart() {
        super.onStart()
        // tallLayout is shared by every instance through the companion object, so whatever value
        // was set before the dialog starts decides its height.
        setDialogSize(0.95, tallLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before any restore or defaulting below, so picks made in the spinner reach
        // spinnerEvents for as long as this view lives.
        viewModel.observeState(viewLifecycleOwner, viewModel.bancoEvent, spinnerEvents)
        binding.hintAmount.text = getString(R.string.saldo_) + " $" + (NumberUtils.formatAmount(saldo) ?: "")

        // With no saved state every pair falls back to empty and -1 and the total to 0.0. After a
        // rotation the previously picked banks, entities and total come back.
        bancoIIBB = "${savedInstanceState?.getString("bancoIIBBSel") ?: ""}"
        entidadIIBB = savedInstanceState?.getInt("entidadIIBBSel") ?: -1
        bancoIVA = "${savedInstanceState?.getString("bancoIVASel") ?: ""}"
        entidadIVA = savedInstanceState?.getInt("entidadIVASel") ?: -1
        bancoGanancias = "${savedInstanceState?.getString("bancoGananciasSel") ?: ""}"
        entidadGanancias = savedInstanceState?.getInt("entidadGANSel") ?: -1
        bancoSUSS = "${savedInstanceState?.getString("bancoSUSSSel") ?: ""}"
        entidadSUSS = savedInstanceState?.getInt("entidadSUSSSel") ?: -1
        total = savedInstanceState?.getDouble("importeCalculadoTotal") ?: 0.0

        // When editing, the entry's values fill the dialog, except a bank picked before a rotation,
        // which keeps its restored name and entity.
        if (adapter != null) {
            // The fields are filled here, before the text watchers are attached further down, so
            // these setText calls do not recompute the total; the total instead comes from the
            // entry's monto a few lines below.
            binding.hintAmount.text = "${getString(R.string.edicion_)} $" + (NumberUtils.formatAmount(adapter?.monto) ?: "")
            binding.referenceInput.setText(adapter?.IIBB.toString())
            binding.labelRetention.text = bancoIIBB.ifEmpty { adapter?.bancoIIBB }
            binding.bankInput.setText(adapter?.IVA.toString())
            binding.valueTotal.text = bancoIVA.ifEmpty { adapter?.bancoIVA }
            binding.gananciasInput.setText(adapter?.ganancias.toString())
            binding.labelTotal.text = bancoGanancias.ifEmpty { adapter?.bancoGanancias }
            binding.dateInput.setText(adapter?.SUSS.toString())
            binding.valueRetention.text = bancoSUSS.ifEmpty { adapter?.bancoSUSS }

            // An entity is taken from the entry only when no bank was restored for that type. This
            // keeps a name restored after rotation together with its restored entity.
            if (bancoIIBB.isEmpty()) entidadIIBB = adapter?.entidadBancariaIIBB ?: -1
            if (bancoGanancias.isEmpty()) entidadGanancias = adapter?.entidadBancariaGAN ?: -1
            if (bancoIVA.isEmpty()) entidadIVA = adapter?.entidadBancariaIVA ?: -1
            if (bancoSUSS.isEmpty()) entidadSUSS = adapter?.entidadBancariaSUSS ?: -1

            // Replaces any total restored from saved state with the edited entry's amount.
            total = adapter?.monto ?: 0.0
        } else {
            // For a new entry, every type without a restored pick defaults to the first bank, and
            // its entity is looked up asynchronously. When the bank list is empty and nothing was
            // picked, "(vacío)" is shown and the entity stays -1. Confirm then reads that text as
            // the bank name.
            if (bancoIIBB.isEmpty() && bancos.isNotEmpty()) {
                binding.labelRetention.text = bancos[0]
                setEntidadBancaria(bancos[0], CobranzasRetencionesEnum.IIBB)
            }
            else {
                if (bancoIIBB.isNotEmpty()) binding.labelRetention.text = bancoIIBB
                else binding.labelRetention.text = "(vacío)"
            }
            if (bancoIVA.isEmpty() && bancos.isNotEmpty()) {
                binding.valueTotal.text = bancos[0]
                setEntidadBancaria(bancos[0], CobranzasRetencionesEnum.IVA)
            }
            else {
                if (bancoIVA.isNotEmpty()) binding.valueTotal.text = bancoIVA
                else binding.valueTotal.text = "(vacío)"
            }
            if (bancoGanancias.isEmpty() && bancos.isNotEmpty()) {
                binding.labelTotal.text = bancos[0]
                setEntidadBancaria(bancos[0], CobranzasRetencionesEnum.GANANCIAS)
            }
            else {
                if (bancoGanancias.isNotEmpty()) binding.labelTotal.text = bancoGanancias
                else binding.labelTotal.text = "(vacío)"
            }
            if (bancoSUSS.isEmpty() && bancos.isNotEmpty()) {
                binding.valueRetention.text = bancos[0]
                setEntidadBancaria(bancos[0], CobranzasRetencionesEnum.SUSS)
            }
            else {
                if (bancoSUSS.isNotEmpty()) binding.valueRetention.text = bancoSUSS
                else binding.valueRetention.text = "(vacío)"
            }
        }
        binding.valueNet.text = getString(R.string.total_) + " $" + (NumberUtils.formatAmount(total) ?: "")

        // Each panel opens the bank spinner for one retention type. The choice comes back later
        // through spinnerEvents, not as a return value.
        binding.panelCard.setOnClickListener {
            showBankSpinnerDialog(this, bancos, CobranzasRetencionesEnum.IIBB)
        }
        binding.panelCheck.setOnClickListener {
            showBankSpinnerDialog(this, bancos, CobranzasRetencionesEnum.IVA)
        }
        binding.panelCash.setOnClickListener {
            showBankSpinnerDialog(this, bancos, CobranzasRetencionesEnum.GANANCIAS)
        }
        binding.panelBank.setOnClickListener {
            showBankSpinnerDialog(this, bancos, CobranzasRetencionesEnum.SUSS)
        }

        //Dos botones
        binding.confirmButton.setOnClickListener {
            // Blank checks and parsed amounts are taken separately: a field can be non-blank yet
            // parse to zero or less.
            val isIIBBNotEmpty = binding.referenceInput.text.toString().isNotBlank()
            val isIVANotEmpty = binding.bankInput.text.toString().isNotBlank()
            val isGananciasNotEmpty = binding.gananciasInput.text.toString().isNotBlank()
            val isSussNotEmpty = binding.dateInput.text.toString().isNotBlank()

            val montoIIBB = NumberUtils.parseAmount(binding.referenceInput.text.toString())
            val montoIVA = NumberUtils.parseAmount(binding.bankInput.text.toString())
            val montoGanancias = NumberUtils.parseAmount(binding.gananciasInput.text.toString())
            val montoSuss = NumberUtils.parseAmount(binding.dateInput.text.toString())
            val sumaReferenciasMs = montoIIBB!! + montoIVA!! + montoGanancias!! + montoSuss!!

            // The warning appears only when all four fields are non-blank and every one of them is
            // zero or negative. Any other mix goes on to the balance check.
            if (isIIBBNotEmpty && montoIIBB <= 0 &&
                isIVANotEmpty && montoIVA <= 0 &&
                isGananciasNotEmpty && montoGanancias <= 0 &&
                isSussNotEmpty && montoSuss <= 0
            ) {
                showMessage(getString(R.string.warning_msg_monto_menor_o_igual_a_cero))
            } else {
                // Both sides are rounded to two decimals before comparing, so floating-point noise
                // in the sum does not trip the check. For example, fields 0.1 and 0.2 sum to
                // 0.30000000000000004, which rounds to 0.3 and passes against a balance of 0.30.
                if (!isWithinSaldo(NumberUtils.roundTo(sumaReferenciasMs, 2), NumberUtils.roundTo(saldo, 2))) {
                    //run if not isWithinSaldo
                    showMessage(getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual))
                } else {
                    // When no amount is positive, no entry is sent; the dialog leaves the same way
                    // as the cancel paths. Otherwise an entry is built from the four amounts, the
                    // bank names shown in the labels and the entities known at this moment.
                    if (!(montoIIBB > 0 || montoIVA > 0 || montoGanancias > 0 || montoSuss > 0)) {
                        navigateUpMain(this)
                        viewModel.openNuevaRetencion()
                    }
                    else {
                        navigateUpMain(this)
                        viewModel.openEditarRetencion(
                            CobranzasCargaRetencionesAdapter(
                                montoIIBB,
                                binding.labelRetention.text.toString(),
                                entidadIIBB,
                                montoIVA,
                                binding.valueTotal.text.toString(),
                                entidadIVA,
                                montoGanancias,
                                binding.labelTotal.text.toString(),
                                entidadGanancias,
                                montoSuss,
                                binding.valueRetention.text.toString(),
                                entidadSUSS
                            ),
                            adapter != null,
                            editPosition
                        )
                    }
                }

            }
        }
        // titleText and iconCash both act as cancel: they navigate up and reopen the new-retention
        // flow without sending any amounts.
        binding.titleText.setOnClickListener {
            navigateUpMain(this)
            viewModel.openNuevaRetencion()
        }

        binding.iconCash.setOnClickListener {
            navigateUpMain(this)
            viewModel.openNuevaRetencion()
        }

        // Each of the four watchers recomputes the whole total from all four fields, so the result
        // does not depend on which field changed. Text that fails isValidAmount counts as 0. For
        // example, "100", "", "50.5" and "abc" give a total of 150.5.
        binding.referenceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val rDouble1 = if (!NumberUtils.isValidAmount(s.toString())) 0.0 else s.toString()
                    .toDouble()
                val rDouble2 =
                    if (!NumberUtils.isValidAmount(binding.bankInput.text.toString())) 0.0 else binding.bankInput.text.toString()
                        .toDouble()
                val rDouble3 =
                    if (!NumberUtils.isValidAmount(binding.gananciasInput.text.toString())) 0.0 else binding.gananciasInput.text.toString()
                        .toDouble()
                val rDouble4 =
                    if (!NumberUtils.isValidAmount(binding.dateInput.text.toString())) 0.0 else binding.dateInput.text.toString()
                        .toDouble()

                setTotal(rDouble1 + rDouble2 + rDouble3 + rDouble4)
                binding.valueNet.text =
                    getString(R.string.total_) + " $" + (NumberUtils.formatAmount(getTotal()) ?: "")
            }
        })

        binding.bankInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val rDouble1 = if (!NumberUtils.isValidAmount(s.toString())) 0.0 else s.toString()
                    .toDouble()
                val rDouble2 =
                    if (!NumberUtils.isValidAmount(binding.referenceInput.text.toString())) 0.0 else binding.referenceInput.text.toString()
                        .toDouble()
                val rDouble3 =
                    if (!NumberUtils.isValidAmount(binding.gananciasInput.text.toString())) 0.0 else binding.gananciasInput.text.toString()
                        .toDouble()
                val rDouble4 =
                    if (!NumberUtils.isValidAmount(binding.dateInput.text.toString())) 0.0 else binding.dateInput.text.toString()
                        .toDouble()

                setTotal(rDouble2 + rDouble1 + rDouble3 + rDouble4)
                binding.valueNet.text =
                    getString(R.string.total_) + " $" + (NumberUtils.formatAmount(getTotal()) ?: "")
            }
        })

        binding.gananciasInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val rDouble1 = if (!NumberUtils.isValidAmount(s.toString())) 0.0 else s.toString()
                    .toDouble()
                val rDouble2 =
                    if (!NumberUtils.isValidAmount(binding.referenceInput.text.toString())) 0.0 else binding.referenceInput.text.toString()
                        .toDouble()
                val rDouble3 =
                    if (!NumberUtils.isValidAmount(binding.bankInput.text.toString())) 0.0 else binding.bankInput.text.toString()
                        .toDouble()
                val rDouble4 =
                    if (!NumberUtils.isValidAmount(binding.dateInput.text.toString())) 0.0 else binding.dateInput.text.toString()
                        .toDouble()

                setTotal(rDouble2 + rDouble3 + rDouble1 + rDouble4)
                binding.valueNet.text =
                    getString(R.string.total_) + " $" + (NumberUtils.formatAmount(getTotal()) ?: "")
            }
        })

        binding.dateInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val rDouble1 = if (!NumberUtils.isValidAmount(s.toString())) 0.0 else s.toString()
                    .toDouble()
                val rDouble2 =
                    if (!NumberUtils.isValidAmount(binding.referenceInput.text.toString())) 0.0 else binding.referenceInput.text.toString()
                        .toDouble()
                val rDouble3 =
                    if (!NumberUtils.isValidAmount(binding.bankInput.text.toString())) 0.0 else binding.bankInput.text.toString()
                        .toDouble()
                val rDouble4 =
                    if (!NumberUtils.isValidAmount(binding.gananciasInput.text.toString())) 0.0 else binding.gananciasInput.text.toString()
                        .toDouble()

                setTotal(rDouble2 + rDouble3 + rDouble4 + rDouble1)
                binding.valueNet.text =
                    getString(R.string.total_) + " $" + (NumberUtils.formatAmount(getTotal()) ?: "")
            }
        })

        // A decimal numeric keyboard with no sign flag, so a minus sign cannot be typed from it.
        binding.referenceInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.bankInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.gananciasInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.dateInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    }

    //region HELPERS
    // When editing, the amount of the edited entry is added back to the available balance
    fun isWithinSaldo(montoReferencia: Double, saldo: Double): Boolean {
        // Passing example when editing: the entry's monto is 200 and the balance is 300, so a new
        // sum of 450 is accepted because 450 <= 500. For a new entry the same 450 would be
        // rejected.
        return if (readOnly) {
            true
        } else {
            if (adapter != null) montoReferencia <= (adapter?.monto ?: 0.0) + saldo else montoReferencia <= saldo
        }
    }

    companion object {
        /**
         * Read in onStart to choose between a height of 80% of the display and wrapped content.
         */
        var tallLayout = false
    }

}
