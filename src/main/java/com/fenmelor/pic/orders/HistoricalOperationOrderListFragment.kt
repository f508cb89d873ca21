/*
 * Shows the current client's past operations in a RecyclerView, with a row count and a formatted
 * total, and handles row taps, delete requests and repeat requests. In onCreateView the fragment
 * copies its navigation arguments into an activity-scoped OrdersViewModel. onViewCreated then
 * observes historicalOrderLiveData and calls reloadList. Each OrderDeletion state that comes back
 * goes through onStateChanged, and data states rebuild the adapter in showOrders after a 100 ms
 * delay. Delete and repeat first store the row's Pedido in selectedPedido, apply check-in and edit
 * rules, and open a tagged confirmation dialog whose answer arrives in onCustomDialogConfirm.
 */
package com.fenmelor.pic.orders

import app.articlelist.adapter.HistoricalOperationOrderListAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.orders.OrderDeletion
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.orders.adapter.IHistoricalOperationOrderCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showAlertDialog
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showOkDialog
import app.backup.FeatureFlags
import com.fenmelor.pic.domain.orders.HistoricalOrderItemData
import app.binding.OrderTotalsBindingBase
import app.event.MessageEvent
import formatting.CurrencyFormatter
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Its view model is created in onCreateView from the injected factory, so injection must finish
 * before the view is built.
 */
class HistoricalOperationOrderListFragment : BaseLoadingFragment() {

    /**
     * Must be injected before onCreateView runs. The view model is scoped to the activity, so
     * other screens of the same activity share values such as codeFilter, pedidoNote and
     * tipoOperacion.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Registered on historicalOrderLiveData in onViewCreated, and forwards every emitted
     * OrderDeletion state to onStateChanged.
     */
    private val resultObserver = ResultObserver(::onStateChanged)

    /**
     * Starts a load keyed by the stored pedidoNote, and the result comes back through
     * historicalOrderLiveData. It is called on first view creation, on non-null EventBus messages,
     * and after delete or repeat results.
     */
    private fun reloadList() {
        viewModel.loadPedidoByCodeNoop(viewModel.pedidoNote)
    }

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrdersViewModel
    lateinit var binding: OrderTotalsBindingBase
    /**
     * Replaced with a new instance every time a data result is shown.
     */
    private var adapter: HistoricalOperationOrderListAdapter? = null
    /**
     * Set by the delete and repeat row callbacks and read later in onCustomDialogConfirm. It
     * always holds the last row acted on, even when a check blocked the dialog.
     */
    private var selectedPedido: Pedido? = null

    /**
     * Dispatches on the dialog tag. The strings must match the tags passed to showOkDialog below,
     * and null or unknown tags run only the base behaviour.
     */
    override fun onCustomDialogConfirm(tag: String?) {
        super.onCustomDialogConfirm(tag)
        when (tag) {
            "TAG_DIALOG_INGRESAR" -> trackNewOrderClick()
            "TAG_DIALOG_BORRAR" -> {
                // The confirmed delete passes the stored order to loadHistoricalOrders. If
                // selectedPedido is null, nothing is requested.
                selectedPedido?.let { viewModel.loadHistoricalOrders(it) }
            }
            "TAG_DIALOG_REPETIR" -> {
                // Track repetir operación click
                FirebaseHelper.logAnalyticsEvent(requireContext(),"OPERACIONES_PEDIDO", "REPETIR_OPERACION", "repetir op")

                // The confirmed repeat passes the stored order to loadPedidoItems. Its
                // RepitiendoPedidoResult later triggers a list reload.
                selectedPedido?.let { viewModel.loadPedidoItems(it) }
            }
        }
    }

    /**
     * Both cancel branches are empty, so only the base class handles a cancel.
     */
    override fun onCustomDialogCancel(tag: String?) {
        super.onCustomDialogCancel(tag)
        when (tag) {
            "TAG_DIALOG_BORRAR" -> {
            }
            "TAG_DIALOG_REPETIR" -> {
            }
        }
    }

