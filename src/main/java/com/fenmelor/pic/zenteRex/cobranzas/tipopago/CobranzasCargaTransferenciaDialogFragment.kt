/*
 * Collects or edits one bank-transfer payment (bank, operation number, amount and note) in a
 * non-cancelable dialog. Navigation arguments supply the balance, the bank list, a partial-payment
 * flag, an optional entry to edit and an optional fixed entity. onViewCreated fills the fields and
 * looks up the bank's entity number from the database on the main dispatcher. Bank picks come back
 * through the shared view model's bancoEvent, and the chosen bank name survives configuration
 * changes in the saved state. Confirming checks the amount and operation number, navigates up and
 * passes a new adapter to openEditarTransferencia. Cancel and close call openNuevaTransferencia
 * instead.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.CobranzasCargaTransferenciaBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasCustomSpinnerBancoDialogFragment.BancoSpinnerEvent
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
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

class CobranzasCargaTransferenciaDialogFragment : DialogFragment() {
    private lateinit var binding: CobranzasCargaTransferenciaBinding

    private var bancoSeleccionado = ""

    /**
     * Scoped to nav_graph, so the bank spinner dialog and the screen that opened this one share
     * this instance and its events.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Balance limit for the amount. When an entry is being edited, that entry's own monto is added
     * on top of it.
     */
    var saldo = 0.0

    var pagoParcial = false

    /**
     * Entity number of the chosen bank, filled in by getEntidad. It is -1 when no bank matches and
     * null until a lookup finishes, unless entidadInicial provides it.
     */
    var entidad: Int? = null

    /**
     * A non-null value means an existing entry is being edited; onConfirmClick sends that fact to
     * the view model.
     */
    var adapter : CobranzasCargaTransferenciaAdapter? = null
        private set

    private var editPosition = -1

    /**
     * -1 means no fixed entity. Any other value locks the bank selector and shows the name found
     * for that entity.
     */
    private var entidadInicial = -1

    companion object {
        /**
         * Lives on the companion, so every instance shares it; onStart reads it to choose the
         * dialog height.
         */
        var editMode = false
    }

    private var bancos = emptyArray<String>()

    sealed class Event {
        object Dismiss : Event()
        // Holds the built adapter, whether it replaces an existing entry, and the position of that
        // entry.
        data class OnConfirmMonto(
            val cargaTransferenciaAdapter: CobranzasCargaTransferenciaAdapter,
            val edit: Boolean,
            val editPosition: Int
        ) : Event()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CobranzasCargaTransferenciaBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not close the dialog, so only its buttons leave it.
        isCancelable = false
        arguments?.let{
            val args = CobranzasCargaTransferenciaDialogFragmentArgs.fromBundle(it)
            adapter = args.toEdit
            editPosition = args.editPosition
            saldo = args.saldoDoubleArgument.value
            bancos = args.bancoList
            pagoParcial = args.soloACuenta
            entidadInicial = args.referenciaEntidad
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cargaBancoSel", bancoSeleccionado)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeState(viewLifecycleOwner, viewModel.bancoEvent, bancoEvents)

        binding.tvSaldo.text = getString(R.string.saldo_) + " $" + (NumberUtils.format(saldo) ?: "")

        // Restores a bank picked before a configuration change; in edit mode it replaces the
        // entry's bank.
        bancoSeleccionado = savedInstanceState?.getString("cargaBancoSel") ?: ""
        adapter?.let {
            binding.tvSaldo.text = getString(R.string.edicion_) + " $" + (NumberUtils.format(it.monto) ?: "")
            binding.etNumeroOperacion.setText(it.operacionNumero)
            // %.2f uses the default locale and may write a comma, so the replace turns "12,50"
            // into "12.50" for the decimal field.
            binding.etMonto.setText(String.format("%.2f", it.monto).replace(",", "."))
            binding.etObservacion.setText(it.observacion)
            // The entry's own bank is used only when no bank was restored from saved state; the
            // chosen name is then looked up to set entidad.
            bancoSeleccionado.ifEmpty { it.nombreBanco }?.let {nb ->
                setEntidadBancaria(nb)
            }

            // With a fixed entity, the label shows the name found by the entry's referenciaEntidad
            // instead of the stored name.
            if (entidadInicial != -1) {
                initTransferenciaBancariaCustom(it.referenciaEntidad)
            } else {
                binding.tvBanco.setText(bancoSeleccionado.ifEmpty { it.nombreBanco })
            }

        } ?: run {

            if (entidadInicial != -1) {
                entidad = entidadInicial
                initTransferenciaBancariaCustom(entidadInicial)
            } else if (bancoSeleccionado.isEmpty() && bancos.isNotEmpty()) {
                binding.tvBanco.setText(bancos[0])
                setEntidadBancaria(bancos[0])
            }
            else if (bancoSeleccionado.length > 0) {
                binding.tvBanco.setText(bancoSeleccionado)
                setEntidadBancaria(bancoSeleccionado)
            }
            else {
                // No bank is available, so this placeholder is shown and entidad stays null.
                binding.tvBanco.setText("(vacío)")
            }

        }

        binding.btnConfirmar.setOnClickListener(::onConfirmClick)
        binding.btnCancelar.setOnClickListener(::onCancelClick)
        binding.btnCerrar.setOnClickListener(::onDismissClick)
        binding.btnSeleccionarBanco.setOnClickListener(::onSelectBancoClick)

        // Tapping the start drawable fills in the maximum allowed amount
        binding.etMonto.setOnTouchListener { _, event ->
            val floatValue = event.x
            // Compares the touch x with the width of the left compound drawable. A tap inside it
            // fills in the maximum amount: with saldo 100 while editing an entry of 40, the field
            // gets "140.00". Returning true consumes the touch.
            if (floatValue <= binding.etMonto.compoundDrawables[0].bounds.width()) {
                val montoPresp = adapter?.let { saldo + it.monto } ?: saldo
                binding.etMonto.setText(String.format("%.2f", montoPresp).replace(",","."))
                true
            } else {
                false
            }
        }

        binding.etMonto.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The visible-password variation without suggestions keeps the keyboard from
        // autocorrecting the operation number.
        binding.etNumeroOperacion.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

    }

    override fun onStart() {
        super.onStart()
        // editMode true gives 95% width and 80% height; false gives 95% width and wraps the
        // height. A 1080x2340 screen in edit mode gives 1026x1872.
        this.setDialogSize(0.95, editMode)
    }

    private fun onConfirmClick(view: View) {

        // A blank field skips the zero warning. If validateMonto accepts it, control reaches the
        // empty-field branch, which just closes the dialog.
        val montoVacio = binding.etMonto.text.toString().isBlank()
        var monto = NumberUtils.parseDouble(binding.etMonto.text.toString())

        if (!montoVacio && monto <= 0 ) {
            showWarning(
                getString(R.string.warning_msg_monto_menor_o_igual_a_cero),
            )
        }
        else if (validateMonto(NumberUtils.round(monto,2), NumberUtils.round(saldo,2))) {

            if (monto > 0 && validateNumeroOperacion()) {

                navigateUpMain(this)

                val adapter = CobranzasCargaTransferenciaAdapter(
                        binding.tvBanco.text.toString(),
                        binding.etNumeroOperacion.text.toString(),
                        monto,
                        binding.etObservacion.text.toString(),
                        entidad,
                        entidadInicial
                )
                // The second argument is true only when editing. For a new entry, editPosition
                // stays -1 unless the arguments set it.
                viewModel.openEditarTransferencia(adapter, this.adapter != null, this.editPosition)
            }
            else if (binding.etMonto.text.isNullOrEmpty()) {
                navigateUpMain(this)
                viewModel.openNuevaTransferencia()
            }

        } else {
            showWarning(
                getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual)
            )
        }
    }

    private fun onCancelClick(view: View) {
        navigateUpMain(this)
        viewModel.openNuevaTransferencia()
    }

    private fun onDismissClick(view: View) {
        navigateUpMain(this)
        viewModel.openNuevaTransferencia()
    }

    private fun onSelectBancoClick(view: View) {
        // The picked bank does not come back from this call; it arrives later as a
        // BancoSpinnerEvent in onBancoEvent.
        showBankSpinnerDialog (
                this,
                bancos,
                CobranzasRetencionesEnum.NOTHING
        )
    }

    private fun setDialogSize(windowPercentage: Double, edit: Boolean) {
        val window: Window? = dialog?.window
        val size = Point()
        if (window != null) {
            window.windowManager.defaultDisplay.getSize(size)
            val width: Int = size.x
            val height: Int = size.y
            when (edit) {
                true-> window.setLayout(((width * windowPercentage).toInt()), ((height  * .8).toInt()))
                false-> window.setLayout(((width * windowPercentage).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT )
            }
            window.setGravity(Gravity.CENTER )
        }
    }

    private fun setEntidadBancaria(bancoSel: String) {
        // The database lookup suspends inside a Main-dispatcher coroutine. When it returns, the
        // progress indicator is hidden and the confirm button that onBancoEvent disabled is
        // enabled again.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                entidad = getEntidad(bancoSel)
                binding.progressBanco.visibility = View.GONE
                binding.btnConfirmar.isEnabled = true
            }
        }
    }

    private suspend fun getNombreBancoByEntidad(entidad: Int?): String {
        // A null entity is looked up as -1, and a bank that is not found yields an empty name.
        return MyApp.getInstance().bancoDao.getByEntidad(entidad ?: -1)?.nombre ?: ""
    }

    private suspend fun getEntidad(s: String): Int {
        // A name with no matching bank yields -1, and that value is stored in entidad.
        return MyApp.getInstance().bancoDao.getByNombre(s)?.entidad ?: -1
    }

    /**
     * Registered in onViewCreated through observeState, tied to the view lifecycle owner.
     */
    private val bancoEvents = ResultObserver(::onBancoEvent)

    private fun onBancoEvent(event: BancoSpinnerEvent) {
        when (event) {
            is BancoSpinnerEvent.OnSpinnerBancoClick -> {
                bancoSeleccionado = event.banco
                binding.tvBanco.setText(bancoSeleccionado)

                // Confirm stays disabled while the new bank's entity is being looked up, so the
                // adapter cannot be built with the old entity.
                binding.progressBanco.visibility = View.VISIBLE
                binding.btnConfirmar.isEnabled = false

                setEntidadBancaria(bancoSeleccionado)
            }
        }
    }

    private fun validateNumeroOperacion(): Boolean {

        if (binding.etNumeroOperacion.text.isNotEmpty()) {
            return true
        }
        showWarning(
            getString(R.string.carga_tipo_transferencia_num_operacion_obligatorio),
        )

        return false
    }

    @SuppressLint("CheckResult")
    fun showWarning(message: String) {
        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR)
            .title(R.string.dialog_advertencia_title)
            .message(text = message)
            .cancelable(true)
            .cancelOnTouchOutside(true)
            .icon(R.drawable.ic_warning_alert_dialog)
            .positiveButton(R.string.ok)
            .show()
    }

    /**
     * pagoParcial turns off the limit entirely. Otherwise, with saldo 100 while editing an entry
     * of 40, an amount of 140 passes and 140.01 fails.
     */
    fun validateMonto(monto: Double, saldo: Double): Boolean {

        if (pagoParcial) {
            return true
        }

        return adapter?.let {
            monto <= saldo + it.monto
        } ?: (monto <= saldo)
    }

    private fun initTransferenciaBancariaCustom(entidad: Int?) {

        // With a fixed entity, the bank cannot be changed, so the selector is hidden and its
        // button is disabled.
        binding.bancoSelectorIndicator.visibility = View.GONE
        binding.btnSeleccionarBanco.isEnabled = false

        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Main) {
                binding.tvBanco.setText(getNombreBancoByEntidad(entidad))
            }
        }
    }

}
