/*
 * Shows a non-cancelable dialog where the user types a cash amount for a collection, checked
 * against the remaining balance passed in the navigation arguments. onCreateView reads those
 * arguments, onViewCreated fills the label and wires the listeners, and onConfirmClick validates
 * the amount before navigating up and handing a new CobranzasCargaEfectivoAdapter to the shared
 * view model. Cancel, dismiss and a confirm with an empty field all navigate up and call
 * openNuevoCargaEfectivo instead. The static fullScreen flag decides the window height each time
 * the dialog starts.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago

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
import app.binding.DialogCobranzasTipoPagoEfectivoBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.roundTo
import com.fenmelor.pic.util.toAmountString
import com.fenmelor.pic.util.toDoubleSafe

class CobranzasCargaEfectivoDialogFragment : DialogFragment() {

    private lateinit var binding: DialogCobranzasTipoPagoEfectivoBinding

    private var saldo: Double = 0.0

    /**
     * Scoped to nav_graph, so the result posted here reaches other destinations in that graph.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    /**
     * Non-null only when the dialog was opened to edit an existing cash load; its monto is added
     * back to the allowed maximum.
     */
    private var cargaAdapter: CobranzasCargaEfectivoAdapter? = null
    /**
     * Set from soloACuenta; when true, isAmountValid accepts any amount.
     */
    private var noLimit: Boolean = false
    /**
     * Stays -1 if no arguments were supplied.
     */
    private var editPosition: Int = -1

    companion object {
        /**
         * Shared by every instance and read again on each onStart, so changing it affects the next
         * dialog shown.
         */
        @JvmField
        var fullScreen = false
    }

    sealed class ConfirmMontoEvent {
        data class OnConfirmMonto(
            val cargaEfectivoAdapter: CobranzasCargaEfectivoAdapter,
            val edit: Boolean,
            val editPosition: Int
        ) : ConfirmMontoEvent()

        object Cancel : ConfirmMontoEvent()
    }

    private fun onConfirmClick(view: View) {
        val hasAmount = binding.edtAmount.text.toString().isNotBlank()
        val amount: Double? = binding.edtAmount.text.toString().toDoubleSafe()

        // A non-positive or unparseable typed amount only shows a warning and keeps the dialog open.
        if (hasAmount && (amount == null || amount <= 0.0)) {
            val msg = resources.getString(R.string.warning_msg_monto_menor_o_igual_a_cero)
            showMessage(msg)
        } else {
            // Both values are rounded to two decimals before comparing, so 100.004 against a
            // balance of 100.0 passes. A blank field is checked as 0.0.
            if (isAmountValid((amount ?: 0.0).roundTo(2), saldo.roundTo(2))) {

                // The dialog is closed before the result is posted to the view model.
                navigateUpMain()

                if (hasAmount) {
                    if (amount != 0.0) { // Ignoramos cualquier cargaEfectivo con monto 0
                        val cargaAdapter = CobranzasCargaEfectivoAdapter(amount ?: 0.0)

                        // The edit flag is true when the dialog was opened with toEdit, and
                        // editPosition tells the view model which entry to replace.
                        viewModel.editCargaEfectivo(
                            cargaAdapter,
                            (this.cargaAdapter != null),
                            editPosition
                        )
                    }
                } else {
                    // A confirm with an empty field behaves like cancel.
                    viewModel.openNuevoCargaEfectivo()
                }
            } else {
                val msg =
                    resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual)
                showMessage(msg)
            }
        }
    }

    private fun onCancelClick(view: View) {
        navigateUpMain()
        viewModel.openNuevoCargaEfectivo()
    }

    private fun onDismissClick(view: View) {
        navigateUpMain()
        viewModel.openNuevoCargaEfectivo()
    }

    /**
     * The width is element times the display width, for example 1080 × 0.95 = 1026 px. The height
     * is 80% of the display in full screen, otherwise wrap content.
     */
    private fun resizeWindow(element: Double, isFullScreen: Boolean) {
        val window = dialog?.window
        val size = Point()
        window?.let {
            val display = it.windowManager.defaultDisplay
            display.getSize(size)
            val width = size.x
            val height = size.y
            if (isFullScreen) {
                it.setLayout(
                    (width * element).toInt(),
                    (height * 0.8).toInt()
                )
            } else {
                it.setLayout(
                    (width * element).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCobranzasTipoPagoEfectivoBinding.inflate(inflater, container, false)

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps cannot close the dialog, so it only closes through the
        // buttons, each of which notifies the view model.
        this.isCancelable = false

        arguments?.let {
            saldo =
                CobranzasCargaEfectivoDialogFragmentArgs.fromBundle(it).saldoDoubleArgument.value
            cargaAdapter = CobranzasCargaEfectivoDialogFragmentArgs.fromBundle(it).toEdit
            editPosition = CobranzasCargaEfectivoDialogFragmentArgs.fromBundle(it).editPosition
            noLimit = CobranzasCargaEfectivoDialogFragmentArgs.fromBundle(it).soloACuenta
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        resizeWindow(0.95, fullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the balance; when editing, this text is replaced by the amount being edited.
        binding.txtLabel.text =
            "${resources.getString(R.string.saldo_)} \$${saldo.toAmountString() ?: ""}"

        if (cargaAdapter != null) {
            binding.txtLabel.text =
                "${resources.getString(R.string.edicion_)} \$${cargaAdapter?.monto.toAmountString() ?: ""}"

            val value = cargaAdapter?.monto ?: 0.0

            // The comma is swapped for a dot because %.2f follows the locale, so 12,50 becomes
            // 12.50.
            binding.edtAmount.setText(String.format("%.2f", value).replace(",", "."))
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        binding.txtTitle.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnDismiss.setOnClickListener {
            onDismissClick(it)
        }

        // Tapping the left drawable fills in the maximum allowed amount
        binding.edtAmount.setOnTouchListener { _, event ->
            val DRAWABLE_LEFT = 0
            // A touch whose x falls within the width of the left drawable fills in the maximum.
            // When editing 30 with a balance of 70, the field becomes 100.00.
            if (event.x <= binding.edtAmount.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {

                val valueTotal = when (cargaAdapter != null) {
                    true -> (cargaAdapter?.monto ?: 0.0) + saldo
                    false -> saldo
                }
                val value = String.format("%.2f", valueTotal)
                binding.edtAmount.setText(value.replace(",", "."))
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }

        // No signed flag is set, so a minus sign cannot be typed.
        binding.edtAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * When editing, the old amount is added back to the balance. With monto 30 and balance 70, up
     * to 100 is accepted; a new load accepts up to 70.
     */
    fun isAmountValid(import: Double, ultimoSaldo: Double): Boolean {

        if (noLimit) return true

        return cargaAdapter?.let {
            import <= (it.monto + ultimoSaldo)
        } ?: if (import <= ultimoSaldo) true else {
            false
        }
    }

    /**
     * The warning can be closed with OK or an outside tap and leaves this dialog open.
     */
    fun showMessage(msg: String) {
        MaterialDialog(requireContext()).show {
            title(R.string.dialog_advertencia_title)
            message(text = msg)
            cancelable(true)
            cancelOnTouchOutside(true)
            icon(R.drawable.ic_warning_alert_dialog)
            positiveButton(R.string.ok)
        }
    }

}
