/*
 * Lets the user enter the lines of a return order, one at a time. Each line has an article code
 * with autocomplete, a quantity, an optional discount, a change reason picked from a spinner and a
 * remark. Prices and totals are previewed as the user types, and the line is then added or updated
 * through pedidoController before the order is saved. onViewCreated asks the activity-scoped
 * OrdersViewModel to load the order, and the result comes back through resultObserver. It is
 * posted to the main thread 100 ms later, and setOrder wires the listeners and then either loads a
 * line for editing or clears the inputs. Keystrokes are debounced by SearchTextWatcher and handled
 * by SearchHandler, which reloads the article or only recomputes prices. onResume clears the
 * order's ready-to-send flag, and onStop sets it again when canBeSent allows.
 */
package com.fenmelor.pic.orders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.adapter.ArticuloSuggestion
import app.ui.adapter.AutoCompleteAdapter
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.orders.AddReturnOrderResult
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.results.PedidoCRUDResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.dialog.InfoDialogFragment
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showMessageDialog
import app.backup.FeatureFlags
import app.result.Constants
import app.binding.AddReturnOrderBinding
import formatting.CurrencyFormatter
import observer.ResultObserver
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class AddReturnOrderFragment : BaseLoadingFragment() {

    /**
     * Companion values are shared by every instance of the fragment.
     */
    companion object {
        /**
         * Line total captured the first time an edited line is priced. updatePricesDisplay
         * subtracts it from the order total so the edited line is not counted twice.
         */
        var lastTotal = 0.0
        /**
         * Raised around each save in onSaveClicked and onAddClicked. A call that finds it already
         * true skips the save block.
         */
        var isSaving = false
    }

    private val tag = "CargaPed"

    private var itemCount = 0
    val isPedido = MyApp.getInstance().sessionManager.isAllowDecimals()

    /**
     * Set by SearchHandler from the field that last changed. False means the code changed and the
     * article must be reloaded. True means only the prices need recomputing.
     */
    private var codeFocused = false
    /**
     * True only when the quantity field changed. updatePricesDisplay then may run applyBonus.
     */
    private var cursorInDesc = false
    /**
     * When true, SearchHandler drops every debounced message.
     */
    private var descFocused = false

    /**
     * When true, onAddClicked skips the missing-reason warning once and then resets the flag.
     */
    private var warningShown = false

    /**
     * Full suggestion list, cached by setupDropdown. It is fetched again only while it is null or
     * empty.
     */
    private var dropdownItems: List<ArticuloSuggestion>? = null
    /**
     * Null until setupDropdown runs, which happens only when viewModel.hasLineas() is true.
     */
    private var dropdownAdapter: AutoCompleteAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the tipoOperacion navigation argument. It is passed to loadReturnOrderItems and
     * to calculateTaxes.
     */
    private var operationType: Int = 0

    private lateinit var viewModel: OrdersViewModel

    lateinit var binding: AddReturnOrderBinding
    private var order: Pedido? = null
    /**
     * Line being edited, set by loadItemForEdit. applyBonus reads it to show the line's
     * percentage.
     */
    private var editingItem: PedidoItem? = null
    /**
     * Extra discount for the selected article and the current client's price list. It is filled
     * only in ERP or Dplus-with-K3 mode when P2 is set, and resetTotals sets it back to zero.
     */
    private var discountPercent = 0.0
    /**
     * List price for the selected article. applyBonus uses it as the bonus when no minimum company
     * discount text comes back.
     */
    private var listPrice = 0.0
    /**
     * Bonus percentage set by applyBonus or by loadItemForEdit. It is added to the typed discount
     * in updatePricesDisplay and passed to addItemWithDiscount.
     */
    private var appliedBonus = 0.0

    /**
     * These four amounts are written by calculateTaxes before a line is added in ERP mode. They
     * are then passed to addItemWithDiscounts for the new last line.
     */
    private var baseAmount = 0.0
    private var taxAmount = 0.0
    private var perceptionAmount = 0.0
    private var finalAmount = 0.0
    /**
     * Compared with the request code in onActivityResult to recognise a scanner result.
     */
    private val scanRequestCode = 1
    /**
     * True while an existing line is being edited. It is set only through setEditMode, and it
     * stops SearchHandler from clearing the other fields when the code changes.
     */
    private var editing = false
    private var selectedArticle: Articulo? = null
    /**
     * Parallel arrays filled by loadReasons. itemsMotC[i] is the description shown in the spinner
     * and codsMotC[i] is its code. Index 0 is an empty entry with code "0".
     */
    private lateinit var itemsMotC: Array<String>
    private lateinit var codsMotC: Array<String>
    private var selectedReasonCode = ""

    /**
     * Lines added successfully in this screen. addItem returns this value, and updateTitle shows
     * it.
     */
    private var addedCount = 0
    private var existingCount = 0
    /**
     * Item cap used by addItem when the item-limit setup is on. Blocking starts at 999 lines, one
     * below this value.
     */
    private val maxItems = 1000
    private val modeInsert = 1
    private val modeUpdate = 2

    /**
     * Window background captured in setOrder and restored by setEditMode(false) after edit mode
     * has recoloured it.
     */
    private var savedBackground: Drawable? = null
    /**
     * Original background of the code field, restored by clearInputs.
     */
    private var fieldBackground: Drawable? = null

    /**
     * Comes from the itemID argument. -1 means a new line; any other value picks the line to edit
     * and is passed to cargarItem.
     */
    private var pedidoId: Long = -1L

    /**
     * Comes from the indexViewPed argument and is passed to cargarItem when editing.
     */
    private var position = -1

    private var subtitle = ""

    /**
     * Article code returned by the article search screen under "codartsel". setOrder uses it once
     * and then empties it.
     */
    private var selectedArticleCode = ""

    private var isEditing = false

    /**
     * The watchers are kept so onDestroyView can cancel their timers and any queued messages.
     */
    private val searchWatchers = mutableListOf<SearchTextWatcher>()

    private val resultObserver = ResultObserver<AddReturnOrderResult> {
        onResultReceived(it)
    }

    /**
     * Looks up the code with getCalreTix. The line is blocked only when a record exists and its
     * allowsReturn is false, in which case a warning dialog is shown. When no record is found, the
     * result is true.
     */
    private fun checkArticleReturnable(code: String): Boolean {
        val calreTix = viewModel.getCalreTix(code)
        if (calreTix != null && !calreTix.allowsReturn) {
            val dialog = InfoDialogFragment()
            val args = Bundle()
            args.putString("title", getString(R.string.dialog_advertencia_title))
            args.putString("message", getString(R.string.carga_pedidos_article_no_return_allow))
            args.putInt("icon", R.drawable.ic_dialog_warning)
            dialog.arguments = args
            dialog.show(requireFragmentManager(), null)
            return false
        }
        return true
    }

    /**
     * Debounces edits on one field. Every change cancels the pending Timer and schedules a new one
     * for 100 ms. When it fires, the timer thread sends a message with arg1 = 1 and the field to
     * SearchHandler. So typing "AB" quickly produces one message, 100 ms after the B.
     */
    inner class SearchTextWatcher(e: EditText) : TextWatcher {
        private val handler = SearchHandler(this@AddReturnOrderFragment, this)
        private var timer = Timer()
        var view: View? = null

        init {
            view = e
        }

        override fun afterTextChanged(s: Editable) {
            // On the discount field, the text is normalised by validateDiscountValue. The replace
            // call re-enters this method, and the comparison leaves text that already validates
            // untouched.
            if (view == binding.txtDesc) {
                val txt = s.toString()
                val newtxt = viewModel.validateDiscountValue(txt)
                if (txt != newtxt)
                    s.replace(0, s.length, newtxt)
            }
            // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is created for
            // every edit.
            timer.cancel()
            timer = Timer()

            timer.schedule(object : TimerTask() {
                override fun run() {
                    val msg = Message()
                    msg.arg1 = 1
                    msg.obj = view
                    handler.sendMessage(msg)
                }
            }, 100)

        }

        /**
         * Stops the pending timer and removes queued messages so that no handler work runs after
         * the view is gone.
         */
        fun cancelTimer() {
            timer.cancel()
            handler.removeCallbacksAndMessages(null)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Only the code field asks for suggestions, and only from two characters onward, which
         * matches the adapter threshold of 2. When no adapter exists yet, the safe call does
         * nothing.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (view == binding.txtCodProd && s.length >= 2) {
                val comboList = viewModel.getArticuloSuggestions(true, chars = s.toString())
                getDropdownAdapter()?.replaceItems(comboList)

            }
        }
    }


    /**
     * Clears the article detail fields and shows only the order total as "T: ...". In ERP or
     * Dplus-with-K3 mode it also hides the discount label and zeroes discountPercent. Here &&
     * binds tighter than ||, so ERP alone is enough. The order must already be set.
     */
    private fun resetTotals() {
        val impPedido = order!!.total
        showArticleDetails("", "", "", "", "", false, "T: " + StringUtils.formatPrecio(impPedido), 0.0)

        if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
            binding.txtDescuento.visibility = View.GONE
            discountPercent = 0.0
        }
    }

    /**
     * The article is looked up with getArticulo in ERP mode and by code otherwise. When it is
     * found, list price and extra discount are refreshed where the mode needs them, and the prices
     * are redrawn without applying a bonus. When nothing is found, the totals are reset.
     */
    private fun loadArticle(code: String) {
        selectedArticle = if (FeatureFlags.isErp()) viewModel.getArticulo(code, false, false)
        else viewModel.getArticuloByCode(code)

        if (selectedArticle != null) {
            if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
                if (viewModel.isSetupP2()) {
                    listPrice = PedidoUtils.getListPrice(selectedArticle!!, viewModel.getClienteActual2().lista)
                    discountPercent = viewModel.getDescuentoExtraAccion2(selectedArticle!!, viewModel.getClienteActual2().lista)

                    // The discount label appears only for a positive extra discount; resetTotals
                    // hides it again.
                    if (discountPercent > 0) {
                        binding.txtDescuento.visibility = View.VISIBLE
                    }
                }
            }

            updatePricesDisplay(selectedArticle, false)
        } else {
            resetTotals()
        }
        // The bonus icon is refreshed only for new lines, from sessionManager.checkBonus for this
        // code and order.
        if (!editing && selectedArticle != null) {
            val b = MyApp.getInstance().sessionManager.checkBonus(code, order)
            binding.imgBonificacion.visibility = if (!b) View.GONE else View.VISIBLE
        }
    }

    /**
     * Fills the form from an existing line and switches to edit mode. setOrder registers the text
     * watchers before calling this, so setting the code later triggers a debounced loadArticle.
     * Because editing is true by then, that load leaves the other fields alone.
     */
    private fun loadItemForEdit(item: PedidoItem) {
        clearInputs()

        setEditMode(true)

        editingItem = item
        val code = item.codProducto
        val cant = item.cant
        // A quantity containing "." on a line with cantUnidades 0 is shown as cantBultos. For
        // example, cant "3.5" with zero units shows the cantBultos value; any other quantity is
        // shown as stored.
        val cam = if (cant.contains(".") && item.cantUnidades == 0) {
            item.cantBultos.toString()
        } else
            item.cant

        // Focus on the code field is switched off while its text is set and switched back on at
        // the end of this method.
        binding.txtCodProd.setFocusable(false)
        binding.txtCodProd.setFocusableInTouchMode(false)
        binding.txtCodProd.setText(code)
        binding.txtCodProd.setSelection(binding.txtCodProd.text.length)
        binding.txtCant.setText(cam)
        binding.txtCant.setSelection(binding.txtCant.text.length)

        if ((viewModel.isSetupPedidos() || viewModel.isSetupL)) {
            if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
                var art = viewModel.getArticulo(item.codProducto, false, false)
                if (viewModel.isSetupP2() && art != null) {
                    listPrice = PedidoUtils.getListPrice(art, viewModel.getClienteActual2().lista)
                    discountPercent = viewModel.getDescuentoExtraAccion2(art, viewModel.getClienteActual2().lista)
                }
            }

            // In ERP or Dplus-with-K3 mode, the discount shown is recomputed with
            // getOrderItemPercentage; otherwise the stored text is used. With K3 it is also turned
            // into appliedBonus, and empty text counts as 0.0.
            if (item.desc.isNotEmpty()) {
                var txt = if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3())
                    viewModel.getOrderItemPercentage(item, discountPercent)
                else
                    item.desc
                if (viewModel.isSetupK3()) {
                    var bonus = if (txt != "") txt.toDouble() else 0.0
                    appliedBonus = viewModel.getNegotiationPercentage(item, discountPercent, bonus)
                }
                binding.txtDesc.setText(txt)
                binding.txtDesc.setSelection(binding.txtDesc.text.length)
            }
        }
        binding.txtRemito.setText(item.remito)

        val idComboMotivoCambio = item.motCambio
        // The spinner index is the position of the line's reason code in codsMotC. This is why
        // loadReasons must run before this method.
        binding.spinnerMotCambio.setSelection(StringUtils.indexOf(codsMotC, idComboMotivoCambio))

        binding.txtCodProd.setFocusable(true)
        binding.txtCodProd.setFocusableInTouchMode(true)

        // One-shot flag that makes the next updatePricesDisplay store this line's total in
        // lastTotal.
        isEditing = true

        loadArticle(code)
        updateTitle(viewModel.lastPedidoId)
    }

    /**
     * Builds the title from the operation type, Constants.darkBlue, the order id (or " ?" when it
     * is -1), the count in angle brackets and the invoice number. For example, id 57, three lines
     * and no invoice give the type followed by darkBlue and "57 <3>".
     */
    private fun updateTitle(l: Long) {
        val cont = addedCount + existingCount
        var f = ""
        if (order!!.nroFactura != null)
            f = " " + order!!.nroFactura
        setActionBarTitles(
            order!!.getTipoOperacion() + " " + Constants.darkBlue + (if (l != -1L) l else " ?") + " <" + cont + ">" + f,
            subtitle
        )
    }

    /**
     * Empties every input and sets the spinner to its empty first entry. It then moves focus to
     * the code field, hides the bonus icon and restores the code background. Finally it redraws
     * the title and totals, so the order must already be loaded. Emptying the code field also
     * queues a debounced message that ends in resetTotals.
     */
    private fun clearInputs() {
        binding.txtCodProd.setText("")
        binding.txtCant.setText("")
        binding.spinnerMotCambio.setSelection(0)
        binding.txtRemito.setText("")
        if (viewModel.isSetupPedidos() || viewModel.isSetupL) {
            binding.txtDesc.setText("")
        }

        if (binding.txtCodProd != null)
            binding.txtCodProd.requestFocus()

        binding.imgBonificacion.visibility = View.GONE
        binding.txtCodProd.setBackgroundDrawable(fieldBackground)

        updateTitle(viewModel.lastPedidoId)

        resetTotals()
    }

    override fun onResume() {
        super.onResume()

        AppLogger.logScreenView(requireContext(), "Carga_Devolucion")

        // The order is saved as not ready to send while this screen is showing.
        if (order != null && order!!.id != null) {
            order!!.isReadyToSend = false
            order!!.save()
        }
    }

    override fun onStop() {
        super.onStop()

        // On leaving the screen, the order is flagged ready and saved again, but only when
        // canBeSent allows it.
        if (order != null && order!!.id != null && viewModel.canBeSent(order)) {
            order!!.isReadyToSend = true
            order!!.save()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance set, this fragment instance and its fields, such as order, survive
        // configuration changes.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    /**
     * Observers are removed and every debounce timer is stopped before the view is torn down, so
     * no queued message touches the binding afterwards.
     */
    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        searchWatchers.forEach { it.cancelTimer() }
        searchWatchers.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The view model is scoped to the activity, so lastPedidoId carries over between screens.
        super.onCreateView(inflater, container, savedInstanceState)

        // Create view model for fragments from this activity
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrdersViewModel::class.java]

        binding = AddReturnOrderBinding.inflate(inflater, container, false)

        requireActivity().window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // An article chosen on the search screen arrives through the saved state handle. It is
        // removed after reading so it is used only once.
        if (findNavController().currentBackStackEntry?.savedStateHandle?.keys()
                ?.contains("codartsel") == true) {
            selectedArticleCode =
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("codartsel") ?: ""
        }

        arguments?.let {
            operationType = AddReturnOrderFragmentArgs.fromBundle(it).tipoOperacion

            subtitle = AddReturnOrderFragmentArgs.fromBundle(it).subTitleDatosPDV ?: ""

            // Once lastPedidoId holds a saved order id, it takes priority over the pedidoID
            // argument. For example, after the first save of a new order, returning here keeps the
            // saved id instead of -1.
            val id = if (viewModel.lastPedidoId != -1L)
                viewModel.lastPedidoId
            else
                AddReturnOrderFragmentArgs.fromBundle(it).pedidoID

            viewModel.lastPedidoId = id
            pedidoId = AddReturnOrderFragmentArgs.fromBundle(it).itemID
            position = AddReturnOrderFragmentArgs.fromBundle(it).indexViewPed
        }

        // When the base class provides a dialog view model, its cancel events are routed to
        // dialogResultObserver for this view's lifetime.
        val dialogViewModel = getViewModelDialog()
        if (dialogViewModel != null) {
            dialogViewModel.observeState(
                viewLifecycleOwner,
                dialogViewModel.cancelEvents,
                dialogResultObserver
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the load request so the loaded order is delivered
        // here.
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.addReturnOrderLiveData,
            resultObserver
        )

        val operacionId = operationType
        viewModel.loadReturnOrderItems(operacionId, viewModel.lastPedidoId, pedidoId, requireContext())

        binding.txtCodProd.setOnFocusChangeListener { v, hasFocus -> onCodeFocusChanged(this, v, hasFocus) }

        // The back callback is bound to the view lifecycle and sends every back press to
        // onBackPressedAction.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedAction()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Handler for btnCargar. If the article may be returned, addItem runs in new or edit mode. A
     * positive result saves the order and takes the saved id into lastPedidoId; -99 warns that a
     * change reason is missing. In edit mode a successful cargarItem has already navigated back
     * inside addItem. The order is then flagged ready if allowed and persisted with its lines.
     */
    fun onSaveClicked(fragment0: AddReturnOrderFragment, isEdit: Boolean, view: View) {
        fragment0.run {
            val txt = binding.txtCodProd.text.toString()
            // Characters up to and including space are trimmed before the returnability check.
            val start = txt.trim { it <= ' ' }

            if (fragment0.checkArticleReturnable(start)) {
                val count = addItem(isEdit)
                if (!isSaving) {
                    isSaving = true
                    if (count > 0) {
                        MyApp.getInstance().pedidoController.guardarPedido(order)
                        viewModel.lastPedidoId = order?.id ?: -1L
                        updateTitle(viewModel.lastPedidoId)
                    } else if (count == -99) {
                        fragment0.showMessageDialog(getString(R.string.dialog_advertencia_title), getString(R.string.msg_seleccionar_motivo_cambio), icon = R.drawable.ic_dialog_warning)
                    }

                    isSaving = false
                }

                if (isEdit) {
                    if (order != null && order!!.id != null && viewModel.canBeSent(order)) {
                        order!!.isReadyToSend = true
                        order!!.save()
                    }
                    // The order and its lines are written to the database
                    order?.let { MyApp.getInstance().pedidosSource.persistPedido(it) }
                }
            }
        }
    }

    /**
     * Handler for btnAceptar. It always adds as a new line, saves and persists the order when at
     * least one line was added, and flags it ready if allowed. It then navigates back unless
     * addItem returned -99, in which case it shows the missing-reason warning.
     */
    fun onAddClicked(fragment0: AddReturnOrderFragment, view: View) {
        fragment0.run {
            val txt = binding.txtCodProd.text.toString()
            val start = txt.trim { it <= ' ' }

            if (fragment0.checkArticleReturnable(start)) {
                val count = addItem(false)

                if (!isSaving) {
                    isSaving = true
                    if (count > 0) {
                        setActionBarTitles("Guardando...", subtitle)
                        MyApp.getInstance().pedidoController.guardarPedido(order)
                        viewModel.lastPedidoId = order?.id ?: -1L
                        // The order and its lines are written to the database
                        order?.let { MyApp.getInstance().pedidosSource.persistPedido(it) }
                    }

                    isSaving = false
                    if (order != null && order!!.id != null && viewModel.canBeSent(order)) {
                        order!!.isReadyToSend = true
                        order!!.save()
                    }
                }

                if (count == -99) {
                    if (!warningShown) {
                        fragment0.showMessageDialog(getString(R.string.dialog_advertencia_title), getString(R.string.msg_seleccionar_motivo_cambio), icon = R.drawable.ic_dialog_warning)
                    }
                    warningShown = false
                } else {
                    navigateBack()
                }
            }
        }
    }

    /**
     * Only moves focus to the quantity. The text filled in by the dropdown already reaches the
     * code field's watcher.
     */
    fun onSuggestionSelected(fragment0: AddReturnOrderFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment0.run {
            binding.txtCant.requestFocus()
        }
    }

    /**
     * Opens the article search in selection mode for returns. The chosen code comes back under
     * "codartsel".
     */
    fun onSelectorClicked(fragment0: AddReturnOrderFragment, view: View) {
        fragment0.run {
            val action =
                AddReturnOrderFragmentDirections.actionFindArticle()
                    .setIsSelection(true)
                    .setPedidoId(viewModel.lastPedidoId)
                    .setIsDevolucion(true)
            navigate(fragment0, action)
        }
    }

    /**
     * Edit mode recolours the window, relabels btnCargar as "Editar" and hides btnAceptar. Leaving
     * edit mode restores the saved background, the label, the add icon and btnAceptar.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            editing = true

            val decorView = requireActivity().window?.decorView
            decorView?.setBackgroundResource(R.color.edicion)

            binding.btnCargar.text = "Editar"
            binding.btnAceptar.visibility = View.GONE
        } else {
            editing = false

            val decorView = requireActivity().window?.decorView
            decorView?.setBackgroundDrawable(savedBackground)

            binding.btnCargar.text = "CargarP"
            val img = resources.getDrawable(R.mipmap.btn_add)
            binding.btnCargar.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
            binding.btnAceptar.visibility = View.VISIBLE

        }
    }

    /**
     * Asks for the soft keyboard whenever the code field gains focus.
     */
    fun onCodeFocusChanged(fragment0: AddReturnOrderFragment, v: View, hasFocus: Boolean) {
        fragment0.run {
            if (hasFocus) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.txtCodProd, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Only the data result is handled. It is posted to the main looper with a 100 ms delay before
     * setOrder runs.
     */
    fun onResultReceived(result: AddReturnOrderResult) {
        when (result) {
            is AddReturnOrderResult.AddReturnOrderUseCaseDataResult -> {
                Handler(Looper.getMainLooper()).postDelayed({ postResult(result) }, 100)
            }
        }
    }

    /**
     * If the fragment has been detached by the time the post runs, activity is null and the result
     * is dropped.
     */
    fun postResult(result: AddReturnOrderResult) {
        activity?.runOnUiThread {
            handleResult(result)
        }
    }

    fun handleResult(result: AddReturnOrderResult) {
        setOrder(result as AddReturnOrderResult.AddReturnOrderUseCaseDataResult)
    }

    /**
     * Loads every suggestion once, when the cache is empty, and attaches a new adapter with a
     * two-character threshold. Any failure is only printed.
     */
    private fun setupDropdown() {
        if (dropdownItems == null || dropdownItems!!.isEmpty()) {
            dropdownItems = viewModel.getArticuloSuggestions(true)
        }

        if (dropdownItems != null) {
            try {
                dropdownAdapter = AutoCompleteAdapter(requireContext(), dropdownItems!!)
                binding.txtCodProd.setAdapter(dropdownAdapter)
                binding.txtCodProd.threshold = 2
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Builds the spinner arrays with one extra leading empty entry. For example, reasons A with
     * code "5" and B with code "7" give items ["", A, B] and codes ["0", "5", "7"]. The chosen
     * code is cleared as well.
     */
    fun loadReasons() {
        val reasons = MyApp.getInstance().sessionManager.getMotivosDeCambio()

        itemsMotC = Array(reasons.size + 1) { "" }
        codsMotC = Array(reasons.size + 1) { "" }
        selectedReasonCode = ""

        itemsMotC[0] = ""
        codsMotC[0] = "0"

        try {
            var count = 1
            for (reason in reasons) {
                itemsMotC[count] = reason.descripcion
                codsMotC[count] = reason.codigo
                count++
            }

            val adapter0 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, itemsMotC)
            adapter0.setDropDownViewResource(R.layout.row_simple_spinner)
            binding.spinnerMotCambio.adapter = adapter0
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * First the quantity is derived from the pack multiple and the inputs. Then base, tax,
     * perception and final amounts are computed in that order, because each later value is built
     * from the earlier ones.
     */
    fun calculateTaxes(cantSolDec: String, descuento: Double, desVolumen: String, articulo: Articulo?, nroOperacion: Int, selectedClient: Cliente?, packMultiple: Double) {
        val q = PedidoUtils.getQuantity(packMultiple, cantSolDec, desVolumen, descuento, articulo)

        baseAmount = viewModel.calculateItemTotal(cantSolDec, desVolumen, descuento, articulo)
        taxAmount = viewModel.calculateQuantityDiscount(q, articulo, selectedClient)
        perceptionAmount = viewModel.calculatePerception(q, baseAmount, taxAmount, selectedClient, nroOperacion)
        finalAmount = viewModel.getPrecioFinalAlt(q, baseAmount, taxAmount, selectedClient, nroOperacion)
    }

    /**
     * Adds the current form as a new line, or updates the edited line. It returns addedCount, or
     * -99 when the code and quantity are filled but no reason is chosen. When the item cap is on,
     * it refuses once added plus existing lines reach 999 and returns addedCount unchanged.
     */
    fun addItem(isEdit: Boolean): Int {
        if (MyApp.getInstance().sessionManager.getB_setup_tope_items() && addedCount + existingCount >= maxItems - 1) {
            showMessageDialog(getString(R.string.dialog_advertencia_title), getString(R.string.msg_cantidad_max_item_x_factura, maxItems.toString()), icon = R.drawable.ic_dialog_warning)
            return addedCount
        }

        val code = binding.txtCodProd.text.toString()
        val cam = binding.txtCant.text.toString()
        // The tag holds the price last passed to showArticleDetails. resetTotals stores 0.0 there,
        // so the tag is set once setOrder has run.
        val packMultiple = binding.txtPrecioUnitario.tag as Double
        val selectedReason = binding.spinnerMotCambio.selectedItem.toString()
        // An empty spinner entry maps to code "0", and an unknown description also gives "0". In
        // ERP mode an empty reason is sent as an empty code.
        selectedReasonCode = getReasonCode(selectedReason)
        val idCodMotivoCambio = if (FeatureFlags.isErp() && selectedReason.isEmpty()) "" else selectedReasonCode
        val obs = binding.txtRemito.text.toString()
        if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
            if (viewModel.isSetupP2() && selectedArticle != null) {
                listPrice = PedidoUtils.getListPrice(selectedArticle!!, viewModel.getClienteActual2().lista)
                discountPercent = viewModel.getDescuentoExtraAccion2(selectedArticle!!, viewModel.getClienteActual2().lista)
            }
        }

        var bon = ""
        var befDes = 0.0
        // Discount text that is not a valid number counts as empty. A comma is read as the decimal
        // point, so "12,5" gives 12.5 for befDes.
        if (viewModel.isSetupPedidos() || viewModel.isSetupL) {
            bon = binding.txtDesc.text.toString()
            if (!StringUtils.isValidNumber(bon)) bon = ""
            befDes = if (bon.isNotEmpty()) bon.replace(",", ".").toDouble() else 0.0
        }

        // A reason is required unless in ERP mode. The code must be non-empty, and the quantity
        // must be more than a bare ".", "-" or "-.".
        if ((FeatureFlags.isErp() || selectedReason != "") && code.isNotEmpty() && cam.isNotEmpty() && cam != "." && cam != "-" && cam != "-.") {
            var des = bon
            // In ERP mode the typed discount is merged with discountPercent and appliedBonus. When
            // the tax setup is on, the amounts are computed before the line is stored.
            if (FeatureFlags.isErp()) {
                des = viewModel.getDiscountPercentage(bon, discountPercent, appliedBonus)

                if (viewModel.getSetupImpuestos()) {
                    val descuentoE = if (des.isNotEmpty()) des.toDouble() else 0.0
                    val clienteActual = viewModel.getClienteActual2()
                    calculateTaxes(cam, descuentoE, "", selectedArticle,
                        operationType, clienteActual, packMultiple)
                }
            }

            // Edit mode replaces the line chosen by pedidoId and position. On success, the K3 or
            // ERP discount data is attached to the order's last line and the screen goes back.
            if (isEdit) {
                try {
                    val inserted = MyApp.getInstance().pedidoController.cargarItem(
                        order, context, code, cam, des, "", "", "", "", idCodMotivoCambio, obs, "", null, pedidoId, position, "", null, packMultiple)

                    if (inserted) {
                        if (viewModel.isSetupK3()) {
                            viewModel.addItemWithDiscount(order!!.items.last(), discountPercent, appliedBonus, befDes)
                        }

                        if (FeatureFlags.isErp()) {
                            viewModel.addItemWithDiscounts(order!!.items.last(), baseAmount, taxAmount, perceptionAmount, finalAmount)
                        }

                        navigateBack()
                    }
                } catch (e: Exception) {
                    showMessageDialog(getString(R.string.dialog_common_error_title), e.message.toString(), icon = R.drawable.ic_dialog_error)
                    e.printStackTrace()
                }
            } else {
                // New mode adds the line for the current client. On success, the counter grows,
                // the article selection is dropped and the form is cleared for the next line.
                try {
                    val result = MyApp.getInstance().pedidoController.agregarItem(
                        order, context, code, cam, des, "", "", "", "",
                        idCodMotivoCambio, obs, "", null, "",
                        null, MyApp.getInstance().sessionManager.getClienteActual(), packMultiple, null
                    )
                    if (result.success) {
                        if (viewModel.isSetupK3()) {
                            viewModel.addItemWithDiscount(order!!.items.last(), discountPercent, appliedBonus, befDes)
                        }

                        if (FeatureFlags.isErp()) {
                            viewModel.addItemWithDiscounts(order!!.items.last(), baseAmount, taxAmount, perceptionAmount, finalAmount)
                        }

                        addedCount++
                        selectedArticle = null

                        clearInputs()
                        updateTitle(viewModel.lastPedidoId)
                    } else {
                        var errorMsg = ""
                        // Each known failure has its own message; any other error shows the
                        // warning with an empty message.
                        when (result.error) {
                            PedidoCRUDResult.PedidoCRUDError.ARTICLE_NOTFOUND ->
                                errorMsg = "No existe articulo\nActualice la Base Articulos"
                            PedidoCRUDResult.PedidoCRUDError.ARTICLE_BLOCKED ->
                                errorMsg = resources.getString(R.string.articulobloqueadoinexistente)
                            PedidoCRUDResult.PedidoCRUDError.ARTICLE_BLOCKED_BY_SEGMENT ->
                                errorMsg = resources.getString(R.string.combo_Bloqueado_Para_Ramo_Segmento)
                            else -> {}
                        }
                        showMessageDialog(getString(R.string.dialog_advertencia_title), errorMsg, icon = R.drawable.ic_dialog_warning)
                    }
                } catch (e: Exception) {
                    showMessageDialog(getString(R.string.dialog_common_error_title), e.message.toString(), icon = R.drawable.ic_dialog_error)
                    e.printStackTrace()
                }
            }
        } else {
            // Reached when the validity check fails. Only a missing reason with a usable code and
            // quantity gives -99, which can happen only outside ERP mode.
            if (selectedReason == "" && code.isNotEmpty() && cam.isNotEmpty() && cam != "." && cam != "-" && cam != "-.")
                return -99
        }
        return addedCount
    }

    /**
     * Redraws unit price, line total and order total for the article with the current quantity.
     * The discount is the typed value plus appliedBonus, the latter only with K3, Pedidos and not
     * L. In ERP or Dplus-with-K3 mode discountPercent is then applied, and the result is capped at
     * 100.
     */
    fun updatePricesDisplay(articulo: Articulo?, isCursorInDesc: Boolean) {

        val cam = binding.txtCant.text.toString()

        if (articulo != null) {
            val descrip = articulo.descripcion

            // The discount label is refreshed in these modes. applyBonus runs only with Q2 and
            // Pedidos set and only when the quantity field triggered the refresh.
            if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
                binding.txtDescuento.text = PedidoUtils.getDiscountLabel() + discountPercent + "%"

                if (viewModel.isSetupQ2() && viewModel.isSetupPedidos() && isCursorInDesc) {
                    applyBonus(articulo, cam)
                }
            }

            if (descrip != null) {

                MyApp.getInstance().sessionManager.isMostrarTotal()

                val codLista = viewModel.getClienteActual2().lista

                val pedEnviado = MyApp.getInstance().dataService.isPedidoEnviado(articulo, viewModel.getClienteActual2())

                val pedidoListaPrecio = ""

                val lp = if (!pedidoListaPrecio.isEmpty()) pedidoListaPrecio else codLista

                val precio = MyApp.getInstance().dbService.getArticuloPrice(articulo, lp)

                MyApp.getInstance().pedidosSource.formatTotal(order!!)

                val pedidoService = MyApp.getInstance().pedidoService

                if (StringUtils.isValidNumber(cam)) {
                    var befDes = 0.0
                    if (viewModel.isSetupPedidos() || viewModel.isSetupL) {
                        val bon = binding.txtDesc.text.toString()
                        befDes += if (bon.isNotEmpty()) bon.replace(",", ".").toDoubleOrNull() ?: 0.0 else 0.0
                    }


                    if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
                        if (viewModel.isSetupK3()) {
                            if (viewModel.isSetupPedidos() && !viewModel.isSetupL) befDes += appliedBonus
                        }
                        befDes = PedidoUtils.applyDiscount(befDes, discountPercent)
                    }

                    if (befDes > 100) befDes = 100.0

                    val total = pedidoService.calculateItemTotal(cam, befDes, "", articulo, order!!.tipoOperacion, viewModel.getClienteActual2(), precio)

                    // Captures the edited line's first computed total as lastTotal, once per
                    // loadItemForEdit.
                    if (editing && isEditing) {
                        lastTotal = total
                        isEditing = false
                    }

                    var impUni: Double
                    // Unit price is priced at quantity "1" when fractions are off and the quantity
                    // has no ".", or when pack is "1". Otherwise it is priced at ".1". Here &&
                    // binds tighter than ||.
                    if (!MyApp.getInstance().sessionManager.isFractionEnabled() && !cam.contains(".") || articulo.pack == "1")
                        impUni = pedidoService.calculateItemTotal("1", befDes, "", articulo, order!!.tipoOperacion, viewModel.getClienteActual2(), precio)
                    else
                        impUni = pedidoService.calculateItemTotal(".1", befDes, "", articulo, order!!.tipoOperacion, viewModel.getClienteActual2(), precio)

                    val unitario = StringUtils.formatPrecio(impUni)
                    val impItem = StringUtils.formatPrecio(total)
                    // While editing, the old line total is swapped for the new one. For example,
                    // order 500 with an edited line that was 100 and is now 120 shows 520.
                    val impPedido = StringUtils.formatPrecio(order!!.total + total - if (editing) lastTotal else 0.0)

                    showArticleDetails(unitario, descrip, "", "", "T: " + impItem, pedEnviado, impPedido, precio)
                } else {

                    // With no valid quantity, only the unit price and the stored order total are
                    // shown, with no discount applied.
                    var unitario: String

                    if (!MyApp.getInstance().sessionManager.isFractionEnabled() || articulo.pack == "1") {
                        val impUni = MyApp.getInstance().pedidoService.calculateItemTotal("1", 0.0, "", articulo, order!!.tipoOperacion, viewModel.getClienteActual2(), precio)
                        unitario = StringUtils.formatPrecio(impUni)

                    } else {
                        val impUni = MyApp.getInstance().pedidoService.calculateItemTotal(".1", 0.0, "", articulo, order!!.tipoOperacion, viewModel.getClienteActual2(), precio)
                        unitario = StringUtils.formatPrecio(impUni)
                    }

                    val impPedido = StringUtils.formatPrecio(order!!.total)

                    showArticleDetails(unitario, descrip, "", "", "", pedEnviado, "T: " + impPedido, precio)
                }
            } else { resetTotals() }
        } else { resetTotals() }

    }
    /**
     * Returns null until setupDropdown has run.
     */
    fun getDropdownAdapter(): AutoCompleteAdapter? {
        return dropdownAdapter
    }

    /**
     * Linear search by description. With duplicate descriptions the first code wins, and no match
     * gives "0".
     */
    fun getReasonCode(reason: String): String {
        for (v in itemsMotC.indices) {
            if (itemsMotC[v] == reason) return codsMotC[v]
        }
        return "0"
    }

    /**
     * Runs the main setup once the order arrives. Reasons are loaded before loadItemForEdit needs
     * codsMotC, and backgrounds are captured before clearInputs and setEditMode use them. Watchers
     * are registered before any field is filled, so text set below goes through the debounce.
     */
    fun setOrder(data: AddReturnOrderResult.AddReturnOrderUseCaseDataResult) {
        order = data.pedido

        // Line count read from pedidosSource when the order arrives.
        itemCount = MyApp.getInstance().pedidosSource.countItems(order!!)

        updateTitle(viewModel.lastPedidoId)

        loadReasons()

        // The autocomplete adapter is built only when the view model reports lines.
        if (viewModel.hasLineas()) {
            setupDropdown()
        }

        // Set on item click listener for autocomplete dropdown suggestions
        binding.txtCodProd.setOnItemClickListener { parent: AdapterView<*>, view, position, id ->
            onSuggestionSelected(this@AddReturnOrderFragment, parent, view, position, id)
        }

        // Set up selector button click listener
        binding.btnBuscar.setOnClickListener { view -> onSelectorClicked(this@AddReturnOrderFragment, view) }

        // Each field gets its own watcher and handler, and all of them are tracked for
        // cancellation in onDestroyView.
        binding.txtCodProd.addTextChangedListener(SearchTextWatcher(binding.txtCodProd).also { searchWatchers.add(it) })
        binding.txtCant.addTextChangedListener(SearchTextWatcher(binding.txtCant).also { searchWatchers.add(it) })
        binding.txtDesc.addTextChangedListener(SearchTextWatcher(binding.txtDesc).also { searchWatchers.add(it) })

        binding.txtDesc.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.txtCant.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // The discount label and field are visible when either Pedidos or L setup is on.
        if ((viewModel.isSetupPedidos())) {
            binding.lblDesc.visibility = View.VISIBLE
            binding.txtDesc.visibility = View.VISIBLE
        } else if ((viewModel.isSetupL)) {
            binding.lblDesc.visibility = View.VISIBLE
            binding.txtDesc.visibility = View.VISIBLE
        } else  {
            binding.lblDesc.visibility = View.GONE
            binding.txtDesc.visibility = View.GONE
        }

        // Save original background of code field to be restored later
        fieldBackground = binding.txtCodProd.background

        // Save view background
        savedBackground = requireActivity().window?.decorView?.background

        // Any pedidoId other than -1 opens that line for editing.
        val isEdit = pedidoId != -1L
        if (isEdit) {
            loadItemForEdit(MyApp.getInstance().pedidosSource.getPedidoItem(order!!, pedidoId))
        } else
            clearInputs()

        // The click listeners capture isEdit, so btnCargar keeps the mode chosen here.
        binding.btnCargar.setOnClickListener { view -> onSaveClicked(this@AddReturnOrderFragment, isEdit, view) }

        binding.btnAceptar.setOnClickListener { view -> onAddClicked(this@AddReturnOrderFragment, view) }

        // An article chosen on the search screen fills the code and moves focus to the quantity.
        // Otherwise the last code typed, stored in viewModel.observation by SearchHandler, is
        // restored.
        if (selectedArticleCode.isNotEmpty()) {
            binding.txtCodProd.setText(selectedArticleCode)
            binding.txtCodProd.setSelection(binding.txtCodProd.text.length)
            binding.txtCant.requestFocus()
            selectedArticleCode = ""
        } else {
            if (viewModel.observation.isNotEmpty()) {
                binding.txtCodProd.setText(viewModel.observation)
                binding.txtCodProd.setSelection(binding.txtCodProd.text.length)
                if (selectedArticle != null)
                    binding.txtCant.requestFocus()
            }
        }
        hideLoading()
    }

    /**
     * Fetches the bonus for the article and quantity, then turns it into text with
     * getDescuentoMinimoEmpresa2. When that text is empty and listPrice is positive, appliedBonus
     * becomes listPrice; otherwise it becomes the parsed text, or 0.0 when empty. The discount
     * field shows the value only for new lines in Dplus mode, or in ERP mode without K3.
     */
    fun applyBonus(articulo: Articulo, cam: String) {
        val b = viewModel.getBonificacion(articulo, cam)

        val desB = if (b == null) "" else b.descuento.toString()

        val txt = viewModel.getDescuentoMinimoEmpresa2(desB)

        appliedBonus = if (listPrice > 0.0 && txt.isEmpty()) {
            if ((FeatureFlags.isDplusEnabled() || FeatureFlags.isErp() && !viewModel.isSetupK3()) && !editing)
                binding.txtDesc.setText(listPrice.toString())
            listPrice
        } else {
            if ((FeatureFlags.isDplusEnabled() || FeatureFlags.isErp() && !viewModel.isSetupK3()) && !editing) binding.txtDesc.setText(txt)
            if (txt.isNotEmpty()) txt.toDouble() else 0.0
        }

        // When editing in ERP mode with K3, the field instead shows the edited line's percentage,
        // recomputed with the new bonus.
        if (FeatureFlags.isErp()) {
            if (viewModel.isSetupK3() && editing) {
                val item = editingItem
                binding.txtDesc.setText(
                    if (item != null) viewModel.getOrderItemPercentage(item, discountPercent, appliedBonus) else null
                )
            }
        }

        binding.txtDesc.setSelection(binding.txtDesc.text.length)
    }

    /**
     * In edit mode the order is flagged ready if allowed, and the screen navigates up. Otherwise
     * the stored code is cleared, and the screen either navigates back (ERP or Dplus-with-K3) or
     * clicks btnAceptar, which adds the current line and then navigates back.
     */
    fun onBackPressedAction(): Boolean {
        if (editing && order != null && order!!.id != null) {
            if (viewModel.canBeSent(order)) {
                order!!.isReadyToSend = true
                order!!.save()
            }
        }

        viewModel.observation = ""
        return if (!editing)
            if (FeatureFlags.isErp() || FeatureFlags.isDplusEnabled() && viewModel.isSetupK3()) {
                navigateBack()
                false
            } else {
                binding.btnAceptar.performClick()
                false
            }
        else {
            navigateUp(this)
            true
        }
    }

    /**
     * Shows the article description and the formatted unit price, and stores the raw price in the
     * unit price field's tag, which addItem reads. The item amount field gets the impPedido
     * argument and the order amount field gets impPedidoActual. The item count is read from the
     * order each time.
     */
    fun showArticleDetails(unitario: String, descrip: String?, impUni: String, impItem: String, impPedido: String, mostrarTotal: Boolean, impPedidoActual: String, precio: Double) {
        binding.txtDescripcion.text = descrip
        binding.txtPrecioUnitario.setText(CurrencyFormatter.format(unitario))
        binding.txtPrecioUnitario.tag = precio

        binding.txtImporteItem.setText(CurrencyFormatter.format(impPedido))
        binding.txtImportePedido.setText(CurrencyFormatter.format(impPedidoActual))
        binding.txtItems.text = "items:" + MyApp.getInstance().pedidosSource.countItems(order!!)
    }

    /**
     * Both casts require the host activity to be MainActivity, which also implements
     * OnMainActivityView.
     */
    fun setActionBarTitles(title: String, subTitle: String) {
        (activity as MainActivity).setActionBarTitle(title)
        (activity as OnMainActivityView).setSubtitle(subTitle)
    }

    /**
     * Hands lastPedidoId to the previous screen under "operacion_id" and then pops this one.
     */
    fun navigateBack() {
        val backStackEntry = findNavController().previousBackStackEntry
        backStackEntry?.savedStateHandle?.set("operacion_id", viewModel.lastPedidoId)
        findNavController().popBackStack()
    }

    /**
     * A successful scan puts the "result" extra into the code field and moves focus to the
     * quantity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == scanRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val extras = intent!!.extras
                if (extras != null) {
                    val txt = extras.getString("result")
                    binding.txtCodProd.setText(txt)
                    binding.txtCodProd.setSelection(binding.txtCodProd.text.length)
                    binding.txtCant.requestFocus()
                }
            }
        }
    }

    /**
     * Receives debounced messages on the looper of the thread that created it, which is the main
     * thread when setOrder builds the watchers. It works out from the changed field whether to
     * reload the article or only reprice it.
     */
    private inner class SearchHandler(fragment0: AddReturnOrderFragment, searchTextWatcher0: SearchTextWatcher) : Handler() {

        private val watcher: SearchTextWatcher
        private val fragment: AddReturnOrderFragment

        init {
            fragment = fragment0
            watcher = searchTextWatcher0
        }

        override fun handleMessage(msg: Message) {
            if (fragment.descFocused) return
            if (msg.arg1 == 1) {
                watcher.view = msg.obj as View
                // A change to the code means reload the article. A change to the quantity means
                // reprice and allow the bonus. A change to the discount means reprice without the
                // bonus.
                if (watcher.view === binding.txtCodProd) {
                    codeFocused = false
                    cursorInDesc = false
                } else if (watcher.view === binding.txtCant) {
                    codeFocused = true
                    cursorInDesc = true
                } else if (watcher.view === binding.txtDesc) {
                    codeFocused = true
                    cursorInDesc = false
                }

                if (codeFocused) {
                    fragment.updatePricesDisplay(fragment.selectedArticle, cursorInDesc)
                } else {
                    val code = binding.txtCodProd.text.toString()

                    // The typed code is kept in the view model so setOrder can restore it when the
                    // screen is rebuilt.
                    viewModel.observation = code
                    if (code != "") {
                        fragment.loadArticle(code)

                        // For a new line, a changed code empties quantity, reason, remark and,
                        // with Pedidos or L setup, the discount. This keeps values typed for the
                        // previous article from carrying over.
                        if (!editing) {
                            binding.txtCant.setText("")
                            binding.spinnerMotCambio.setSelection(0)
                            binding.txtRemito.setText("")
                            if (!( !viewModel.isSetupPedidos() && !viewModel.isSetupL)) {
                                binding.txtDesc.setText("")
                            }
                        }
                    }
                    else
                        fragment.resetTotals()
                }
            }
        }
    }

}
