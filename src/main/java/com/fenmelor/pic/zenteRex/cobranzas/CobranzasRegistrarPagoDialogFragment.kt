/*
 * Shows a fixed-size payment dialog that cannot be dismissed by back or outside taps, displays an
 * amount and collects a receipt number. Navigation arguments are copied into fields in
 * onCreateView, which must run before onViewCreated reads them to fill the views; onStart then
 * sizes the window once the dialog exists. Confirming with a non-empty number navigates up and
 * reports the result through confirmMonto on the view model shared across nav_graph, while
 * cancelling only navigates up.
 */
package com.fenmelor.pic.zenteRex.cobranzas

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.navigateUpMain
import app.binding.ReceiptDialogBaseBinding

class CobranzasRegistrarPagoDialogFragment : DialogFragment() {

    /**
     * Scoped to nav_graph, so this is the same instance that other destinations in that graph
     * obtain, which is how the confirmed amount reaches them.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) {
        defaultViewModelProviderFactory
    }

    private lateinit var binding: ReceiptDialogBaseBinding

    private var montoTotal : Double = 0.0
    /**
     * -1L means no receipt number was passed in; any other value pre-fills the field, locks it and
     * makes confirm report edit = true.
     */
    private var numeroRecibo : Long = -1L
    /**
     * When true the dialog shows saldo instead of montoTotal, though confirm still reports
     * montoTotal.
     */
    private var aCuenta : Boolean = false
    private var saldo : Double = 0.0

    /**
     * fullHeight belongs to the class, not to an instance, so setting it affects the next onStart
     * of every one of these dialogs.
     */
    companion object {
        // When true the dialog takes 80% of the screen height instead of wrapping its content
        var fullHeight = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReceiptDialogBaseBinding.inflate(inflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With isCancelable off, back and outside taps do nothing; only the two buttons close the
        // dialog.
        isCancelable = false
        // Without arguments every field keeps its default, so 0.0 is shown and the receipt field
        // stays editable.
        arguments?.let { arg ->
            montoTotal = CobranzasRegistrarPagoDialogFragmentArgs.fromBundle(arg).montoDoubleArgument.value
            numeroRecibo = CobranzasRegistrarPagoDialogFragmentArgs.fromBundle(arg).numeroRecibo
            aCuenta = CobranzasRegistrarPagoDialogFragmentArgs.fromBundle(arg).soloACuenta
            saldo = CobranzasRegistrarPagoDialogFragmentArgs.fromBundle(arg).montoEnTiposDePago.toDouble()
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        setWindowLayout(0.95, fullHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (aCuenta){
            binding.tvTitulo?.text = getString(R.string.a_cuenta_)
            binding.tvMonto.text = "$" + StringUtils.formatMonto(saldo).orEmpty()
        } else {
            binding.tvMonto.text = "$" + StringUtils.formatMonto(montoTotal).orEmpty()
        }
        if (numeroRecibo != -1L){
            binding.etNumeroRecibo.setText(numeroRecibo.toString())
            binding.etNumeroRecibo.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            binding.etNumeroRecibo.isEnabled = false
            binding.etNumeroRecibo.isFocusable = false
        }
        binding.btnCancelar.setOnClickListener { onCancelClick(it) }
        binding.btnConfirmar.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * Reads the display size on every call. Example: a 1080x1920 display at 0.95 gives width 1026,
     * and height 1536 when fullHeight is set, otherwise the content's own height.
     */
    private fun setWindowLayout(
        percentage: Double,
        fullHeight: Boolean
    ) {
        dialog?.window?.let { dialogWindow ->
            val window: Window = dialogWindow
            val size = Point()
            val display: Display = window.windowManager.defaultDisplay
            display.getSize(size)
            val width: Int = (size.x * percentage).toInt()
            val height: Int = if (fullHeight) (size.y * 0.8).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, height)
            window.setGravity(Gravity.CENTER)
        }
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateUpMain(this)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // An empty number shows a warning and leaves this dialog open with its amount unchanged.
        if (binding.etNumeroRecibo.text.toString().isNotEmpty()){
            navigateUpMain(this)
            val numero = if (binding.etNumeroRecibo.text.toString().isNotEmpty()) binding.etNumeroRecibo.text.toString().toLong() else 0L
            // edit is true exactly when a receipt number was passed in, which is also when the
            // field was locked.
            viewModel.confirmMonto(montoTotal, numero, numeroRecibo != -1L)
        } else {
            showErrorDialog(resources.getString(R.string.msg_registrar_pago_num_recibo_faltante))
        }
    }

    /**
     * Unlike this dialog, the warning can be dismissed by back or by an outside tap.
     */
    private fun showErrorDialog(message: String) {
        MaterialDialog(requireContext())
            .title(R.string.dialog_advertencia_title)
            .message(text = message)
            .cancelOnTouchOutside(true)
            .cancelable(true)
            .icon(R.drawable.ic_warning_alert_dialog)
            .positiveButton(R.string.ok)
            .show()
    }

    /**
     * Only case of the event; the view model wraps it in Resource and publishes it on
     * registrarPagoEvent.
     */
    sealed class Event {
        data class OnConfirmMonto(val montoTotal: Double, val numeroRecibo: Long, val edit: Boolean) :
            Event()
    }
}
