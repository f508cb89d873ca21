/*
 * Shows a non-cancelable dialog where the user types a partial payment amount against a balance
 * that arrives through the navigation arguments, then reports the result to a view model shared
 * across the nav graph. onCreateView reads saldo and position, onViewCreated shows the balance and
 * wires the buttons, and onStart sizes the window. An amount above the absolute balance only shows
 * a warning and keeps the dialog open. Otherwise the dialog navigates up first, then calls
 * openPagoParcial or openNuevoPagoParcial.
 */
package com.fenmelor.pic.zenteRex.cobranzas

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
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.navigateUpMain
import app.binding.DialogPagoParcialBinding
import kotlin.math.abs

class CobranzasPagoParcialDialogFragment : DialogFragment() {

    companion object {
        /**
         * Shared by every instance and read in onStart; when true the dialog takes 80% of the
         * screen height.
         */
        @JvmField
        var fullHeight = false
    }

    sealed class ConfirmAction {
        data class OnConfirmMonto(val monto: Double, val position: Int) : ConfirmAction()
        object Dismissed : ConfirmAction()
    }

    private lateinit var binding: DialogPagoParcialBinding
    var saldo: Double = 0.0
    var position: Int = 0

    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }


    private fun onConfirmClick(view: View) {
        val montoStr = binding.amountInput.text.toString()
        val hasAmountError = montoStr.isBlank() || montoStr.isEmpty()
        var monto = StringUtils.parseDouble(montoStr)

        // A negative balance is compared by its absolute value: saldo -50 and monto 60 gives 60 >
        // 50, so a warning. A zero balance never warns.
        if (!hasAmountError && monto != 0.0 && (saldo > 0 && monto > saldo || saldo < 0 && monto > abs(saldo))) { // Maneja los dos casos
            val advertenciaMsg =
                resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual)
            showWarning(advertenciaMsg)

        } else {
            navigateUpMain()

            // Blank input, a zero amount or a zero balance all end here, so no amount is sent.
            if (hasAmountError || monto == 0.0 || !(saldo > 0 && monto <= saldo) && !(saldo < 0 && monto <= abs(saldo))) { // Maneja los dos casos
                viewModel.openNuevoPagoParcial()
            } else {
                // The amount takes the balance's sign: saldo -50 and monto 30 sends -30 with
                // position.
                if (!(saldo > 0))
                    monto = -monto // Invierte el signo si el saldo es negativo

                viewModel.openPagoParcial(monto, position)

            }
        }
    }


    private fun onCancelClick(view: View) {
        navigateUpMain()
        viewModel.openNuevoPagoParcial()
    }

    private fun onCloseClick(view: View) {
        navigateUpMain()
        viewModel.openNuevoPagoParcial()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogPagoParcialBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and outside taps can't dismiss the dialog, so every exit goes through a button that
        // notifies the view model.
        setCancelable(false)

        // Without arguments, saldo and position stay 0, and any confirmed amount falls back to
        // openNuevoPagoParcial.
        arguments?.let {
            saldo =
                CobranzasPagoParcialDialogFragmentArgs.fromBundle(it).saldoDoubleArgument.value
            position = CobranzasPagoParcialDialogFragmentArgs.fromBundle(it).position
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogSize(0.95, fullHeight)
    }

    /**
     * Width is a fraction of the display, so a 1080 px screen at 0.95 gives 1026 px. Nothing is
     * set if the dialog has no window yet.
     */
    private fun setDialogSize(widthPercentage: Double, isFullHeight: Boolean) {
        val dialog = dialog
        val window = dialog?.window

        val size = Point()

        if (window != null) {
            val display = window.windowManager.defaultDisplay
            display.getSize(size)

            val screenWidth = size.x
            val screenHeight = size.y

            val dialogWidth = (screenWidth * widthPercentage).toInt()

            if (isFullHeight) {
                val dialogHeight = (screenHeight * 0.8).toInt() // 80% de la altura de la pantalla
                window.setLayout(dialogWidth, dialogHeight)
            } else {
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val labelText = "${resources.getString(R.string.saldo_)} $${StringUtils.formatMoney(saldo) ?: ""}"

        binding.label.text = labelText


        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }


        // Tapping the title behaves like the close button.
        binding.title.setOnClickListener {
            onCancelClick(it)
        }

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        // Decimal digits without the signed flag, so the keyboard offers no minus sign.
        binding.amountInput.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    }

    /**
     * Opens a separate warning on top, and this dialog stays open.
     */
    private fun showWarning(mensaje: String) {
        MaterialDialog(requireContext())
            .title(R.string.dialog_advertencia_title)
            .message(text = mensaje)
            .cancelOnTouchOutside(true)
            .cancelable(true)
            .icon(R.drawable.ic_warning_alert_dialog)
            .positiveButton(R.string.ok)
            .show()

    }
}
