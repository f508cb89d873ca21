/*
 * Runs the screen that adds one line to an order or edits one, with five input fields feeding one
 * shared handler. Each field's DebouncedTextWatcher posts a message 400 ms after the last change.
 * FieldChangeHandler then caps or checks the value, and either recomputes the price and total
 * through updateArticulo or, for the search field, runs the article search. A picked suggestion,
 * an exact code match, a scanned barcode or a combo code brought back in viewModel.observation all
 * go through selectArticulo, which loads the article's discount cap and minimum. saveLine updates
 * the edited PedidoItem or adds a new one through the order controller, saves the order and
 * navigates up.
 */
package com.fenmelor.pic.orders

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.AddOrderBinding
import app.ui.adapter.ArticuloSuggestion
import app.ui.adapter.AutoCompleteAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.barcodereader.BarcodeScanner
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.google.android.gms.vision.barcode.Barcode
import javax.inject.Inject

/**
 * Adds one line to the current order or edits one: the article is searched by code,
 * description or barcode, then the quantity ("packs.units"), discount, extra discount and
 * free-of-charge units are typed; the price and the line total follow each change and Aceptar
 * stores the line and goes back to the order. Combos are chosen on the combo list.
 */
class AddOrderFragment : BaseLoadingFragment() {

    /**
     * These flags live in the companion, so every instance shares them and they can be read
     * through the static getters. onViewCreated sets open, selectArticulo sets articleSelected,
     * clearSearch clears articleSelected, and onDestroyView clears both.
     */
    companion object {
        private var open = false
        private var articleSelected = false

        /** Suggestions are filtered in units mode (barcode scans) rather than by prediction. */
        @JvmStatic var filterMode = false

        @JvmStatic fun isOpen() = open

        @JvmStatic fun isArticleSelected() = articleSelected

        /**
         * The units check box and a single-barcode scan both call this, and the value becomes
         * searchByCode in searchArticulos.
         */
        @JvmStatic fun setUnitsMode(units: Boolean) {
            filterMode = units
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: OrdersViewModel
    lateinit var binding: AddOrderBinding
    val etDescuento: EditText get() = binding.etDescuento

    private var pedido: Pedido? = null
    /**
     * Non-null only when the arguments name an itemId found in the order. It makes saveLine update
     * that line instead of adding one, and it stops onViewStateRestored from reapplying
     * viewModel.observation.
     */
    private var editingItem: PedidoItem? = null
    private var tipoOperacion = Pedido.TIPO_OPERACION_VENTA

    /** Set while the screen writes a field itself, so the change handler ignores it. */
    var ignoreTextChanges = false
    /**
     * Set together with selectedArticulo in selectArticulo and cleared in clearSearch. The change
     * handler reads this one for the caps, while totals and saving use selectedArticulo.
     */
    var articuloField: Articulo? = null
    var selectedArticulo: Articulo? = null
    /**
     * Holds the article's topeDesc, or an empty string when it has none. The discount branch of
     * the handler uses it to choose the upper limit for the discount field.
     */
    var discountCap: String? = ""
    /** The least discount the line must carry (the article's list discount), in percent. */
    var totalAmount = 0.0
    /** The line's value before discounts. */
    var totalBase = 0.0
    /**
     * Parsed from the extra discount field, 0.0 when that text does not parse. It adds to the
     * minimum check only when setupEnabled and setupUsesDiscount are on and setupDiscountEnabled
     * is off.
     */
    var additionalDiscount = 0.0
    /**
     * Set by the last handled field: units, discount or extra discount set it to true, which makes
     * the handler recompute totals. The search field sets it to false, which runs the search
     * instead. The free units field leaves it as it was.
     */
    var editingArticulo = false
    var unitsChanged = false
    /**
     * The dropdown is opened once per search; the flag resets only in clearSearch.
     */
    var resultsShown = false
    /**
     * A single detected barcode lands here, and several land in barcodes with this left null.
     */
    var lastBarcode: Barcode? = null
    var barcodes: ArrayList<Barcode>? = null
    var adapter: AutoCompleteAdapter? = null
    /**
     * Tells the camera result apart in onActivityResult.
     */
    private val scanRequestCode = 7

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the activity, so ComboListLoadOrdersFragment gets the same OrdersViewModel,
        // and lastPedidoId and observation survive the trip there and back.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrdersViewModel::class.java]
        binding = AddOrderBinding.inflate(inflater, container, false)
        arguments?.let {
            val args = AddOrderFragmentArgs.fromBundle(it)
            tipoOperacion = args.tipoOperacion
            // A pedidoID of -1 keeps the id already stored in the view model.
            if (args.pedidoID != -1L) viewModel.lastPedidoId = args.pedidoID
            pedido = MyApp.getInstance().pedidoController.obtenerPedido(viewModel.lastPedidoId, tipoOperacion, viewModel.getClienteActual2())
            // An itemId of -1, or an id not in the order, leaves editingItem null, so the screen
            // adds a new line.
            if (args.itemId != -1L) editingItem = pedido?.items?.firstOrNull { item -> item.id == args.itemId }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        open = true
        binding.cbUnits.setOnCheckedChangeListener { _, checked -> setUnitsMode(checked) }
        binding.etSearch.setOnItemClickListener { parent, _, position, _ ->
            (parent.getItemAtPosition(position) as? ArticuloSuggestion)?.let { selectArticulo(it.codigo) }
        }
        binding.btnScan.setOnClickListener {
            // ACTION_IMAGE_CAPTURE without an output URI returns a thumbnail bitmap in the "data"
            // extra, which onActivityResult hands to the barcode scanner.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), scanRequestCode)
        }
        binding.btnAceptar.setOnClickListener { saveLine() }
        // A combo chosen on the combo list comes back as the observation: its article is taken by code.
        binding.btnCombos.setOnClickListener {
            navigate(AddOrderFragmentDirections.actionToComboListLoadOrdersFragment().setPedidoID(viewModel.lastPedidoId))
        }
        // selectArticulo first fills the labels and caps and computes totals with the still-empty
        // fields. The stored quantity and discounts are then written in, and the final
        // updateArticulo shows the total for those values.
        editingItem?.let { item ->
            ignoreTextChanges = true
            selectArticulo(item.codProducto)
            binding.etUnits.setText(item.cant)
            etDescuento.setText(item.desc)
            binding.etExtraDiscount.setText(item.bonificacion ?: "")
            binding.etFreeUnits.setText(item.sincargo ?: "")
            ignoreTextChanges = false
            updateArticulo(selectedArticulo, false, false)
        }
    }

    // The fields are watched once they have restored their state (back from the combo list): restored text is no typing,
    // and the search field's empty text would clear the combo's code.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Every field gets its own watcher and handler, so removeMessages in one watcher cancels
        // only that field's pending update.
        for (field in listOf(binding.etSearch, binding.etUnits, etDescuento, binding.etExtraDiscount, binding.etFreeUnits)) {
            field.addTextChangedListener(DebouncedTextWatcher(field).also { it.handler = FieldChangeHandler(this, it) })
        }
        // When adding a line, a non-empty observation is put back in the search field and selected
        // if it is an article code. That observation is either the search text last stored by the
        // handler or a combo code set on the combo list.
        if (editingItem == null && viewModel.observation.isNotEmpty()) {
            // This text change also reaches the search watcher, so the search path runs 400 ms
            // later as well.
            binding.etSearch.setText(viewModel.observation)
            selectArticulo(viewModel.observation)
        }
    }

    override fun onDestroyView() {
        open = false
        articleSelected = false
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            // If the "data" extra holds no bitmap, nothing is scanned.
            val bitmap = data?.extras?.get("data") as? Bitmap ?: return
            BarcodeScanner(requireContext(), BarcodeScanCallback(this)).scan(bitmap)
        }
    }