    /**
     * Acts only on HistoricalOperationOrdersDataResult, while hideLoading at the end runs for any
     * state passed in. The layout manager and adapter are rebuilt on every call.
     */
    private fun showOrders(state: OrderDeletion) {
        if (state is OrderDeletion.HistoricalOperationOrdersDataResult) {
            val clienteActual = viewModel.getClienteActual2()
            setToolbarTitles(clienteActual?.nombre, viewModel.codeFilter)
            binding.rvHistoricalOperationOrders.setHasFixedSize(false)
            val mLayoutManager = LinearLayoutManager(context)
            binding.rvHistoricalOperationOrders.layoutManager = mLayoutManager
            val spacing = 5
            val spacingDecoration = SpacingItemDecoration(spacing)
            // showOrders runs on every data result, so without this guard each reload would stack
            // another spacing decoration and the gaps would grow.
            if (binding.rvHistoricalOperationOrders.itemDecorationCount == 0) {
                binding.rvHistoricalOperationOrders.addItemDecoration(spacingDecoration)
            }
            val list = state.orderListAdapter
            // The adapter takes the view model's setup flags, the list from this result, and a
            // callback object that handles the three row actions.
            adapter = HistoricalOperationOrderListAdapter(
                viewModel.isSetupL,
                viewModel.isSetupEnabled(),
                list,
                object : IHistoricalOperationOrderCallback {
                    override fun onHistoricalOperationOrderClick(
                        historicalOperationOrder: HistoricalOrderItemData,
                        position: Int
                    ) {
                        // A no-purchase row without a reason opens the reason screen, and one that
                        // already has a reason only shows a warning. Every other operation type
                        // opens its item list.
                        if (historicalOperationOrder.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA && !historicalOperationOrder.hasNotBuyingReason()) {
                            val action =
                                HistoricalOperationOrderListFragmentDirections.actionToReasonNotBuyingListFragment(
                                    historicalOperationOrder.pedido.id.toLong(),
                                    viewModel.codeFilter
                                )
                            this@HistoricalOperationOrderListFragment.navigate(action)
                        } else if (historicalOperationOrder.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) {
                            this@HistoricalOperationOrderListFragment.showMessageDialog(
                                getString(R.string.dialog_advertencia_title),
                                getString(R.string.motivo_no_compra_enviado_popup_message),
                                getString(R.string.accept),
                                R.drawable.ic_dialog_warning
                            )
                        } else {
                            // The item list gets the operation type, the current code filter and
                            // the order id, with the last argument fixed to false.
                            val action =
                                HistoricalOperationOrderListFragmentDirections.actionToOrderItemListFragment(
                                    historicalOperationOrder.tipoOperacion,
                                    viewModel.codeFilter,
                                    historicalOperationOrder.pedido.id.toLong(),
                                    false
                                )
                            this@HistoricalOperationOrderListFragment.navigate(action)
                        }
                    }

                    override fun onHistoricalOperationOrderBorrarPedidoItemEvent(
                        historicalOperationOrder: HistoricalOrderItemData,
                        position: Int
                    ) {
                        // Stored before the checks so that a later confirmation acts on this row.
                        selectedPedido = historicalOperationOrder.pedido
                        // Operations of type 4 do not require an open check-in
                        if (viewModel.isNewSettingModuloCheckin() && FeatureFlags.isEnabledForDevice && selectedPedido != null) {
                            if (selectedPedido?.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION) {
                                val currentCheckInApp = viewModel.getCheckinEntity()
                                if (currentCheckInApp == null || (currentCheckInApp.fechaHoraCheckin != null && currentCheckInApp.fechaHoraCheckout != null)) {
                                    this@HistoricalOperationOrderListFragment.showMessageDialog(
                                        getString(R.string.dialog_advertencia_title),
                                        getString(R.string.pedidos_duplicado_sin_checkin_checkout_popup_message),
                                        getString(R.string.accept),
                                        R.drawable.ic_dialog_warning
                                    )
                                    // Returns from the callback with selectedPedido already set
                                    // but no confirmation dialog shown.
                                    return
                                }
                            }
                        }

                        if (selectedPedido != null) {
                            // Checks run in order and the first match shows its message. The order
                            // is: editable and edited, then loaded from the external web service,
                            // then a restricted device failing the edit rules, then already sent.
                            // The delete confirmation appears only when none of them match.
                            if (MyApp.getInstance()
                                    .pedidoRepository
                                    .isEditableByUser(
                                        selectedPedido!!
                                    ) && selectedPedido!!.edited
                            ) {
                                this@HistoricalOperationOrderListFragment.showAlertDialog(
                                    getString(R.string.dialog_advertencia_title),
                                    getString(R.string.dialog_lista_pedidos_items_no_borrar_ult_item_editable),
                                    "",
                                    R.drawable.ic_dialog_warning
                                )
                            } else if (selectedPedido!!.byPed360WS) {
                                this@HistoricalOperationOrderListFragment.showAlertDialog(
                                    getString(R.string.dialog_advertencia_title),
                                    getString(R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa),
                                    "",
                                    R.drawable.ic_dialog_warning
                                )
                            } else if (FeatureFlags.isRestrictedDevice() && !MyApp.getInstance()
                                    .pedidoRepository.isEditableByUser(selectedPedido!!)
                                && viewModel.isEditRulesEnabled()
                            ) {
                                this@HistoricalOperationOrderListFragment.showAlertDialog(
                                    getString(R.string.dialog_advertencia_title),
                                    getString(R.string.pedido_no_cumple_reglas_edicion_popup_message),
                                    "",
                                    R.drawable.ic_dialog_warning
                                )
                            } else if (selectedPedido!!.isSent) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.msg_no_es_posible_borrar_pedido_enviado),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // String concatenation turns the row's codigo into the dialog's
                                // message text.
                                val package_ = "" + historicalOperationOrder.codigo
                                // The "TAG_DIALOG_BORRAR" tag routes a confirmation back to
                                // onCustomDialogConfirm.
                                this@HistoricalOperationOrderListFragment.showOkDialog(
                                    package_,
                                    getString(R.string.dialog_desea_borrar_operacion_title),
                                    getString(R.string.si),
                                    getString(R.string.cancelar),
                                    R.drawable.ic_dialog_warning,
                                    true,
                                    "TAG_DIALOG_BORRAR"
                                )
                            }
                        }
                    }

                    override fun onHistoricalOperationOrderRepetirPedidoItemEvent(
                        historicalOperationOrder: HistoricalOrderItemData,
                        position: Int
                    ) {

                        // Stored before the check-in gate, which is the same one used for delete,
                        // so a confirmed repeat uses this row.
                        selectedPedido = historicalOperationOrder.pedido
                        // Operations of type 4 do not require an open check-in
                        if (viewModel.isNewSettingModuloCheckin() && FeatureFlags.isEnabledForDevice && selectedPedido != null) {
                            if (selectedPedido?.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION) {
                                val currentCheckInApp = viewModel.getCheckinEntity()
                                if (currentCheckInApp == null || (currentCheckInApp.fechaHoraCheckin != null && currentCheckInApp.fechaHoraCheckout != null)) {
                                    this@HistoricalOperationOrderListFragment.showMessageDialog(
                                        getString(R.string.dialog_advertencia_title),
                                        getString(R.string.pedidos_duplicado_sin_checkin_checkout_popup_message),
                                        getString(R.string.accept),
                                        R.drawable.ic_dialog_warning
                                    )
                                    return
                                }
                            }
                        }
                        // Shows the row's comment as the message, or an empty message when the
                        // comment is null. There are no edit or sent checks here, unlike delete.
                        this@HistoricalOperationOrderListFragment.showOkDialog(
                            historicalOperationOrder.comment ?: "",
                            getString(R.string.dialog_desea_repetir_operacion_title),
                            getString(R.string.si),
                            getString(R.string.cancelar),
                            R.drawable.ic_dialog_exclamation,
                            true,
                            "TAG_DIALOG_REPETIR"
                        )
                    }
                })
            binding.rvHistoricalOperationOrders.adapter = adapter
            adapter?.notifyDataSetChanged()
            // The count is the number of items in this result's list.
            binding.tvPedidosTotalCount.text = "" + list.size
            // The total is normalised first and then formatted as currency.
            binding.tvPedidosTotal.text =
                CurrencyFormatter.format(NumberUtils.normalize(state.totalPrecioPed))

