/*
 * Lets the user spread the required number of items of one combo component across its option
 * articles, then returns the edited component to the caller. onCreate reads the component and
 * combo count from saved state or the launching intent, derives requiredCount and remaining, and
 * builds an adapter whose listener callbacks change each option's quantitySelected together with
 * remaining. Every change calls updateSelectionStatus, which shows the accept button only once
 * remaining reaches zero. Accepting may first show a session validation warning before
 * finishWithResult sends the component back. onSaveInstanceState writes the same two extras, so a
 * recreated activity resumes from them.
 */
package com.fenmelor.pic.views

import app.ui.adapter.ComboItemAdapter
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.rowsimples.RowComboComponente
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo

class CargaComboComponente : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private var combo: RowComboComponente? = null
    /**
     * Total number of items to pick: the component's cantidadNecesaria multiplied by comboCount,
     * fixed once in onCreate.
     */
    private var requiredCount = 0
    /**
     * Number of combos being built. It starts at 1 and is overwritten from the intent or from
     * saved state.
     */
    private var comboCount = 1
    /**
     * Items still to pick. The adapter callbacks decrement and increment it, and
     * updateSelectionStatus clamps it at zero.
     */
    private var remaining = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ComboItemAdapter
    private lateinit var quantityText: TextView
    private lateinit var productDetailHint: TextView
    lateinit var separador: View
    private lateinit var acceptButton: Button
    private lateinit var comboAmount: TextView

    private var options: List<RowComboComponenteArticulo> = arrayListOf()

    /**
     * Shows the combo count label only when there is more than one combo. With a single combo the
     * view is never looked up and keeps its layout visibility.
     */
    private fun updateComboAmount() {
       if (comboCount > 1) {
           comboAmount = findViewById(R.id.tv_combo_amount)
           comboAmount.visibility = View.VISIBLE
           comboAmount.text = "$comboCount Combos"
       }
    }

    private fun updateSelectionStatus() {
        acceptButton.visibility = View.GONE
        // Clamping keeps the hint from reporting a negative count. The accept button is hidden
        // first and shown again only in the complete branch, so the user can accept only when
        // nothing remains.
        if (remaining < 0) remaining = 0
        if (remaining > 0){
            productDetailHint.text = resources.getString(R.string.combo_cantidad_faltante_de_items,remaining)
            productDetailHint.setTextColor(resources.getColor(R.color.Red))
            separador.setBackgroundColor(resources.getColor(R.color.Red))
        }else{
            productDetailHint.text = getString(R.string.combo_completo_seleccion)
            productDetailHint.setTextColor(resources.getColor(R.color.Green))
            separador.setBackgroundColor(resources.getColor(R.color.Green))
            acceptButton.visibility = View.VISIBLE
        }
    }

    /**
     * Marks the component complete, returns it with comboCount under the same keys that onCreate
     * reads, and closes the activity with RESULT_OK.
     */
    private fun finishWithResult() {
        // Set this combo as complete
        combo!!.isComplete = true
        // Crear el intent y results
        val returnIntent = Intent()
        returnIntent.putExtra("extra_combo_componente", combo)
        returnIntent.putExtra("extra_cant_combo", comboCount)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAcceptClick(view: View) {
        val c = MyApp.getInstance().sessionManager.clienteActual
        // When combo validation is on and validarCombo rejects the options for the current client,
        // a warning is shown. Its OK button still finishes with the result, while cancel only
        // closes the dialog and leaves the user here. Otherwise the result is sent at once.
        if (MyApp.getInstance().sessionManager.isComboValidationEnabled() && !MyApp.getInstance().sessionManager.validarCombo(options, c)) {
                val dialogComboError: MaterialDialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR)
                    .title(R.string.dialog_advertencia_title)
                    .message(text = getString(R.string.PSVentaInfaltableCombos))
                    .cancelable(true)
                    .cancelOnTouchOutside(true)
                    .icon(res = R.drawable.ic_warning_alert_dialog)
                    .positiveButton(R.string.ok, null) {
                        finishWithResult()
                    }
                    .negativeButton(R.string.cancelar)
                dialogComboError.show()

        } else {
            finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recuperar datos del intent
        val intent = intent
        // Saved state takes precedence over the intent, so a recreated activity keeps the combo as
        // it was saved rather than the original extras.
        if (savedInstanceState != null) {
            combo = savedInstanceState.getSerializable("extra_combo_componente") as RowComboComponente?
            comboCount = savedInstanceState.getSerializable("extra_cant_combo") as Int
        } else {
            combo = intent.getSerializableExtra("extra_combo_componente") as RowComboComponente?
            comboCount = intent.getSerializableExtra("extra_cant_combo") as Int
        }
        // Requires a non-null combo. Example: cantidadNecesaria 3 and comboCount 2 give
        // requiredCount 6.
        requiredCount = combo!!.cantidadNecesaria * comboCount

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.a_combo_select)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Enlazar views
        quantityText = findViewById(R.id.quantity_to_select_text)
        productDetailHint = findViewById(R.id.product_detail_header_hint)
        acceptButton = findViewById(R.id.btn_accept_detail)
        separador = findViewById(R.id.separator_title_and_list)
        recyclerView = findViewById(R.id.recycler_view_product_options)

        updateComboAmount()
        recyclerView.setHasFixedSize(true)
        // use a linear layout manager
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        quantityText.text = resources.getString(R.string.combo_select_items_mandatory, requiredCount)

        // Actualizar la lista de opciones y la cantidad de opciones restantes
        options = combo!!.optionList
        // Subtracts what the component already had selected. For example, requiredCount 6 with
        // quentitySelected 2 leaves remaining at 4.
        remaining = requiredCount - combo!!.quentitySelected

        // specify an adapter
        adapter = ComboItemAdapter(
            options, remaining,
            object : ComboItemAdapter.QuantityListener {

                override fun onIncrement(v: View, position: Int) {
                    val option = options[position]
                    val value = option.quantitySelected
                    // Each tap moves one unit from remaining to this option. notifyDataSetChanged
                    // redraws every row, and then the hint and accept button are refreshed.
                    remaining--
                    options[position].quantitySelected = value + 1
                    adapter.notifyDataSetChanged()

                    updateSelectionStatus()
                }

                override fun onDecrement(v: View, position: Int) {
                    val option = options[position]
                    val value = option.quantitySelected
                    // The reverse of onIncrement: one unit moves back from the option to
                    // remaining.
                    remaining++
                    options[position].quantitySelected = value - 1
                    adapter.notifyDataSetChanged()

                    updateSelectionStatus()
                }

                override fun onRemove(v: View, position: Int) {
                    // Lets the user type a quantity for this option directly. With
                    // waitForPositiveButton false, the input callback runs on every text change,
                    // so the error and the positive button's enabled state follow each keystroke.
                    val dialog = MaterialDialog(this@CargaComboComponente)
                        .input(hint = getString(R.string.ingrese_cantidad), inputType = InputType.TYPE_CLASS_NUMBER, waitForPositiveButton = false) { materialDialog, charSequence ->
                        val editText = materialDialog.getInputField()
                        val combo_item = options[position]
                        var newQuantity = combo_item.quantitySelected
                        val articulo = combo_item.articulo
                        //Valido el stock
                        val maxQuantity = if (articulo.bultosEnStock == null) 100000000 else articulo.bultosEnStock!!
                        var inputValid1: Boolean
                        // An empty field counts as valid, and the positive handler then leaves
                        // everything unchanged.
                        if (charSequence.toString().trim().isEmpty()) {
                            inputValid1 = true
                        } else {
                            // Allowing at most six digits keeps toInt within Int range.
                            inputValid1 = charSequence.length < 7
                            if (inputValid1) {
                                val i = charSequence.toString().toInt()
                                //valido que sea menor que el maximo de cantidad posible a agregar (remaining) sumado
                                //la cantidad para seleccionar que tenia seteada antes
                                if (i > remaining + newQuantity){
                                    inputValid1 = false
                                }else
                                //ademas valido que no me pase del stock del producto seleccionado
                                    if (i > (maxQuantity)){
                                        inputValid1 = false
                                    }
                            }
                        }

                        editText?.error = if (inputValid1) null else getString(R.string.no_permitido)
                        materialDialog.setActionButtonEnabled(WhichButton.POSITIVE, inputValid1)

                    }.positiveButton(R.string.accept) { dia ->
                        val text = dia.getInputField().text!!
                        // Applies only the difference. Example: old 2 and new 5 give a difference
                        // of 3, so remaining goes from 4 to 1 and adapter.quantity grows by 3.
                        if (text.trim().isNotEmpty()) {
                            val newQuantity = text.toString().toInt()
                            val combo_item = options[position]
                            val oldQuantity = combo_item.quantitySelected
                            val adapterPreviousQuantity = adapter.quantity
                            val difference = newQuantity - oldQuantity
                            remaining -= difference
                            combo_item.quantitySelected = newQuantity
                            adapter.quantity = adapterPreviousQuantity + difference

                            adapter.notifyDataSetChanged()

                            updateSelectionStatus()
                        }
                    }.negativeButton(R.string.cancelar)

                    // Show dialog
                    dialog.show()
                }
            }
        )
        adapter.notifyDataSetChanged()
        recyclerView.adapter = adapter

        acceptButton.setOnClickListener { view -> onAcceptClick(view) }
        title = combo!!.name
        toolbar.subtitle = combo!!.detalle
        // Sets the initial hint, colours and accept button visibility from remaining before any
        // user action.
        updateSelectionStatus()

    }

    /**
     * Stores combo and comboCount under the same keys as the intent extras, so onCreate reads
     * either source the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("extra_combo_componente", combo)
        outState.putSerializable("extra_cant_combo", comboCount)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes without calling setResult, so the caller receives the default cancelled result
        // and none of these edits.
        finish()
        return true
    }
}