    /** Writes a limit or default into the field; without one the typed text stays. */
    fun setTextValue(field: EditText, value: String?) {
        // A null or empty value leaves the field alone, and an equal value is not written again.
        // When a value is written, the cursor is moved to its end.
        if (value.isNullOrEmpty() || field.text.toString() == value) return
        ignoreTextChanges = true
        field.setText(value ?: "")
        field.setSelection(field.text.length)
        ignoreTextChanges = false
    }

    fun searchArticulos(text: String) {
        // Only available articles are offered; with filterMode on, the search goes by code, as
        // after a barcode scan.
        val items = viewModel.getArticuloSuggestions(onlyAvailable = true, chars = text, searchByCode = filterMode)
        // A new adapter is built on every search, replacing the previous one.
        adapter = AutoCompleteAdapter(requireContext(), items)
        binding.etSearch.setAdapter(adapter)
        // An exact code or barcode match is taken at once.
        items.firstOrNull { it.codigo == text || it.codigoBarra == text }?.let { selectArticulo(it.codigo) }
    }

    fun showResults() {
        resultsShown = true
        // The dropdown is not shown while the field is detached, yet resultsShown stays true, so
        // it is not retried until clearSearch.
        if (binding.etSearch.isAttachedToWindow) binding.etSearch.showDropDown()
    }