            // The colour depends on the formatted text, not on the number. A total that the
            // formatter renders with a '-' sign, such as -12.50, shows in the negative colour.
            if (binding.tvPedidosTotal.text.contains('-')) {
                binding.tvPedidosTotal.setTextColor(ContextCompat.getColor(requireContext(),R.color.negative_total))
            } else {
                binding.tvPedidosTotal.setTextColor(ContextCompat.getColor(requireContext(),R.color.garnetor_black))
            }
        }
        hideLoading()
    }

    /**
     * Casts the host activity to both MainActivity and OnMainActivityView. A host that is not both
     * throws ClassCastException.
     */
    fun setToolbarTitles(title: String?, subtitle: String?) {
        (activity as MainActivity).setTitle(title)
        (activity as OnMainActivityView).setSubtitle(subtitle)
    }

    /**
     * Always reports the back press as handled after navigating up.
     */
    fun handleBackPressed(): Boolean {
        navigateUp()
        return true
    }

    /**
     * Logs the analytics event for entering a new order from history, and runs when the
     * "TAG_DIALOG_INGRESAR" dialog is confirmed.
     */
    fun trackNewOrderClick() {
        if (viewModel.tipoOperacion != Pedido.TIPO_OPERACION_NOCOMPRA && viewModel.tipoOperacion != Pedido.TIPO_OPERACION_VENTA && viewModel.tipoOperacion != Pedido.TIPO_OPERACION_PRESUPUESTO) {
            viewModel.tipoOperacion
        }
        FirebaseHelper.logAnalyticsEvent(requireContext(),"OPERACIONES_PEDIDO", "Ingresar_desde_historico", "click + Ped")
    }

    /**
     * Keeps the fragment instance across configuration changes and turns on its options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRetainInstance(true);

        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the activity, so the values written below persist for other fragments there.
        val mainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrdersViewModel::class.java]
        viewModel = mainViewModel
        binding = OrderTotalsBindingBase.inflate(inflater, container, false)
        // Each argument is read from the same bundle and copied into the view model. A null
        // codeFilter is stored as "", and without arguments the previous values stay.
        if (arguments != null) {
            val index = HistoricalOperationOrderListFragmentArgs.fromBundle(requireArguments())
                .currentIndex
            viewModel.currentIndex = index
            val code = HistoricalOperationOrderListFragmentArgs.fromBundle(requireArguments())
                .codeFilter ?: ""
            viewModel.codeFilter = code
            val note = HistoricalOperationOrderListFragmentArgs.fromBundle(requireArguments())
                .pedidoNote
            viewModel.pedidoNote = note
        }
        binding.tvPedidosTotal.visibility = View.VISIBLE
        binding.tvPedidosTotalCount.visibility = View.VISIBLE
        // Totals are hidden when the shared view model is on the no-purchase operation type.
        if (viewModel.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) {
            binding.tvPedidosTotal.visibility = View.GONE
            binding.tvPedidosTotalCount.visibility = View.GONE
        }
        // Dialog cancel events are observed only when the base class provides a dialog view model.
        val viewModel2 = viewModelDialog
        if (viewModel2 != null) {
            viewModel2.observeState(
                viewLifecycleOwner, viewModel2.getCancelEvents(),
                dialogResultObserver
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so that viewLifecycleOwner is still available for removing the
        // observers.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Start to listen our event
     */
    override fun onStart() {
        super.onStart()
        // Registration here and removal in onStop mean events are received only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    /**
     * Stop to listen our event
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads the list when the event carries an object
     *
     * @param event Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // A message triggers a reload only when it carries a non-null obj, and any other message
        // is ignored.
        if (event.obj != null && event.obj != null) {
            reloadList()
        }
    }

    override fun onResume(){
        super.onResume()

        // Log screen view when fragment is resumed
        AppLogger.logScreenView(requireContext(), "List_Operaciones_Historicos")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the first reloadList so that the state it produces
        // reaches onStateChanged. The back callback is tied to the view lifecycle and is removed
        // with the view.
        viewModel.observeState(
            viewLifecycleOwner, viewModel.historicalOrderLiveData, resultObserver
        )
        reloadList()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPressed()
                }
            })
    }

    /**
     * An empty state shows the loading indicator. The data, delete and repeat results are each
     * handled after a 100 ms delay on a Handler bound to the calling thread's looper. Data is
     * drawn by showOrders, and both the delete and repeat results hide loading and reload the
     * list.
     */
    private fun onStateChanged(result: OrderDeletion) {
        when (result) {
            is OrderDeletion.OrderDeletionEmpty -> showLoading(
                getString(R.string.loading)
            )
            is OrderDeletion.HistoricalOperationOrdersDataResult ->
                Handler().postDelayed({
                    postResultToUi(result)
                }, 100)
            is OrderDeletion.BorrandoPedidoResult ->
                Handler().postDelayed({
                    onErrorResult()
                }, 100)
            is OrderDeletion.RepitiendoPedidoResult ->
                Handler().postDelayed({
                    postRefresh()
                }, 100)
        }
    }

    companion object {}

    private fun postRefresh() {
        // When the fragment is detached, activity is null and the refresh is skipped.
        activity?.runOnUiThread { hideLoadingAndRefresh() }
    }

    private fun hideLoadingAndRefresh() {
        hideLoading()
        reloadList()
    }


    private fun postResultToUi(state: OrderDeletion) {
        // Rendering is skipped if the activity is gone by the time the delayed post runs.
        activity?.runOnUiThread { showOrders(state) }
    }

    private fun onErrorResult() {
        // Reached from the delete result. Like postRefresh, it hides loading and reloads on the UI
        // thread, and does nothing without an activity.
        activity?.runOnUiThread { hideLoadingAndRefreshUi() }
    }

    private fun hideLoadingAndRefreshUi() {
        hideLoading()
        reloadList()
    }
}
