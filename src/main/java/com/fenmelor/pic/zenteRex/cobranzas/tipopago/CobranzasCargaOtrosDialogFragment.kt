/*
 * Shows a non-cancelable dialog for entering or editing the amount and note of one payment entry
 * against an outstanding balance. onCreateView reads the balance, any entry being edited, its
 * position, the payment code and description, and a balance-skip flag from the navigation
 * arguments. onViewCreated fills the fields and wires the buttons and a tap shortcut on the amount
 * field. onConfirmClick validates the input, and each path that closes the dialog navigates up
 * before calling the shared view model.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.DialogMontoObservacionBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum

class CobranzasCargaOtrosDialogFragment  : DialogFragment() {

    private lateinit var binding: DialogMontoObservacionBinding

    /**
     * Balance the entered amount is checked against; stays 0.0 when the fragment has no arguments.
     */
    private var saldo: Double = 0.0

    /**
     * Scoped to the nav_graph back stack entry, so other destinations in that graph get this same
     * view model instance.
     */
    @get:JvmName("sharedViewModel")
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Non-null means an existing entry is being edited; its amount is added back to the balance
     * when computing the allowed maximum.
     */
    private var adapter: CobranzasCargaOtrosAdapter? = null
    /**
     * Taken from soloACuenta; when true, isAmountValid accepts any amount.
     */
    private var skipSaldoCheck = false

    /**
     * Stays -1 without arguments and is passed unchanged to editCargaOtros.
     */
    private var editPosition: Int = -1
    private var codigoValor: String = ""
    private var descripcionValor: String = ""

    sealed class ConfirmResult {
        data class OnConfirmMonto(
            val cargaOtrosAdapter: CobranzasCargaOtrosAdapter, val edit: Boolean,
            val editPosition: Int, val codigoValor: String, val descripcionValor: String
        ) : ConfirmResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogMontoObservacionBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // the three buttons.
        isCancelable = false

        arguments?.let {
            saldo = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).saldoDoubleArgument.value
            adapter = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).toEdit
            editPosition = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).editPosition
            codigoValor = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).codigoValor
            descripcionValor = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).descripcionValor
            skipSaldoCheck = CobranzasCargaOtrosDialogFragmentArgs.fromBundle(it).soloACuenta
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 95% of the screen; the static fullHeight flag decides between 80% height and
        // wrap-content height.
        setDialogSize(0.95, fullHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitulo.text = descripcionValor
        binding.tvSaldo.text = "${resources.getString(R.string.saldo_)} $${NumberUtils.format(saldo) ?: ""}"

        if (adapter != null) {
            // In edit mode the balance label is replaced by the amount of the entry being edited.
            binding.tvSaldo.text = "${resources.getString(R.string.edicion_)} $${NumberUtils.format(adapter?.monto) ?: ""}"
            // The comma-to-dot swap keeps a dot separator under comma locales, e.g. 1234.5 formats
            // as "1234,50" and becomes "1234.50".
            binding.etMonto.setText("%.2f".format(adapter?.monto ?: 0.0).replace(",", "."))
            binding.etObservacion.setText(adapter?.observacion)
        }
        binding.btnConfirmar.setOnClickListener(::onConfirmClick)
        binding.btnCancelar.setOnClickListener(::onCancelClick)
        binding.btnCerrar.setOnClickListener(::onCloseClick)
        // Tapping the left drawable fills in the full available amount
        binding.etMonto.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                val DRAWABLE_LEFT = 0

                // A touch is treated as hitting the left drawable when its x is within that
                // drawable's width. Returning true consumes the event. Example: editing an entry
                // of 50 with a balance of 30 fills in 80.00.
                return if (event?.x!! <= binding.etMonto.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {
                    val saldoMonto = if (adapter != null) (adapter?.monto ?: 0.0) + saldo else saldo

                    binding.etMonto.setText("%.2f".format(saldoMonto).replace(",", "."))
                    true
                } else {
                    false
                }
            }
        })
        binding.etMonto.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    private fun onConfirmClick(v: View) {
        val montoIngresado = binding.etMonto.text.toString()
        val montoVacio = montoIngresado.isBlank()

        val monto = com.fenmelor.pic.util.NumberUtils.parse(montoIngresado)

        // Blank input is not an error here; only a non-blank amount of zero or less is rejected.
        if (!montoVacio && monto <= 0){
            showWarning(resources.getString(R.string.warning_msg_monto_menor_o_igual_a_cero))
        } else {
            // Both values are passed through NumberUtils.round to two places before comparison.
            if (isAmountValid( com.fenmelor.pic.util.NumberUtils.round(monto, 2), com.fenmelor.pic.util.NumberUtils.round(saldo, 2))) {
                // For the OTROS payment code, a non-blank amount requires a note.
                if (codigoValor == CobranzaTipoPagoEnum.OTROS.codigo && !montoVacio){
                    if (binding.etObservacion.text.toString().isEmpty()) {
                        showWarning(getString(R.string.carga_tipo_otros_observacion_obligatoria))
                        return
                    }

                    // Also rejects a note that contains only whitespace.
                    if (binding.etObservacion.text.toString().isBlank()) {
                        showWarning(getString(R.string.carga_tipo_otros_observacion_obligatoria))
                        return
                    }
                }

                // Navigates up before notifying the view model, and the same order is used in the
                // cancel and close handlers.
                navigateUpMain()

                if (!montoVacio) {
                    // The edit flag is true only when an existing entry was passed in, and the
                    // note is trimmed before it is stored.
                    getViewModel().editCargaOtros(
                        CobranzasCargaOtrosAdapter(monto, binding.etObservacion.text.toString().trim(), codigoValor, descripcionValor),
                        adapter != null, editPosition, codigoValor, descripcionValor
                    )
                } else {
                    // A blank amount saves nothing and calls openNuevoCargaEfectivo, the same as
                    // cancel.
                    getViewModel().openNuevoCargaEfectivo()
                }
            } else {
                showWarning(resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual))
            }
        }
    }

    private fun onCancelClick(v: View) {
        navigateUpMain()
        getViewModel().openNuevoCargaEfectivo()
    }

    private fun onCloseClick(v: View) {
        navigateUpMain()
        getViewModel().openNuevoCargaEfectivo()
    }

    /**
     * isEdit receives the fullHeight flag. For example, a 1080 by 2000 display gives a 1026 by
     * 1600 window when the flag is true.
     */
    private fun setDialogSize(factor: Double, isEdit: Boolean) {

        val dialog = dialog
        val window = dialog?.window
        val size = Point()
        window?.let { w ->
            val display = w.windowManager.defaultDisplay
            display.getSize(size)
            val width = size.x
            val height = size.y
            if (isEdit)
                w.setLayout((width * factor).toInt(), (height * 0.8).toInt())
            else
                w.setLayout((width * factor).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            w.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Opens a separate, dismissible warning with one OK button; this dialog stays open underneath.
     */
    fun showWarning(message: String){
        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(R.string.dialog_advertencia_title)
            message(null, message , null)
            cancelable(true)
            cancelOnTouchOutside(true)
            icon(R.drawable.ic_warning_alert_dialog)
            positiveButton(R.string.ok)
        }
    }

    /**
     * When editing, the limit is the old entry amount plus the balance. For example, an old amount
     * of 50 and a balance of 30 allow up to 80. The saldo parameter shadows the field.
     */
    fun isAmountValid(montoCobranzaActual: Double, saldo: Double): Boolean {
        if (skipSaldoCheck) {
            return true
        }

        return if (adapter != null) {
            montoCobranzaActual <= (adapter?.monto ?: 0.0) + saldo
        } else {
            (montoCobranzaActual <= saldo)
        }
    }

    private fun getViewModel(): CobranzasSharedViewModel {
        return viewModel
    }

    /**
     * fullHeight is a mutable static value shared by all instances and is read each time onStart
     * runs.
     */
    companion object {
        @JvmField
        var fullHeight: Boolean = false
    }
}