    fun clearSearch() {
        // Only the article selection and its labels are reset; the quantity and discount fields
        // keep their text.
        resultsShown = false
        selectedArticulo = null
        articuloField = null
        articleSelected = false
        binding.tvArticulo.text = ""
        binding.tvPrecio.text = ""
        binding.tvTotal.text = ""
    }

    private fun selectArticulo(code: String) {
        // An unknown code changes nothing. A blocked article shows a toast and also keeps the
        // previous selection.
        val articulo = viewModel.getArticuloByCode(code) ?: return
        if (viewModel.isArticuloBlocked(articulo)) {
            showArticuloBlocked()
            return
        }
        selectedArticulo = articulo
        articuloField = articulo
        articleSelected = true
        // The cap comes from the article and the minimum from the company rule for the client's
        // price list; both feed the discount checks in FieldChangeHandler.
        discountCap = articulo.topeDesc ?: ""
        totalAmount = viewModel.getDescuentoMinimoEmpresa2(articulo, viewModel.getClienteActual2().lista)
        binding.tvArticulo.text = "${articulo.codigo} - ${articulo.descripcion}"
        // Focus moves to the quantity field once an article is chosen.
        binding.etUnits.requestFocus()
        updateArticulo(articulo, false, false)
    }

    fun showArticuloBlocked() {
        Toast.makeText(requireContext(), getString(R.string.add_order_article_blocked), Toast.LENGTH_SHORT).show()
    }

    fun onUnitsChanged(units: String) {
        unitsChanged = units.isNotEmpty()
    }

    fun onExtraDiscountChanged() {
        additionalDiscount = binding.etExtraDiscount.text.toString().toDoubleOrNull() ?: 0.0
    }

    /**
     * Accepts a comma as the decimal point, so "12,5" gives 12.5; empty or unparsable text gives
     * 0.0. It is also used to read the units and free units fields.
     */
    private fun discountOf(field: EditText) = field.text.toString().replace(",", ".").toDoubleOrNull() ?: 0.0

    /** Shows the unit price and the line total for the typed quantity and discounts. */
    fun updateArticulo(articulo: Articulo?, byUnits: Boolean, force: Boolean) {
        // Without an article the price and total labels keep their last text.
        if (articulo == null) return
        val lista = viewModel.getClienteActual2().lista
        val price = PedidoUtils.getListPrice(articulo, lista)
        // An empty quantity is priced as "0".
        val quantity = binding.etUnits.text.toString().ifEmpty { "0" }
        // The main and extra discounts are summed, so 10 and 5 are passed as 15.
        val discount = discountOf(etDescuento) + discountOf(binding.etExtraDiscount)
        // The same calculation with a zero discount gives the base value, before the discounted
        // total.
        totalBase = viewModel.calculateItemTotal(quantity, binding.etFreeUnits.text.toString(), 0.0, articulo)
        val total = viewModel.calculateItemTotal(quantity, binding.etFreeUnits.text.toString(), discount, articulo)
        binding.tvPrecio.text = StringUtils.formatPrecio(price)
        binding.tvTotal.text = StringUtils.formatPrecio(total)
    }

