/*
 * Runs a non-cancelable dialog where the user enters a ticket amount and a percentage discount,
 * shows the net total as they type, and checks it against a balance on confirm. onCreateView reads
 * the navigation arguments: an optional ticket to edit, its position, the balance, and a flag that
 * skips the balance check. onViewCreated fills the labels and fields, then attaches two text
 * watchers that both recompute the shared total field. Confirm and cancel both navigate up first
 * and then tell the shared view model which ticket screen to open next.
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
import androidx.fragment.app.DialogFragment
import androidx.navigation.navGraphViewModels
import app.binding.CobranzasCargaTicketsBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.CobranzasSharedViewModel
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter
import formatter.DecimalInputFormatter
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.navigateUpMain

class CobranzasCargaTicketsDialogFragment : DialogFragment() {

    /**
     * Scoped to nav_graph, so the same instance is shared with the other destinations in that
     * graph.
     */
    private val viewModel: CobranzasSharedViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    private lateinit var binding: CobranzasCargaTicketsBinding

    /**
     * Net amount after the discount, rewritten by both watchers and kept across recreation under
     * "importeCalculadoTotal".
     */
    var total: Double = 0.0
    /**
     * When not null, the dialog is editing an existing ticket, and that ticket's monto raises the
     * limit in isWithinBalance.
     */
    private var adapter: CobranzasCargaTicketsAdapter? = null
    private var balance: Double = 0.0
    /**
     * When true, isWithinBalance returns true whatever the amounts.
     */
    private var skipAmountCheck: Boolean = false
    /**
     * Stays -1 when no arguments are supplied.
     */
    private var editPosition: Int = -1
    private var pendingMessages = emptyArray<String>()
    sealed class ConfirmResult {
        data class OnConfirmMonto(val cargaTicketsAdapter: CobranzasCargaTicketsAdapter, val edit: Boolean, val editPosition: Int) : ConfirmResult()
        object Cancelled : ConfirmResult()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CobranzasCargaTicketsBinding.inflate(inflater, container, false)
        // requestFeature must be called before the window content is set, so it runs here rather
        // than in onStart.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // confirm or cancel, which both notify the view model.
        isCancelable = false
        arguments?.let {
            with(CobranzasCargaTicketsDialogFragmentArgs.fromBundle(it)) {
                adapter = toEdit
                this@CobranzasCargaTicketsDialogFragment.editPosition = this.editPosition
                balance = saldoDoubleArgument.value
                skipAmountCheck = soloACuenta
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Shared by every instance and read on each onStart, so setting it affects dialogs shown
         * later.
         */
        var matchHeight = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putDouble("importeCalculadoTotal", total)
    }

    override fun onStart() {
        super.onStart()
        applyDialogLayout(0.95, matchHeight)
    }

    /**
     * On a 1080x1920 display with 0.95 the width is 1026; the height is 1536 when matchHeight is
     * set, otherwise WRAP_CONTENT.
     */
    private fun applyDialogLayout(percentage: Double, matchHeight: Boolean) {
        if (dialog?.window != null) {
            val display = Point()
            dialog?.window?.windowManager?.defaultDisplay?.getSize(display)

            val width = display.x
            val height = display.y

            val maxWidth: Int = ((width) * percentage).toInt()
            var maxHeight : Int = ((height) * 0.8).toInt()
            if (!matchHeight) {
                maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            dialog?.window?.apply {
                setLayout(maxWidth, maxHeight)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode this restored value is replaced below by the ticket's monto.
        total = savedInstanceState?.getDouble("importeCalculadoTotal") ?: 0.0

        val saldo = resources.getString(R.string.saldo_) + " $" + (NumberUtils.formatCurrency(balance) ?: "")
        binding.saldoTextView.text = saldo
        // The edit label replaces the balance label set just above. These setText calls run before
        // the watchers are attached, so they do not recompute total.
        adapter?.let { ticket ->
            val edicion = resources.getString(R.string.edicion_) + " $" + (NumberUtils.formatCurrency(ticket.monto) ?: "")
            binding.saldoTextView.text = edicion
            binding.importeEditText.setText(ticket.importe.toString())
            binding.descuentoEditText.setText(ticket.descuento.toString())
            total = ticket.monto
        }
        val totalString = resources.getString(R.string.total_) + " $" + (NumberUtils.formatCurrency(total) ?: "")
        binding.totalTextView.text = totalString
        binding.confirmarButton.setOnClickListener { onConfirmClick(it) }
        binding.cancelarButton.setOnClickListener { onCancelClick(it) }
        binding.importeEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val amount = if (NumberUtils.isValidNumber(s.toString())) s.toString().toDouble() else 0.0
                var discount = 0.0
                if (NumberUtils.isValidNumber(binding.descuentoEditText.text.toString())) {
                    discount = binding.descuentoEditText.text.toString().toDouble()
                }
                // Invalid text counts as 0. For example, amount 200 with discount 10 gives 200 -
                // 20 = 180.
                total = amount - ((discount * amount) / 100)
                val totalText = resources.getString(R.string.total_) + " $" + (NumberUtils.formatCurrency(total) ?: "")
                binding.totalTextView.text = totalText
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.descuentoEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val discount = if (NumberUtils.isValidNumber(s.toString())) s.toString().toDouble() else 0.0
                var amount = 0.0
                if (NumberUtils.isValidNumber(binding.importeEditText.text.toString())) {
                    amount = binding.importeEditText.text.toString().toDouble()
                }
                total = amount - ((discount * amount) / 100)
                val totalText = resources.getString(R.string.total_) + " $" + (NumberUtils.formatCurrency(total) ?: "")
                binding.totalTextView.text = totalText
            }

            // Replacing the text fires the watchers again; the inequality check stops the loop
            // once the text is already formatted.
            override fun afterTextChanged(s: Editable) {
                val originalString: String = s.toString()
                val longval: String = DecimalInputFormatter.format(originalString)

                if (originalString != longval) {
                    s.replace(0, s.length, longval)
                }
            }
        })

        // The two flags are distinct bits, so adding them gives the same value as or-ing them.
        binding.importeEditText.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    /**
     * There are three outcomes: a warning for a non-positive net amount, a return to the ticket
     * screen, or a warning for exceeding the balance.
     */
    private fun onConfirmClick(view: View) {
        val importeEditTextContainsData = binding.importeEditText.text.toString().isNotBlank()
        val monto = if(!NumberUtils.isValidNumber(binding.importeEditText.text.toString()))
            0.0
        else
             binding.importeEditText.text.toString().toDouble()
        val descuento = if(!NumberUtils.isValidNumber(binding.descuentoEditText.text.toString())) 0.0 else  binding.descuentoEditText.text.toString().toDouble()
        val montoNeto = monto - (monto*descuento/100)
        // A blank amount skips this warning, gives monto 0, and falls through to the balance
        // check; if that passes, the new-ticket screen opens.
        if(importeEditTextContainsData && montoNeto <= 0.0 ) {
            val string = resources.getString(R.string.warning_msg_monto_menor_o_igual_a_cero)
            showWarning(string)
        }else if (isWithinBalance(NumberUtils.round(montoNeto, 2), NumberUtils.round(balance, 2))) {
            if (monto > 0) {
                navigateUpMain(this)
                val editableItem = CobranzasCargaTicketsAdapter(monto, descuento)
                // Passes the gross amount and the discount, not the net. The edit flag is true
                // only when a ticket came in through the arguments.
                viewModel.openEditarTicket(editableItem, adapter != null, editPosition)

            } else {
                navigateUpMain(this)
                viewModel.openNuevoTicket()
            }
        }else{
            val string = resources.getString(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual)
            showWarning(string)
        }
    }

    private fun onCancelClick(view: View) {
        navigateUpMain(this)
        viewModel.openNuevoTicket()
    }

    fun showWarning(message: String){
        MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR).show {
            title(R.string.dialog_advertencia_title)
            message(text = message)
            cancelable(true)
            cancelOnTouchOutside(true)
            icon(R.drawable.ic_warning_alert_dialog)
            positiveButton(R.string.ok)
        }
    }

    /**
     * With balance 100 while editing a ticket of monto 30, the limit is 130, so an amount of 120
     * passes.
     */
    fun isWithinBalance(amount: Double, byLimit: Double): Boolean {
        val edit = adapter
        val withinBalance = if (edit != null) {
            amount <= byLimit + edit.monto
        } else {
            amount <= byLimit
        }
        // skipAmountCheck overrides the comparison entirely.
        return skipAmountCheck || withinBalance
    }
}