    /** Stores the line in the current order (or updates the edited one) and goes back. */
    private fun saveLine() {
        val order = pedido
        val articulo = selectedArticulo
        val quantity = binding.etUnits.text.toString()
        // A bare "." or "-" is refused along with an empty quantity.
        if (order == null || articulo == null || quantity.isEmpty() || quantity == "." || quantity == "-") {
            Toast.makeText(requireContext(), getString(R.string.add_order_missing_fields), Toast.LENGTH_SHORT).show()
            return
        }
        val desc = viewModel.validateDiscountValue(etDescuento.text.toString())
        val extra = binding.etExtraDiscount.text.toString()
        val free = binding.etFreeUnits.text.toString()
        try {
            val item = editingItem
            if (item != null) {
                item.cant = quantity
                // The quantity splits as packs.units with one sign for both: "-3.2" gives
                // cantBultos -3 and cantUnidades -2, and "5" gives 5 and 0.
                val parts = quantity.removePrefix("-").split(".")
                val sign = if (quantity.startsWith("-")) -1 else 1
                item.cantBultos = sign * (parts[0].toIntOrNull() ?: 0)
                item.cantUnidades = sign * (parts.getOrNull(1)?.toIntOrNull() ?: 0)
                item.desc = desc
                item.bonificacion = extra
                item.sincargo = free
                // precio stores the discounted line total from calculateItemTotal, not the unit
                // list price.
                item.precio = viewModel.calculateItemTotal(quantity, free, discountOf(etDescuento) + discountOf(binding.etExtraDiscount), articulo)
                item.save()
            } else {
                val cliente = viewModel.getClienteActual2()
                val result = MyApp.getInstance().pedidoController.agregarItem(
                    order, requireContext(), articulo.codigo, quantity, desc, extra, "", cliente.lista, free, "", "", "",
                    null, tipoOperacion.toString(), null, cliente, PedidoUtils.getListPrice(articulo, cliente.lista), null
                )
                // A refused line keeps the screen open, and the order is not saved.
                if (!result.success) {
                    showArticuloBlocked()
                    return
                }
            }
            // The order and its lines are stored, ready to send; the order screen shows this order on return.
            order.isReadyToSend = true
            MyApp.getInstance().pedidoController.guardarPedido(order)
            // An order without an id leaves -1 as lastPedidoId.
            viewModel.lastPedidoId = order.id ?: -1L
            navigateUp()
        } catch (e: Exception) {
            // Any exception shows its message and keeps the screen open. If it is thrown before
            // guardarPedido, the order is not saved.
            Toast.makeText(requireContext(), e.message ?: "", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Runs on the main looper after each debounce and works directly on the fragment's fields;
     * each watched field has its own instance.
     */
    class FieldChangeHandler internal constructor(
        private val fragment: AddOrderFragment,
        private val watcher: DebouncedTextWatcher
    ) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Checked when the message is handled, 400 ms after the change, not when the text was
            // set.
            if (fragment.ignoreTextChanges) return
            // No es el mensaje correcto
            if (msg.arg1 != 1) return
            // The field that sent the message picks which branches below run.
            watcher.view = msg.obj as View
            var a1Price: Double
            // The discount field first gets an upper limit and then a minimum check.
            if (watcher.view === fragment.etDescuento) {
                if (fragment.articuloField != null) {
                    var desc: String? = null
                    val viewModel: OrdersViewModel = fragment.viewModel
                    // With the setup using discounts and caps enabled in the session, a non-empty
                    // article cap is the limit outright.
                    if (viewModel.setupUsesDiscount && MyApp.getInstance().sessionManager.isDiscountCapEnabled()) {
                        if (fragment.discountCap!!.isNotEmpty()) {
                            desc = fragment.discountCap
                        }
                    }
                    // Otherwise the limit is the larger of the cap and the minimum. With cap "20"
                    // and totalAmount 5 the limit is 20, and with totalAmount 30 it is "30.0".
                    if (desc == null) {
                        if (fragment.discountCap!!.isEmpty()) {
                            if (fragment.articuloField!!.topeDesc != null && fragment.articuloField!!.topeDesc.isNotEmpty()) {
                                desc = if (fragment.totalAmount <= fragment.articuloField!!.topeDesc.toDouble()) {
                                    fragment.articuloField!!.topeDesc
                                } else {
                                    fragment.totalAmount.toString()
                                }
                            } else {
                                // Without a cap the discount is limited to 100.
                                desc = "100"
                            }
                        } else {
                            desc = if (fragment.totalAmount <= fragment.discountCap!!.toDouble()) {
                                fragment.discountCap
                            } else {
                                fragment.totalAmount.toString()
                            }
                        }
                    }
                    val typed = fragment.discountOf(fragment.etDescuento)
                    val limit = desc?.toDoubleOrNull()
                    // A typed value above the limit is replaced by the limit; for example, 25
                    // against 20 becomes "20".
                    if (limit != null && typed > limit) {
                        fragment.setTextValue(fragment.etDescuento, desc)
                    }
                }
                a1Price = 0.0
                // A minimum of 0.0 skips the check.
                if (fragment.totalAmount != 0.0) {
                    if (fragment.etDescuento.text.toString().isNotEmpty()) {
                        val `val` = fragment.discountOf(fragment.etDescuento)
                        a1Price = if (fragment.viewModel.setupDiscountEnabled &&
                            fragment.binding.etExtraDiscount.text.toString().isNotEmpty()
                        ) {
                            `val` + fragment.discountOf(fragment.binding.etExtraDiscount)
                        } else {
                            `val`
                        }
                        if (fragment.viewModel.setupEnabled &&
                            fragment.viewModel.setupUsesDiscount &&
                            !fragment.viewModel.setupDiscountEnabled
                        ) {
                            a1Price += fragment.additionalDiscount
                        }
                        // With totalAmount 10, a discount of 6 and an extra of 3 counted, 9 is
                        // below 10 and the field shows the error. The typed value is kept.
                        if (a1Price <
                            fragment.totalAmount
                        ) {
                            fragment.etDescuento.error = "El descuento debe ser mayor o igual a " +
                                    fragment.totalAmount
                        }
                    }
                }
            }
            // Free units above the article's topeSinC are brought down to it, but only when
            // returns are enabled and the cap parses.
            if (watcher.view === fragment.binding.etFreeUnits && fragment.articuloField != null) {
                val cap = fragment.articuloField!!.topeSinC?.toDoubleOrNull()
                if (fragment.viewModel.isReturnsEnabled() && cap != null && fragment.discountOf(fragment.binding.etFreeUnits) > cap) {
                    fragment.setTextValue(fragment.binding.etFreeUnits, fragment.articuloField!!.topeSinC)
                }
            }
            // The extra discount is stored first and then checked against the minimum together
            // with the main discount. The extra counts only when setupDiscountEnabled is on, so 4
            // plus an uncounted 8 against 10 shows the error.
            if (watcher.view === fragment.binding.etExtraDiscount) {
                fragment.onExtraDiscountChanged()
                a1Price = 0.0
                if (fragment.totalAmount != 0.0) {
                    if (fragment.binding.etExtraDiscount.text.toString().isNotEmpty()) {
                        if (fragment.etDescuento.text.toString().length > 0) {
                            a1Price = fragment.discountOf(fragment.etDescuento)
                        }
                        if (fragment.viewModel.setupDiscountEnabled) {
                            a1Price += fragment.discountOf(fragment.binding.etExtraDiscount)
                        }
                        if (a1Price <
                            fragment.totalAmount
                        ) {
                            fragment.binding.etExtraDiscount.error = "El descuento debe ser mayor o igual a " +
                                    fragment.totalAmount
                        }
                    }
                }
            }
            // These flags decide the last step below; the free units field sets none of them.
            if (watcher.view === fragment.binding.etSearch) {
                fragment.editingArticulo = false
                fragment.unitsChanged = false
            } else if (watcher.view === fragment.binding.etUnits) {
                if (fragment.articuloField != null) {
                    // Units above the article's maximum sale are brought down to it; fewer stay as typed.
                    val max = fragment.articuloField!!.unidMaxVta?.toDoubleOrNull()
                    if (max != null && fragment.discountOf(fragment.binding.etUnits) > max) {
                        fragment.setTextValue(fragment.binding.etUnits, fragment.articuloField!!.unidMaxVta)
                    }
                    // A blocked article only warns here, and the typed units stay.
                    if (fragment.viewModel.isArticuloBlocked(fragment.articuloField)) {
                        fragment.showArticuloBlocked()
                    }
                    fragment.onUnitsChanged(fragment.binding.etUnits.text.toString())
                }
                fragment.editingArticulo = true
                fragment.unitsChanged = true
            } else if (watcher.view === fragment.etDescuento) {
                fragment.editingArticulo = true
                fragment.unitsChanged = false
            } else if (watcher.view === fragment.binding.etExtraDiscount) {
                fragment.editingArticulo = true
                fragment.unitsChanged = false
            }
            // Totals are recomputed for an edited field; otherwise the search text is stored and
            // searched.
            if (fragment.editingArticulo) {
                fragment.updateArticulo(
                    fragment.selectedArticulo,
                    fragment.unitsChanged,
                    false
                )
            } else {
                val `val` = fragment.binding.etSearch.text.toString()
                // The search text is kept in the shared view model, so onViewStateRestored can put
                // it back.
                fragment.viewModel.observation = `val`

                if (`val`.isNotEmpty()) {
                    fragment.searchArticulos(`val`)
                    if (!fragment.resultsShown) {
                        fragment.showResults()
                    }
                } else {
                    // Emptying the search field drops the selected article.
                    fragment.clearSearch()
                }
            }

        }

    }

    class BarcodeScanCallback internal constructor(private val fragment: AddOrderFragment) :
        BarcodeScanner.BarcodeResultListener {
        override fun onBarcodesDetected(vararg barcode: Barcode) {
            // With several barcodes none is used, so the code below takes the "Barcode null"
            // branch.
            if (barcode.size > 1) {
                fragment.lastBarcode = null
                fragment.barcodes = ArrayList()
                for (bc in barcode) {
                    fragment.barcodes!!.add(bc)
                }
            } else {
                fragment.barcodes = null
                fragment.lastBarcode = barcode[0]
            }

            // Si encontramos algún código de barras
            if (fragment.lastBarcode != null) {
                // A partir de ahora trabajamos en modo unidades
                fragment.binding.cbUnits.isChecked = true
                setUnitsMode(true)

                // Ponemos el valor capturado por el lector de código
                fragment.binding.etSearch.setText(fragment.lastBarcode!!.displayValue)

                fragment.binding.etSearch.setFocusable(true)
                fragment.binding.etSearch.setFocusableInTouchMode(true)
                fragment.binding.etSearch.requestFocus()

                // refrescamos la lista de artículos
                if (fragment.adapter != null) {
                    // The current adapter is told to refresh before the new search replaces it.
                    fragment.adapter!!.setNotifyPending(true)
                    fragment.adapter!!.notifyDataSetChanged()
                }
            } else {
                Toast.makeText(MyApp.getInstance(), "Barcode null", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onScanFailed(reason: String) {
        }
    }

    /**
     * Waits for a pause in typing (400 ms) and then hands the changed field to the handler as
     * message arg1 = 1.
     */
    class DebouncedTextWatcher(var view: View?) : TextWatcher {
        /**
         * Set in onViewStateRestored after construction; while it is null, changes are ignored.
         */
        var handler: Handler? = null
        /**
         * Captured at construction, so the message carries the watched field even after the
         * handler reassigns view.
         */
        private val source = view

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val h = handler ?: return
            // Dropping the pending message makes quick typing yield a single update: "1" then "2"
            // within 400 ms sends one message, for "12".
            h.removeMessages(0)
            h.sendMessageDelayed(Message.obtain(h, 0, 1, 0, source), 400)
        }
    }
}
