/*
 * Shows one order's item lines with their totals and header data, and drives valuing, confirming,
 * editing, deleting, sharing, printing and sending that order. onViewCreated subscribes
 * resultObservable to viewModel.valuationState and calls viewModel.loadOrderItems. Each
 * OrderValuationState that comes back is handled in that observer; a loaded list is copied into
 * this fragment's fields by applyPedidoLoaded, which also rebuilds the adapter. Buttons, menu
 * items, adapter callbacks and dialog confirmations (routed by tag through onCustomDialogConfirm)
 * check the order's state and settings, then show a warning, navigate, or ask the view model for
 * work whose outcome returns as another state. The lateinit pedido is shared by most handlers, so
 * they test ::pedido.isInitialized or fall back to viewModel.lastPedido, and EventBus messages
 * received between onStart and onStop can reload the list or send the order.
 */
package com.fenmelor.pic.orders

import app.articlelist.adapter.OrderItemListAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.encuestas.SurveyForm
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.domain.orders.OrderValuationState
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.orders.adapter.IOrderItemListAdapterCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.CustomDialog
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.TicketPrinter
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.SpecificSurveyEnum
import com.fenmelor.pic.util.getNavController
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.popBackStackTo
import com.fenmelor.pic.util.showAlertDialog
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showOkDialog
import com.google.firebase.analytics.FirebaseAnalytics
import app.backup.FeatureFlags
import app.binding.OrderItemListBinding
import app.event.MessageEvent
import formatting.CurrencyFormatter
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.repository2.PedidoRepository
import stock.StockUtils
import com.fenmelor.pic.views.ListaPedidosHeader
import com.fenmelor.pic.views.pedidositems.PdfCreatorPresupuestoActivity
import com.fenmelor.pic.views.pedidositems.PdfCreatorVentaActivity
import orderitem.OrderItemModel
import java.util.Date
import javax.inject.Inject

class OrderItemListFragment : BaseLoadingFragment() {

    /**
     * Holds the item count (cantidadItems) from the last load, or the margin status after
     * handleBackNavigation. Item 11 checks it for 0.
     */
    private var marginStatus = 0
    /**
     * Copied from the loaded result's tieneSugeridosElCliente each time applyPedidoLoaded runs.
     */
    private var pendingOperation = false
    /**
     * Wall-clock milliseconds stamped when the value button is pressed in setupConfirmButton.
     * AllOrderItemsValued subtracts it from the current time to log the total duration, so a press
     * at 10_000 and a result at 13_250 log 3250 ms.
     */
    private var lastActionTime: Long = 0
    @Inject
    lateinit var pedidoRepository: PedidoRepository
    /**
     * Set by the adapter's delete and edit callbacks. The TAG_POPPUP_DELETE_ORDER_ITEM
     * confirmation deletes whatever this holds, so it has to be assigned before that dialog opens,
     * as the delete callback does.
     */
    lateinit var selectedPedidoItem: PedidoItem
    /**
     * Mirrors pedido.isSent after each load; when true, applyPedidoLoaded makes the header button
     * unclickable and hides menu item 4 if the menu exists.
     */
    private var isSent = false
    /**
     * Kept from onCreateOptionsMenu so that loads and setScreenEnabled can hide or show items
     * later; it stays null until the menu is created, and both of those callers check for null
     * first.
     */
    private var menu: Menu? = null
    /**
     * One-shot flag. When set, the next applyPedidoLoaded neither applies commercial actions nor
     * shows the negative-total warning, then clears itself. OrderIdle and several EventBus paths
     * set it around the reload they request, so that reload does not start valuation again.
     */
    private var skipNextReload = false
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the activity scope in onCreateView, so values it holds, such as lastPedidoId,
     * isCheckinActive and observation, outlive this fragment's view.
     */
    lateinit var viewModel: OrdersViewModel
    /**
     * Inflated again in every onCreateView; whether it was already initialized is how onCreateView
     * tells a first view from a recreated one.
     */
    lateinit var binding: OrderItemListBinding
    /**
     * The order being shown. It is set from each loaded result, from viewModel.lastPedido, or
     * replaced by refreshPedidoFromDb; being lateinit, any handler that can run before the first
     * load must check ::pedido.isInitialized.
     */
    lateinit var pedido: Pedido
    /**
     * Lines of the last loaded order, assigned only in applyPedidoLoaded; setConfirmButtonState,
     * setupConfirmButton and the delete-all menu check read it.
     */
    lateinit var pedidoItems: List<PedidoItem>
    /**
     * From the loaded result; together with the session's print-block setting, a true value stops
     * menu item 6 from printing.
     */
    private var hasPendingOrders = false
    /**
     * From isBasicConditionToApplyEditableOrderPed360; combined with pedido.edited it blocks the
     * delete-all menu item.
     */
    private var hasAutoEvaluation = false
    /**
     * Operation type read from the navigation arguments on the first view only. It picks button
     * colors, routes navigation and is passed to every loadOrderItems call.
     */
    private var tipoOperacion = Pedido.TIPO_OPERACION_VENTA
    /**
     * From the arguments, empty when absent; shown as the toolbar subtitle and passed to the item
     * editor and return-order destinations.
     */
    private var originCode = ""
    /**
     * These three copy the payment description, the observation and the delivery date from each
     * load.
     */
    private var headerFieldA = ""
    private var headerFieldB = ""
    private var headerFieldC = ""
    /**
     * When false, applyPedidoLoaded hides menu item 12 (share PDF).
     */
    private var allowShare = true
    /**
     * Taken from mTextDocumentoTipoNro on each load and passed to the header activity as
     * OperacionNro.
     */
    private var operacionNro = ""
    /**
     * Replaced in onViewCreated by viewModel.getMaxItemsAllowed(); 1000 holds only until then.
     */
    private var maxItemsAllowed = 1000
    /**
     * Single handler for every OrderValuationState the view model emits. onViewCreated subscribes
     * it either at once or after an operacion_id arrives from the previous back-stack entry.
     * Branches that touch views after a delay post to the main looper and use
     * activity?.runOnUiThread, so they do nothing once the fragment is detached from its activity.
     */
    private val resultObservable: ResultObserver<OrderValuationState> =
        ResultObserver { result: OrderValuationState ->
            when (result) {
                is OrderValuationState.OrderIdle -> {
                    // Idle after valuation: the screen is unlocked and the list reloaded for
                    // lastPedidoId.
                    hideLoading()
                    AppLogger.logVerbose("Perceptions", "Percepciones del pedido")
                    setScreenEnabled(true)
                    setConfirmButtonEnabled(true)
                    viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)

                    // With dynamic commercial actions off, the negative-total check runs on the
                    // totals still shown, and skipNextReload makes the load just requested skip
                    // both that check and auto-valuation.
                    if (!viewModel.isSetupEnabled()) {
                        showNegativeAmountWarning()
                        skipNextReload = true
                    }
                }


                is OrderValuationState.OrderItemListDataResult -> {
                    // The list result is applied 100 ms later on the main thread rather than at
                    // once; applyPedidoLoaded then writes all fields, views and the adapter.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.runOnUiThread {
                            applyPedidoLoaded(result)
                        }
                    }, 100)
                }

                is OrderValuationState.OrderValued -> {
                    // With MasUno on, a valued order leads straight into commercial actions, whose
                    // progress returns through this observer; otherwise the screen is unlocked and
                    // the list reloaded to show the valued totals.
                    hideLoading()
                    if (FeatureFlags.isMasUno()) {
                        applyCommercialActions()
                    } else {
                        setScreenEnabled(true)
                        setConfirmButtonEnabled(true)
                        viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                    }
                }
                is OrderValuationState.AllOrderItemsValued -> {
                    hideLoading()
                    // Total time from the value button to this state, in milliseconds, logged
                    // beside the two partial times the state carries; lastActionTime 10_000 with
                    // now 13_250 gives 3250.
                    val endTime = Date().time
                    val totalDuration = endTime - lastActionTime
                    context?.let {
                        AppLogger.logOrderDealsCalculationTimes(
                            it,
                            result.timeToEvaluateCommercialActions,
                            result.timeToValueOrder,
                            totalDuration
                        )
                    }
                    // Same follow-up as OrderValued: MasUno continues with commercial actions,
                    // otherwise the screen unlocks and the list reloads.
                    if (FeatureFlags.isMasUno()) {
                        applyCommercialActions()
                    } else {
                        setScreenEnabled(true)
                        setConfirmButtonEnabled(true)
                        viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                    }
                }
                is OrderValuationState.ItemsValidated -> {
                    // Progress states each replace the loader with a new message; the loader stays
                    // up until a later state calls hideLoading.
                    hideLoading()
                    showLoading(getString(R.string.loading_commercial_actions), false)
                }
                is OrderValuationState.InitialState -> {
                    hideLoading()
                    showLoading(getString(R.string.apply_commercial_actions), false)
                }
                is OrderValuationState.EvaluationCommercialActions -> {
                    // The first action (count 1) replaces the loader with a new one reading, for
                    // example, 1 of 12. Later counts only change its text through updateLoading,
                    // so the loader is not rebuilt for every action.
                    if (result.currentActionsExecuted == 1L) {
                        hideLoading()
                        val message = getString(
                            R.string.evaluation_commercial_actions,
                            result.currentActionsExecuted.toString(),
                            result.totalActionToExecute.toString(),
                        )
                        showLoading(message, false)
                    } else {
                        val message = getString(
                            R.string.evaluation_commercial_actions,
                            result.currentActionsExecuted.toString(),
                            result.totalActionToExecute.toString(),
                        )
                        updateLoading(message)
                    }
                }

                is OrderValuationState.ReadyState -> {
                    hideLoading()
                    showLoading(getString(R.string.check_commercial_actions_valid_items), false)
                }

                is OrderValuationState.OrderValuedWithError -> {
                    // On error the screen is unlocked before the warning. Confirming that warning,
                    // tagged TAG_POPPUP_ERROR_APPLYING_COMMERCIAL_ACTIONS, calls
                    // applyCommercialActions again from onCustomDialogConfirm.
                    hideLoading()
                    setScreenEnabled(true)
                    setConfirmButtonEnabled(true)
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.error_applying_commercial_actions, result.error),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning,
                        tag = "TAG_POPPUP_ERROR_APPLYING_COMMERCIAL_ACTIONS"
                    )
                }

                is OrderValuationState.DeleteOrderItemResult -> {
                    // Deleting one line is settled in handleLoadResult 100 ms later on the main
                    // thread: success with pedidoId -1 leads toward leaving the screen, anything
                    // else reloads the list.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.runOnUiThread {
                            handleLoadResult(result)
                        }
                    }, 100)

                }

                is OrderValuationState.DeleteOrderResult -> {


                        // After the whole order is deleted, handleBackNavigation runs its exit
                        // checks and may navigate, and the stack is then popped to
                        // profilePdvFragment with that destination kept (inclusive false).
                        Handler(Looper.getMainLooper()).postDelayed({
                            activity?.runOnUiThread {
                                hideLoading()
                                handleBackNavigation()
                                val navController = getNavController()
                                navController?.popBackStack(R.id.profilePdvFragment, false)
                            }
                        }, 100)

                }

                is OrderValuationState.CheckPositiveItemsResult -> {

                        // Answer to viewModel.checkPositiveItems, which setConfirmButtonState
                        // requests. 250 ms later the confirm button is enabled exactly when
                        // checkOK is true, and a false result also shows the non-positive total
                        // warning.
                        val delayMillis = 250L
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.postDelayed({
                            activity?.runOnUiThread {
                                hideLoading()
                                binding.btnConfirmOrder?.let {
                                    setConfirmButtonEnabled(result.checkOK)
                                }
                                if (!result.checkOK) {
                                    showAlertDialog(
                                        title = getString(R.string.dialog_advertencia_title),
                                        message = getString(R.string.dialog_lista_pedidos_no_positive_total),
                                        positiveText = getString(R.string.accept),
                                        iconResId = R.drawable.ic_dialog_warning
                                    )
                                }
                            }
                        }, delayMillis)

                }

                is OrderValuationState.OrderDeleting -> {
                    // The list reloads and resetAfterSave puts the buttons back in value mode with
                    // their editing labels and visibility.
                    hideLoading()
                    viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                    resetAfterSave(tipoOperacion)
                }

                is OrderValuationState.LoadingState -> {

                        // Treated as the end of confirming: pedido falls back to the view model's
                        // order if no load set it, the screen unlocks, MasUno reports
                        // onOrderConfirmed, and handleBackNavigation tries to leave, which may
                        // instead show a minimum-sale, profitability or company warning.
                        hideLoading()
                        if (!::pedido.isInitialized) {
                            loadPedidoFromViewModel()
                        }
                        setScreenEnabled(true)
                        setConfirmButtonEnabled(true)
                        if (FeatureFlags.isMasUno()) {
                            viewModel.onOrderConfirmed()
                        }
                        handleBackNavigation()

                }

                is OrderValuationState.ValidatingItems ->{
                    // Both validation states only show a loading message; a later state is what
                    // hides it.
                    showLoading(getString(R.string.loading), false)
                }

                is OrderValuationState.ValidationFailed ->{
                    showLoading(getString(R.string.perception_loading), false)
                }

                else -> {}
            }
        }

    /**
     * Warns that the order was reloaded with changes. The TAG_POPPUP_NEW_PEDIDO_RELOAD
     * confirmation clears isCheckinActive and runs handleBackNavigation; the popup view is also
     * logged to analytics.
     */
    private fun showNewPedidoReloadDialog() {
        showOkDialog(
            title = getString(R.string.dialog_advertencia_title),
            message = getString(R.string.msg_dialog_ped360_novelty_current_order),
            ok = getString(R.string.actualizar),
            negative = null,
            icon = R.drawable.ic_dialog_warning,
            close = false,
            tag = "TAG_POPPUP_NEW_PEDIDO_RELOAD"
        )
        logPopupViewEvent()
    }

    /**
     * The host activity must be MainActivity and also implement OnMainActivityView, otherwise
     * these casts throw ClassCastException.
     */
    private fun setToolbarTitles(title: String, subTitle: String) {
        (activity as MainActivity).setToolbarTitle(title)
        (activity as OnMainActivityView).setSubtitle(subTitle)
    }

    /**
     * Sets enabled state and colors together. Enabled colors follow tipoOperacion: 2 and 4 get
     * their own transparent colors, any other value uses primary. Without a context only isEnabled
     * changes and the colors stay as they were.
     */
    private fun setConfirmButtonEnabled(enabled: Boolean) {
        val b = binding

        b.btnConfirmOrder.isEnabled = enabled


        if (context != null) {
            if (enabled) {
                val color = when (tipoOperacion) {
                    2 -> ContextCompat.getColor(requireContext(), R.color.estadoPresupuesto_transparent)
                    4 -> ContextCompat.getColor(requireContext(), R.color.estadoDevoluciones_transparent)
                    else -> ContextCompat.getColor(requireContext(), R.color.primary)
                }
                b.btnConfirmOrder.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_button_enabled))
                b.btnConfirmOrder.setBackgroundColor(color)
            } else {
                b.btnConfirmOrder.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_button_disabled))
                b.btnConfirmOrder.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_disabled))
            }
        }
    }

    /**
     * Shared by handleBackNavigation and menu item 11 when marginStatus is 0; it only informs, and
     * each caller decides to stay on the screen.
     */
    private fun showProfitabilityWarning() {
        showAlertDialog(
            title = getString(R.string.rentabilidad),
            message = getString(R.string.rentabilidad_msg_warning),
            positiveText = getString(R.string.accept),
            iconResId = R.drawable.ic_dialog_warning
        )
    }

    /**
     * Routes by action code, checked in this order: 13 always opens the order list for
     * lastPedidoId; otherwise any type other than VENTA or PRESUPUESTO opens the return-order
     * screen; otherwise 3 opens the item editor; any other code, such as 10 from the action
     * button, opens the item list with fromOrder and the client's suggestion flag.
     */
    private fun navigateByAction(i: Int) {
        if (i == 13) {
            val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToListaPedidos()
                .setPedidoID(viewModel.lastPedidoId)
            navigate(direction)
        } else if (tipoOperacion != Pedido.TIPO_OPERACION_VENTA && tipoOperacion != Pedido.TIPO_OPERACION_PRESUPUESTO) {
            val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToReturnOrderFragment(
                tipoOperacion,
                viewModel.lastPedidoId,
                originCode
            )
            navigate(direction)
        } else if (i == 3) {
            val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToItemEditorFragment(
                originCode
            )
                .setTipoOperacion(tipoOperacion)
                .setPedidoID(viewModel.lastPedidoId)
            navigate(direction)
        } else {
            val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToListaPedidosItems(tipoOperacion)
                .setPedidoID(viewModel.lastPedidoId)
                .setFromOrder(true)
                .setTieneSugeridosElCliente(viewModel.clientHasSuggestions())
            navigate(direction)
        }
    }

    /**
     * GONE removes the button from layout rather than leaving an empty space.
     */
    private fun setActionButtonVisible(showActions: Boolean) {
        val b = binding
        if (showActions) {
            b.btnAction.visibility = View.VISIBLE
        } else {
            b.btnAction.visibility = View.GONE
        }
    }

    /**
     * The sign is judged from the formatted text, so any '-' in tvTotal counts: a total shown as
     * -150 turns the text red and opens the warning, anything else resets it to black. It must run
     * after the totals are written, as applyPedidoLoaded does.
     */
    private fun showNegativeAmountWarning() {
        val b = binding
        val total = b.totalsLayout.tvTotal.text
        if ('-' in total) {
            b.totalsLayout.tvTotal.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_total))
            showAlertDialog(
                title = getString(R.string.negative_amount_title),
                message = getString(R.string.msg_negative_order_total),
                positiveText = getString(R.string.accept),
                iconResId = R.drawable.ic_dialog_warning
            )
        } else {
            b.totalsLayout.tvTotal.setTextColor(ContextCompat.getColor(requireContext(), R.color.garnetor_black))
        }
    }


    /**
     * Shown or removed by resetAfterSave and setCommercialMode; onViewCreated decides whether it
     * has a click handler at all.
     */
    private fun setSecondaryButtonVisible(enabled: Boolean) {
        val b = binding
        if (enabled) {
            b.btnSecondary.visibility = View.VISIBLE

        } else {
            b.btnSecondary.visibility = View.GONE
        }
    }

    /**
     * Blocked first by the new check-in module, then gated by the rule below; when that gate fails
     * the call does nothing and shows no message.
     */
    private fun editItem(itemPosition: Int, pedidoItem: PedidoItem) {
        if (viewModel.isNewCheckinModuleActive()) {
            showCheckoutBlockedDialog()
            return
        }

        // && binds tighter than ||, so isPedidoFromToday alone is enough to edit. Otherwise the
        // order must be editable and from an ERP source, and the item must be unsent or Perfect
        // Store must be active.
        if (pedido.editable && PedidoUtils.isErpSource(pedido.originSystemCode) && (pedidoItem.isPedidoSinEnviar || viewModel.hasPerfectStore()) ||
            viewModel.isPedidoFromToday(pedido)
        ) {
            // Non-sale, non-budget types go to the return-order screen, the rest to the item
            // editor; both carry the item id and its list position.
            if (tipoOperacion != Pedido.TIPO_OPERACION_VENTA && tipoOperacion != Pedido.TIPO_OPERACION_PRESUPUESTO) {
                val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToReturnOrderFragment(
                    tipoOperacion, viewModel.lastPedidoId,
                    originCode
                )
                    .setItemPosition(itemPosition)
                    .setItemID(pedidoItem.getId().toLong())
                navigate(direction)
            } else {
                val direction = OrderItemListFragmentDirections.actionListPedidosFragmentToItemEditorFragment(
                    originCode
                )
                    .setItemID(pedidoItem.getId().toLong())
                    .setItemPosition(itemPosition)
                    .setPedidoID(viewModel.lastPedidoId)
                    .setTipoOperacion(tipoOperacion)
                navigate(direction)
            }
            // The analytics event is logged only on the paths that navigated.
            FirebaseHelper.logAnalyticsEvent(
                requireContext(),
                "OPERACIONES_PEDIDO",
                "EDITAR_ITEM",
                "editar item"
            )
        }
    }

    /**
     * Locks or unlocks the screen during long work: the five buttons stop taking clicks while
     * staying visible, every menu item is hidden or shown, and the list is rebuilt. onEvent and
     * the back callback check btnAddItem.isClickable, so a locked screen also ignores those.
     */
    private fun setScreenEnabled(enabled: Boolean) {
        binding.btnEditHeader.isClickable = enabled
        binding.btnImpuestos.isClickable = enabled
        binding.btnAddItem.isClickable = enabled
        binding.btnAction.isClickable = enabled
        binding.btnSecondary.isClickable = enabled
        if (menu != null) {

            var i = 0
            val size = menu!!.size()
            while (i < size) {
                menu!!.getItem(i).isVisible = enabled
                i++
            }
        }
        if (!::pedido.isInitialized) {
            loadPedidoFromViewModel()
        }
        // A new adapter is built on every call instead of updating the old one, with isExpanded
        // following enabled; createAdapter needs pedido, hence the fallback load just above.
        val recycler = binding.rvOrderItems
        val adapter = createAdapter()
        adapter.items = viewModel.orderItemModelList
        adapter.isExpanded = enabled
        recycler.adapter = adapter
    }

    /**
     * Opens the header editor with request code 1. onActivityResult handles only that code with
     * RESULT_OK, taking the returned operacion_id as the new lastPedidoId and reloading.
     */
    private fun startHeaderActivity(context: Context) {
        val header = Intent(context, ListaPedidosHeader::class.java)
        val b = Bundle()
        b.apply {
            // Extras the header activity receives: the pantalla value, document number, operation
            // type, order id and four setting switches.
            putInt("pantalla", 3)
            putString("OperacionNro", operacionNro)
            putInt("TIPOOP", tipoOperacion)
            putLong("operacion_id", viewModel.lastPedidoId)
            putBoolean("Pedidos.HabilitarDevolucionesEnPedido", viewModel.isReturnsEnabledSetting())
            putBoolean("Pedidos.HabilitarAccionesComercialesDinamicas", viewModel.isSetupEnabled())
            putBoolean("Pedidos.Pedidos360", viewModel.isPedidos360Enabled())
            putBoolean("masuno", FeatureFlags.isMasUno())
        }
        header.putExtras(b)
        startActivityForResult(header, 1)
    }

    /**
     * A VALUED order gets its own message; any other condition reaching this is reported as
     * confirmed.
     */
    private fun getOrderErrorMessage(pedido: Pedido) = if (pedido.condition == ConditionOrder.VALUED.id) {
        getString(R.string.error_order_valued)
    } else {
        getString(R.string.error_order_confirmed)
    }


    /**
     * Builds the list adapter with callbacks back into this fragment. The client code, pedido and
     * three view-model switches are read when it is called, so pedido must already be set.
     */
    private fun createAdapter(): OrderItemListAdapter {
        val callback = object : IOrderItemListAdapterCallback {
            override fun onOrderItemListUIAdapterClick(
                item: OrderItemModel,
                position: Int
            ) {
                TODO("Not yet implemented")
            }

            // Deletion only asks here; the delete itself runs when the
            // TAG_POPPUP_DELETE_ORDER_ITEM dialog is confirmed, using selectedPedidoItem stored
            // below. The dialog title is the item's title in upper case.
            override fun onOrderItemListUIAdapterBorrarItemEvent(item: OrderItemModel, position: Int) {
                if (viewModel.isNewCheckinModuleActive()) {
                    showCheckoutBlockedDialog()
                    return
                }
                selectedPedidoItem = item.pedidoItem
                val title = item.title.uppercase()
                showOkDialog(
                    title = title,
                    message = getString(R.string.msg_dialog_delete_order_item_cuestion),
                    ok = getString(R.string.si),
                    negative = getString(R.string.no),
                    icon = R.drawable.ic_dialog_warning,
                    close = true,
                    tag = "TAG_POPPUP_DELETE_ORDER_ITEM"
                )
            }

            // editItem applies its own check-in and edit-rule checks.
            override fun onOrderItemListUIAdapterEditarItemEvent(item: OrderItemModel, position: Int) {
                selectedPedidoItem = item.pedidoItem
                editItem(position, selectedPedidoItem)
            }
        }
        return OrderItemListAdapter(
            callback, false, false,
            viewModel.getClienteActual2().codigo,
            pedido,
            viewModel.isOrderActionsEnabled(),
            viewModel.isSetupEnabled(),
            viewModel.isCiCoValidationEnabled()
        )
    }

    /**
     * Placeholders written on every load before the real values; when check-in is active,
     * applyPedidoLoaded leaves them in place.
     */
    private fun resetHeaderFields() {
        val b = binding
        b.tvFormaPago.text = "---"
        b.tvEmpresa.text = "---"
        b.tvFechaEntrega.text = "--/--/----"
        b.tvObservaciones.text = getString(R.string.observaciones) + ":"
    }

    /**
     * The label set here is what btnAddItem's click handler reads: the add_item text opens the
     * item editor, the edit-order text starts order edition instead.
     */
    private fun setPrimaryButtonState(enabled: Boolean) {
        val b = binding
        if (enabled) {
            b.btnAddItem.setIconResource(R.drawable.baseline_playlist_add_24)
            b.btnAddItem.text = getString(R.string.add_item_button_text)
        } else {
            b.btnAddItem.setIconResource(R.drawable.ic_edit_order)
            b.btnAddItem.text = getString(R.string.edit_order_button_text)
        }
    }


    /**
     * The confirm button's label is its mode, because the click listener in setupConfirmButton
     * compares it with value_order_button_text and confirm_order_button_text. In confirm mode the
     * button is disabled at once for a '-' in the total or no lines; otherwise checkPositiveItems
     * runs and CheckPositiveItemsResult enables or disables it later.
     */
    private fun setConfirmButtonState(enabled: Boolean) {
        val b = binding
        if (enabled) {
            b.btnConfirmOrder.text = getString(R.string.value_order_button_text)
        } else {
            b.btnConfirmOrder.text = getString(R.string.confirm_order_button_text)
            val total = b.totalsLayout.tvTotal.text
            if ('-' in total || pedidoItems.isEmpty()) {
                setConfirmButtonEnabled(false)
            } else {
                viewModel.checkPositiveItems(pedido)
            }
        }
    }

    /**
     * enabled=false switches the confirm button to confirm mode; with dynamic commercial actions
     * on, either value also turns the add button into edit-order and hides the secondary and
     * action buttons.
     */
    private fun setCommercialMode(enabled: Boolean) {
        if (!enabled) {
            setConfirmButtonState(false)
        }
        if (viewModel.isSetupEnabled()) {
            setPrimaryButtonState(false)
            setSecondaryButtonVisible(false)
            setActionButtonVisible(false)
        }
    }

    /**
     * Copies a loaded result into fields and views in this order: state fields, menu trims,
     * placeholders, then either the check-in reload path or totals, valuation or warning, header
     * texts and profitability labels, and finally the list and the confirm-button setup.
     */
    private fun applyPedidoLoaded(state: OrderValuationState.OrderItemListDataResult) {

            setToolbarTitles(state.toolbarTitle, originCode)
            pedido = state.pedido
            pedidoItems = state.pedidoItems
            hasPendingOrders = state.hayPedidosSinEnviar
            hasAutoEvaluation = state.isBasicConditionToApplyEditableOrderPed360
            headerFieldA = state.descripcionFormaPago
            headerFieldB = state.observacionPedido
            headerFieldC = state.fechaEntrega

            marginStatus = state.cantidadItems
            operacionNro = state.mTextDocumentoTipoNro
            pendingOperation = state.tieneSugeridosElCliente
            isSent = pedido.isSent
            // The view model keeps the check-in entity from this result for its own later use.
            viewModel.setCheckinEntity(state.lastChechinSinCO)


            // The view model holds the list models so setScreenEnabled can rebuild the adapter
            // without another load.
            viewModel.orderItemModelList = state.orderItemModel
            if (isSent) {
                binding.btnEditHeader.isClickable = false
            }


            if (menu != null) {
                if (isSent) {
                    menu?.findItem(4)?.isVisible = false
                }
                if (!allowShare) {
                    menu?.findItem(12)?.isVisible = false
                }
            }

            resetHeaderFields()
            // With check-in active, the stored order is refreshed from the database and the reload
            // dialog shown; totals, header texts and valuation are skipped for this load.
            if (viewModel.isCheckinActive) {
                hideLoading()
                refreshPedidoFromDb()
                showNewPedidoReloadDialog()
            } else {

                binding.totalsLayout.tvTotalNeto.text = CurrencyFormatter.format(state.headerTotalNeto)
                binding.totalsLayout.tvTotalDescuento.text = CurrencyFormatter.format(state.headerTotalDescuento)
                binding.totalsLayout.tvTotalImpuestos.text = CurrencyFormatter.format(state.headerTotalImpuestos)
                binding.totalsLayout.tvTotal.text = CurrencyFormatter.format(state.headerTotal)


                // Auto-valuation starts only for MasUno without dynamic setup, an IN_PROGRESS
                // order and at least one line; otherwise only the negative-total check runs. A set
                // skip flag consumes exactly one load and is then false again.
                if (!skipNextReload) {
                    if (FeatureFlags.isMasUno() &&
                        !viewModel.isSetupEnabled() &&
                        pedido.condition == ConditionOrder.IN_PROGRESS.id &&
                        pedidoItems.isNotEmpty()
                    ) {
                        applyCommercialActions()
                    } else {
                        showNegativeAmountWarning()
                    }
                } else {
                    skipNextReload = false
                }

                binding.tvFormaPago.text = state.descripcionFormaPago
                binding.tvObservaciones.text = state.observacionPedido
                binding.tvFechaEntrega.text = state.fechaEntrega
                binding.tvEmpresa.text = state.empresaPedido
                // && binds tighter than ||, so delivery info is hidden for returns when no company
                // is required, and for NOCOMPRA in every case.
                if (tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION && !viewModel.isEmpresaRequired() || tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) {
                    binding.layoutDeliveryInfo.visibility = View.GONE
                    binding.tvFormaPago.text = "---"
                    binding.tvFechaEntrega.text = "--/--/----"
                }
                if (pedido.isSent()) {
                    binding.layoutDeliveryInfo.isClickable = false
                }

                updateRentabilidadButtons()
            }
            // Layout manager and adapter are set on every load; the spacing decoration is added
            // only while none exists, so repeated loads do not stack gaps.
            val recycler = binding.rvOrderItems
            recycler.setHasFixedSize(false)
            recycler.setLayoutManager(LinearLayoutManager(recycler.context))
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(SpacingItemDecoration(2))
            }
            val adapter = createAdapter()
            adapter.items = viewModel.orderItemModelList
            recycler.adapter = adapter
            val harmony = viewModel
            // Confirm handling applies for MasUno, or with the feature flag and dynamic setup on
            // an order that is not a return. When isPedidoSentOrPending is true the confirm button
            // is set up; a confirmed order or one with flagEnviado set only switches the buttons
            // into commercial mode.
            if (FeatureFlags.isMasUno() ||
                FeatureFlags.isFeatureEnabled() && viewModel.isSetupEnabled() &&
                pedido.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION
            ) {
                if (harmony.isPedidoSentOrPending(pedido)) {
                    setupConfirmButton(pedido, pedidoItems)
                } else if (pedido.condition == ConditionOrder.CONFIRMED.id ||
                    pedido.flagEnviado != 0
                ) {
                    setCommercialMode(true)
                }
            }
            // MyApp's timestamp holds the order id, or -1 for a null id; the back callback treats
            // -1 here together with lastPedidoId -1 as no order at all.
            MyApp.getInstance().timestamp = pedido.id ?: -1L
            hideLoading()

    }

    /**
     * Shows the confirm button, enabled only when there are lines, and puts it in confirm mode for
     * a VALUED order or for MasUno without dynamic setup.
     */
    private fun setupConfirmButton(pedido: Pedido, pedidoItems: List<PedidoItem>) {
        val b = binding
        b.btnConfirmOrder.visibility = View.VISIBLE
        if (pedidoItems.isNotEmpty()) {
            setConfirmButtonEnabled(true)
        } else {
            setConfirmButtonEnabled(false)
        }
        if (this.pedido.condition == ConditionOrder.VALUED.id ||
            FeatureFlags.isMasUno() && !viewModel.isSetupEnabled()
        ) {
            setCommercialMode(false)
        }
        // The click reads the label: value mode locks the screen, stamps lastActionTime and asks
        // for the last lines, which starts the valuation states; confirm mode stops on
        // out-of-stock, otherwise locks and confirms.
        b.btnConfirmOrder.setOnClickListener { _: View? ->
            val operationText = b.btnConfirmOrder.text
            if (operationText == getString(R.string.value_order_button_text)) {
                setScreenEnabled(false)
                setConfirmButtonEnabled(false)
                lastActionTime = Date().time
                viewModel.loadLastPedidoItems()
            } else if (operationText == getString(R.string.confirm_order_button_text)) {
                // The out-of-stock warning is tagged TAG_POPPUP_ERROR_WITHOUT_STOCK; confirming it
                // still calls confirmOrder from onCustomDialogConfirm, with the button disabled
                // but the screen not locked.
                if (StockUtils.hasOutOfStock(listOf(pedido))) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.error_out_of_stock),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning,
                        tag = "TAG_POPPUP_ERROR_WITHOUT_STOCK"
                    )
                } else {
                    // The screen stays locked until a later state unlocks it, as OrderIdle,
                    // OrderValuedWithError and LoadingState do.
                    setScreenEnabled(false)
                    setConfirmButtonEnabled(false)
                    viewModel.confirmOrder()
                }
            }
        }
    }

    /**
     * Returns the buttons to editing: value-mode confirm enabled, add-item label, and for
     * non-returns the action button plus the secondary button only when MasUno, dynamic setup and
     * its own setting are all on.
     */
    private fun resetAfterSave(tipoOperacion: Int) {
        setConfirmButtonState(true)
        setConfirmButtonEnabled(true)
        setPrimaryButtonState(true)
        if (tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION) {
            setSecondaryButtonVisible(FeatureFlags.isMasUno() && viewModel.isSetupEnabled() && viewModel.isSecondaryButtonEnabled())
            setActionButtonVisible(true)
        }
    }


    /**
     * Does nothing until an order is loaded; the dialog receives the order, tipoOperacion and both
     * flags.
     */
    private fun showImpuestosDialog() {
        if (::pedido.isInitialized) {
            CustomDialog(
                activity, null, R.layout.dialog_impuestos, tipoOperacion, "Totales", pedido,
                FeatureFlags.isMasUno(), viewModel.isSetupEnabled(),
            ).show()
        }
    }

    /**
     * Profitability labels apply only to VENTA and start hidden. The color comes from the count of
     * commercial actions: 0 gives IndianRed with the no_rent text, 2 gives verde_relevamiento with
     * "**", any other non-zero count greyMed2 with "**".
     */
    private fun updateRentabilidadButtons() {
        binding.totalsLayout.tvRentabilidad.visibility = View.GONE
        binding.totalsLayout.lblRentabilidad.visibility = View.GONE
        if (tipoOperacion == Pedido.TIPO_OPERACION_VENTA) {
            val actionsNumber = MyApp.getInstance().pedidoRepository.countCommercialActions(pedido)
            var messageColor = R.color.IndianRed
            var rentabilidadMessage = getString(R.string.no_rent)
            if (actionsNumber != 0) {
                rentabilidadMessage = "**"
                messageColor = R.color.greyMed2
                if (actionsNumber == 2) {
                    messageColor = R.color.verde_relevamiento
                }
            }
            // Tracking mode shows the repository's commercial label in that color; planning mode
            // shows the message worked out above; with neither on, the labels stay hidden.
            if (MyApp.getInstance().sessionManager.isTrackingEnabled) {
                MyApp.getInstance().pedidoRepository.loadCommercialActions(pedido)
                binding.totalsLayout.tvRentabilidad.visibility = View.VISIBLE
                binding.totalsLayout.lblRentabilidad.visibility = View.VISIBLE
                binding.totalsLayout.tvRentabilidad.setTextColor(ContextCompat.getColor(requireContext(), messageColor))
                binding.totalsLayout.tvRentabilidad.text =
                    MyApp.getInstance().pedidoRepository.getCommercialLabel(pedido)
            } else if (MyApp.getInstance().sessionManager.isPlanningEnabled) {
                MyApp.getInstance().pedidoRepository.loadCommercialActions(pedido)
                binding.totalsLayout.tvRentabilidad.visibility = View.VISIBLE
                binding.totalsLayout.lblRentabilidad.visibility = View.VISIBLE
                binding.totalsLayout.tvRentabilidad.setTextColor(ContextCompat.getColor(requireContext(), messageColor))
                binding.totalsLayout.tvRentabilidad.text = rentabilidadMessage
            }
        }
    }

    /**
     * Leaves the screen and returns true only when the order passes its exit checks; after any
     * warning it stays and returns false. From perfectStoreFragment it pops back to
     * profilePdvFragment, elsewhere it navigates up. pedido must be initialized before this runs,
     * and several callers ignore the result.
     */
    fun handleBackNavigation(): Boolean {
        val navController = findNavController()
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id

        // A true isBelowMinimumSale shows the minimum-sale warning, formatted with the client's
        // minVenta, and does not navigate.
        if (viewModel.isBelowMinimumSale(viewModel.getClienteActual2(), pedido)) {
            showAlertDialog(
                title = getString(R.string.dialog_advertencia_title),
                message = getString(
                    R.string.dialog_pedido_error_tope_minimo_venta,
                    viewModel.getClienteActual2().minVenta
                ),
                positiveText = getString(R.string.accept),
                iconResId = R.drawable.ic_dialog_warning
            )
        } else if (!pedido.isSent && pedido.tipoOperacion == Pedido.TIPO_OPERACION_VENTA &&
            (MyApp.getInstance().sessionManager.isCensusEnabled ||
                    MyApp.getInstance().sessionManager.isCensusRetailEnabled)
        ) {
            // marginStatus is overwritten here with the order's margin status, replacing the
            // item count set on load. The item 11 check later sees this status.
            marginStatus = pedidoRepository.getMarginStatus(pedido)
            // With margin status 0 the profitability warning is shown and the screen is kept.
            if (marginStatus == 0) {
                showProfitabilityWarning()
            } else {
                // A non-zero margin status leaves just like the plain case below.
                if (currentDestinationId == R.id.perfectStoreFragment) {
                    popBackStackTo(R.id.profilePdvFragment)
                } else {
                    navigateUp()
                }
                return true
            }
        } else if (viewModel.isEmpresaMissing(pedido)) {
            // A missing company shows a dialog tagged POPPUPORDER_ERROR_WITHOUT_COMPANY, whose
            // confirmation opens the header editor.
            showDialog(
                title = getString(R.string.dialog_advertencia_title),
                message = getString(R.string.dialog_pedido_error_se_requiere_empresa),
                ok = getString(R.string.accept),
                icon = R.drawable.ic_dialog_warning,
                tag = "POPPUPORDER_ERROR_WITHOUT_COMPANY",
                showOk = false
            )
        } else {
            if (currentDestinationId == R.id.perfectStoreFragment) {
                popBackStackTo(R.id.profilePdvFragment)
            } else {
                navigateUp()
            }
            return true
        }
        return false
    }

    /**
     * Success with pedidoId -1 is treated as the order being gone: with an order in memory the
     * usual exit checks run, without one the screen is left directly. Any other result, a failure
     * included, reloads the list.
     */
    private fun handleLoadResult(result: OrderValuationState.DeleteOrderItemResult) {
        hideLoading()
        if (result.success && result.pedidoId == -1L) {
            if (::pedido.isInitialized) {
                handleBackNavigation()
            } else {
                if (findNavController().currentBackStackEntry?.destination?.id == R.id.perfectStoreFragment) {
                    popBackStackTo(R.id.profilePdvFragment)
                } else {
                    navigateUp()
                }
            }
        } else {
            viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
        }
    }

    /**
     * Opens the survey form for the matched Perfect Store survey with request code 2;
     * onActivityResult ignores that code, so coming back from the survey does not reload the list.
     */
    fun irACensoPerfectStore(
        b: RelevamientoDataUtils.SurveyMatch,
        context: Context
    ) {
        val bundle = Bundle()
        // The form receives the match's code, name, total count and id, marked as a Perfect Store
        // survey; automatic answers follow isSincargoBlocked.
        bundle.putInt("pantalla", 7)
        bundle.putString("relevId", b.code)
        bundle.putString("itemTitle", b.name)
        bundle.putInt("countPtas", b.total)
        bundle.putString("tag", b.id)
        bundle.putBoolean("isPerfectStoreSurvey", true)
        bundle.putBoolean("useAutomaticAnswers", viewModel.isSincargoBlocked())
        val s = Intent(context, SurveyForm::class.java)
        s.putExtras(bundle)

        startActivityForResult(s, 2)
    }



    override fun onActivityResult(call: Int, response: Int, data: Intent?) {
        super.onActivityResult(call, response, data)
        // A RESULT_OK reply to request 1 must carry an intent, since data!! throws otherwise;
        // without operacion_id in its extras nothing reloads.
        if (call == 1 && response == Activity.RESULT_OK) {
            val b = data!!.extras
            if (b != null && b.containsKey("operacion_id")) {
                viewModel.lastPedidoId = b.getLong("operacion_id")
                viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this object across configuration changes, so fields such as
        // binding, pedido and tipoOperacion survive them.
        retainInstance = true
        setHasOptionsMenu(true)
    }




    /**
     * Item ids matter: onOptionsItemSelected dispatches on 8 taxes, 6 print, 4 delete all and 12
     * share PDF. Only 8 is always added; 6, 4 and 12 need order actions on, and 6 also needs the
     * session's print setting.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        var item = menu.add(
            Menu.NONE, 8, 0, "Impuestos"
        ).setIcon(R.mipmap.ic_menu_info_details)
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER)
        if (viewModel.isOrderActionsEnabled()) {
            if (MyApp.getInstance().sessionManager.isPrintEnabled) {
                item = menu.add(
                    Menu.NONE, 6, 0, "Imprimir"
                ).setIcon(R.mipmap.ic_menu_upload)
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER)
            }
            item = menu.add(
                Menu.NONE, 4, 0, "Borrar T."
            ).setIcon(R.mipmap.ic_menu_delete)
            MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER)
            item = menu.add(
                Menu.NONE,
                12,
                0,
                getString(R.string.compartir_pdf)
            ).setIcon(R.mipmap.ic_menu_share)
            MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_NEVER)
        }
        // Stored so that loads can hide items 4 and 12 and setScreenEnabled can hide all items.
        this.menu = menu
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Activity-scoped, so lastPedidoId set below outlives this view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            OrdersViewModel::class.java
        )
        // The view is made again on the way back from a line: the order then stays the one shown.
        val firstView = !::binding.isInitialized
        binding = OrderItemListBinding.inflate(inflater, container, false)
        val args = arguments
        // Arguments are read only on the first view, so a recreated view keeps tipoOperacion,
        // originCode and any lastPedidoId set since, for example by the header editor's result.
        if (args != null && firstView) {
            tipoOperacion = OrderItemListFragmentArgs.fromBundle(args).tipoOperacion
            originCode = OrderItemListFragmentArgs.fromBundle(args).originCode ?: ""
            viewModel.lastPedidoId = OrderItemListFragmentArgs.fromBundle(args).operacionId
        }
        // viewModelDialog comes from the base class and may be null; when present, its cancel
        // events go to dialogResultObserver for this view's lifetime.
        val dialogViewModel = viewModelDialog
        dialogViewModel?.observeState(viewLifecycleOwner, dialogViewModel.cancelEvents,
            dialogResultObserver
        )
        return binding.root
    }

    /**
     * Dispatches confirmed dialogs by tag; other tags only reach the base class.
     */
    override fun onCustomDialogConfirm(tag: String?) {
        super.onCustomDialogConfirm(tag)
        when (tag) {
            "TAG_POPPUP_DELETE_ALL_ORDER_ITEMS" -> {
                // Lines are deleted first and then the order; DeleteOrderResult handles leaving
                // the screen.
                viewModel.deleteAllPedidoItems()
                viewModel.deletePedido()
            }

            "TAG_POPPUP_NEW_PEDIDO_RELOAD" -> {
                // Clearing isCheckinActive before leaving lets the next load of the order show
                // totals again instead of the reload dialog.
                viewModel.isCheckinActive = false
                handleBackNavigation()
            }

            "TAG_POPPUP_ERROR_NEGATIVE_ORDER" -> {
                handleBackNavigation()
            }

            "TAG_POPPUP_ERROR_APPLYING_COMMERCIAL_ACTIONS" -> {
                applyCommercialActions()
            }

            "TAG_POPPUP_ERROR_WITHOUT_STOCK" -> {
                setConfirmButtonEnabled(false)
                viewModel.confirmOrder()
            }
            "POPPUPORDER_ERROR_WITHOUT_COMPANY" -> {
                startHeaderActivity(requireContext())
            }
            "TAG_POPPUP_ERROR_ORDER_WITHOUT_CONFIRM" -> {
                handleBackNavigation()
            }
            "TAG_POPPUP_DELETE_ORDER_ITEM" -> {
                // Deletes the line stored by the adapter callback; the outcome arrives as
                // DeleteOrderItemResult.
                viewModel.deletePedidoItem(selectedPedidoItem)
            }
        }
    }

    /**
     * Drops every observer tied to this view's owner before the view goes, so the next view
     * subscribes afresh in onViewCreated without doubling handlers.
     */
    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread for EventBus messages while the fragment is started. A locked screen
     * (add button not clickable) ignores the message entirely. When msg.obj is present it must be
     * a PedidoLoadResult or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageEvent) {

        if (!binding.btnAddItem.isClickable) {
            return
        }
        // 1) Si viene PedidoLoadResult, actualizamos según reloadPedidoByWSRepeat
        if (msg.obj != null) {
            val result = msg.obj as PedidoResult.PedidoLoadResult
            if (result.success) {
                viewModel.isCheckinActive = result.reloadPedidoByWSRepeat
                // A repeated reload marks check-in active and shows the reload dialog; otherwise
                // MasUno reloads the list with the skip flag, so valuation does not restart.
                if (viewModel.isCheckinActive) {
                    showNewPedidoReloadDialog()
                } else if (FeatureFlags.isMasUno()) {
                    skipNextReload = true
                    viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                }
            }
        }

        // 2) Según msg.status, recargamos los items o delegamos el envío al ViewModel
        when (msg.status) {
            // Statuses 2 and 4 reload without re-valuing, because the skip flag is set first.
            2,
            4 -> {
                skipNextReload = true
                viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
            }

            // Status 3 sends the order by its code, falling back to the view model's order when
            // none is loaded.
            3 -> {
                if (!::pedido.isInitialized) {
                    loadPedidoFromViewModel()
                }
                viewModel.sendPedidoOperation(pedido.codigo)
            }
        }
    }

    /**
     * Dispatch on the ids added in onCreateOptionsMenu plus 11. Branches 8, 4 and 6 return true;
     * 11 and 12 fall through to the base class after acting unless they returned earlier, and
     * unknown ids go straight to it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            8 -> {
                showImpuestosDialog()
                return true
            }
            // Send flow, in order: profitability block, minimum sale, analytics event, GPS check,
            // then the Perfect Store survey gate before the send summary opens.
            11 -> {
                // The profitability block applies only when marginStatus is 0 and either
                // profitability check is on.
                if (marginStatus == 0) {
                    if (viewModel.isProfitabilityCheckEnabled() || viewModel.isProfitabilityCheckRetailEnabled()) {
                        showProfitabilityWarning()
                        return false
                    }
                }
                // Same minimum-sale rule and message as handleBackNavigation; false tells the menu
                // system the item was not handled.
                if (viewModel.isBelowMinimumSale(viewModel.getClienteActual2(), pedido)) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_pedido_error_tope_minimo_venta, viewModel.getClienteActual2().minVenta
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                    return false
                }
                FirebaseHelper.logAnalyticsEvent(requireContext(), "OPERACIONES_PEDIDO", "ENVIAR_PEDIDO", "Enviar Pedido desde Pedidos")
                // Validación de GPS activo
                val mustVerifyGps = viewModel.isGpsRequired() || viewModel.isGpsRequiredForCheckin()
                // With GPS required but the provider off, sending stops and the normal exit checks
                // run instead.
                if (mustVerifyGps) {
                    val locationManager =
                        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    if (!isGpsEnabled) {
                        handleBackNavigation()  // navegación normal
                        return true            // evitar continuar
                    }
                }
                // Verificación de encuesta Perfect Store
                val currentCliente = viewModel.getClienteActual2()
                // A censoId of "!" counts as none, the same as null or empty.
                val hasCensoID = !currentCliente.censoId.isNullOrEmpty() && currentCliente.censoId != "!"

                if (viewModel.isPerfectStoreEnabled() && hasCensoID) {
                    val perfectStoreSurvey =
                        RelevamientoDataUtils.findSurveyMatch(
                            viewModel.getClienteActual2(),
                            SpecificSurveyEnum.PERFECT_STORE,
                            true
                        )

                    // Without a matching survey, or with Perfect Store off or no census id, the
                    // summary opens directly.
                    if (perfectStoreSurvey != null) {
                        val nonVisibleCounts = viewModel.getSurveyNonVisibleCounts(true, false)
                        val nonPrintableCounts = viewModel.getSurveyNonVisibleCounts(true, true)

                        val code = perfectStoreSurvey.code
                        val totalCount = perfectStoreSurvey.total
                        val completedCount = perfectStoreSurvey.done


                        // Codes missing from either count map count as 0.
                        val nonVisibleCount =
                            if (nonVisibleCounts[code] != null) nonVisibleCounts[code] else 0
                        val nonPrintableCount =
                            if (nonPrintableCounts[code] != null) nonPrintableCounts[code] else 0

                        // Completeness compares visible questions with printable answers: total
                        // minus non-visible must equal answers minus non-printable. Total 20,
                        // non-visible 3, 19 answers and non-printable 2 give 17 == 17, so the
                        // summary opens; any mismatch reopens the survey form. The survey code
                        // must not be null here.
                        val allVisibleAnswersCompleted = totalCount - nonVisibleCount!! == viewModel.getSurveyAnswers(
                            code!!,
                            true
                        ).size - nonPrintableCount!!
                        if (!allVisibleAnswersCompleted) {
                            irACensoPerfectStore(perfectStoreSurvey, requireContext())
                        } else {
                            navigate(OrderItemListFragmentDirections.actionListPedidosFragmentToResumeSendFragment(null))
                        }
                    } else {
                        navigate(OrderItemListFragmentDirections.actionListPedidosFragmentToResumeSendFragment(null))
                    }
                } else {
                    navigate(OrderItemListFragmentDirections.actionListPedidosFragmentToResumeSendFragment(null))
                }
            }
            // A PDF is built only for a sale or a budget that has lines; other types and empty
            // orders do nothing. The started activity receives the order id and type.
            12 -> {
                if (tipoOperacion == Pedido.TIPO_OPERACION_VENTA) {
                    if (pedido.items != null && !pedido.items.isEmpty()) {
                        val pdfCreator = Intent(requireContext(), PdfCreatorVentaActivity::class.java)
                        pdfCreator.putExtra("id", pedido.getId().toLong())
                        pdfCreator.putExtra(
                            "tipoOperacion",
                            tipoOperacion
                        )
                        requireActivity().startActivity(pdfCreator)
                    }
                } else if (tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
                    if (!pedido.items.isEmpty()) {
                        val pdfCreator =
                            Intent(requireContext(), PdfCreatorPresupuestoActivity::class.java)
                        pdfCreator.putExtra("id", pedido.getId().toLong())
                        pdfCreator.putExtra(
                            "tipoOperacion",
                            tipoOperacion
                        )
                        requireActivity().startActivity(pdfCreator)
                    }
                }
            }
            // Delete-all checks run in order, each ending the handler with its warning: check-in
            // module, sent order, edited order under auto-evaluation, then an order with
            // byPed360WS set.
            4 -> {
                if (viewModel.isNewCheckinModuleActive()) {
                    showCheckoutBlockedDialog()
                    return true
                }
                if (pedido.isSent()) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.msg_no_es_posible_borrar_pedido_enviado),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                    return true
                }
                if (hasAutoEvaluation && pedido.edited) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_lista_pedidos_items_no_borrar_ult_item_editable
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                    return true
                }
                if (pedido.byPed360WS) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                    return true
                }
                // This uses the same precedence as editItem. Deletion is stopped by either the
                // MasUno edit-rule block (not from today and rules on) or the CiCo block (feature
                // on, validation on, and the order sent or with poseeCiCo).
                if (FeatureFlags.isMasUno() &&
                    !viewModel.isPedidoFromToday(pedido) && viewModel.isEditRulesEnabled() ||
                    FeatureFlags.isFeatureEnabled() && viewModel.isCiCoValidationEnabled() &&
                    (pedido.isSent() || pedido.poseeCiCo)
                ) {
                    // Either the MasUno edit-rule block or the CiCo block stops deletion with the
                    // edit-rules message.
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.pedido_no_cumple_reglas_edicion_popup_message),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedido.condition == ConditionOrder.CONFIRMED.id ||
                    viewModel.isSetupEnabled() && pedido.flagEnviado != 0
                ) {
                    // A confirmed order, or one with flagEnviado set under dynamic setup, cannot
                    // be deleted.
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.error_delete_order_confirmed),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedidoItems.isNotEmpty() || pedido.id != null) {
                    // The confirmation appears only when the order has lines or an id; otherwise
                    // nothing is shown. Confirming it reaches TAG_POPPUP_DELETE_ALL_ORDER_ITEMS in
                    // onCustomDialogConfirm.
                    showOkDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.question_msg_delete_all_order_items),
                        ok = getString(R.string.si),
                        negative = getString(R.string.no),
                        icon = R.drawable.ic_dialog_warning,
                        close = true,
                        tag = "TAG_POPPUP_DELETE_ALL_ORDER_ITEMS"
                    )
                }
                return true
            }
            6 -> {
                // Printing is refused while unsent orders exist only when the session blocks it;
                // otherwise the order goes to TicketPrinter.sendToTicketApp.
                if (MyApp.getInstance().sessionManager.isPrintBlockedWithPendingOrders && hasPendingOrders) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.tiene_pedidos_sin_enviar_popup_message),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else {
                    TicketPrinter.sendToTicketApp(requireContext(), pedido)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, returns from other screens included.
        AppLogger.logScreenView(requireContext(), "List_Pedidos_Items")
    }

    override fun onStart() {
        super.onStart()
        // EventBus registration spans onStart to onStop, so onEvent is not called on a stopped
        // fragment. The companion flag tracks the same window and, being static, is shared by
        // every instance.
        fragmentStartedState = true
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        fragmentStartedState = false
        // Unregistering here pairs with onStart; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets the view up in order: close the keyboard, hide the header or tax labels by settings and
     * type, color the buttons by tipoOperacion, choose the action button's visibility, subscribe
     * to valuation states and load, then wire the click listeners and the back callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForContextMenu(binding.rvOrderItems)

        // Closes any soft keyboard still open when the view appears.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        if (!viewModel.isOrderActionsEnabled()) {
            binding.layoutHeader.visibility = View.GONE
        }
        if (tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
            binding.totalsLayout.lblTotalImpuestos.visibility = View.INVISIBLE
            binding.totalsLayout.tvTotalImpuestos.visibility = View.INVISIBLE
        }
        // The delivery date shows only when both its setting and the feature flag are on.
        if (viewModel.isDeliveryDateEnabled() && FeatureFlags.isFeatureEnabled()) {
            binding.tvFechaEntrega.visibility = View.VISIBLE
        } else {
            binding.tvFechaEntrega.visibility = View.GONE
        }
        maxItemsAllowed = viewModel.getMaxItemsAllowed()
        // Types 1, 2 and 4 get their own button colors; other types keep the layout's colors.
        when (tipoOperacion) {
            1 -> {
                val blue = ContextCompat.getColor(requireContext(), R.color.primary)
                binding.btnAddItem.backgroundTintList = ColorStateList.valueOf(blue)
                binding.btnAction.backgroundTintList = ColorStateList.valueOf(blue)
                binding.btnSecondary.backgroundTintList = ColorStateList.valueOf(blue)
            }
            2 -> {
                binding.btnAddItem.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoPresupuesto_transparent))
                binding.btnAction.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoPresupuesto_transparent))
                binding.btnSecondary.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoPresupuesto_transparent))
            }
            4 -> {
                binding.btnAddItem.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoDevoluciones_transparent))
                binding.btnAction.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoDevoluciones_transparent))
                binding.btnSecondary.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.estadoDevoluciones_transparent))
            }
        }

        // The action button shows only when its setting is on and the type is sale or budget.
        if (viewModel.isActionButtonEnabled()) {
            if (tipoOperacion == Pedido.TIPO_OPERACION_VENTA ||
                tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO
            ) {
                binding.btnAction.visibility = View.VISIBLE
            } else {
                binding.btnAction.visibility = View.GONE
            }
        } else {
            binding.btnAction.visibility = View.GONE
        }
        // Si la pantalla anterior dejó datos guardados, se espera el id de operación antes de cargar
        if (findNavController().previousBackStackEntry?.savedStateHandle?.keys()
                ?.isNotEmpty() == true
        ) {
            // Subscribing and loading wait for the operacion_id LiveData. LiveData hands its last
            // value to each new observer, so every recreated view that takes this branch
            // subscribes and reloads with that id.
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.getLiveData<Long>("operacion_id")?.observe(
                    viewLifecycleOwner,
                    { operationId ->
                        viewModel.lastPedidoId = operationId
                        viewModel.observeState(
                            viewLifecycleOwner,
                            viewModel.valuationState, resultObservable
                        )
                        viewModel.loadOrderItems(
                            tipoOperacion, viewModel.lastPedidoId
                        )
                    })
        } else {
            // Otherwise observation starts at once and the list loads for the current
            // lastPedidoId.
            viewModel.observeState(
                viewLifecycleOwner,
                viewModel.valuationState, resultObservable
            )
            viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
        }
        binding.btnImpuestos.setOnClickListener { _: View? -> showImpuestosDialog() }
        if (viewModel.isOrderActionsEnabled()) {
            // A click before the first load only requests one. Once loaded, the order is refreshed
            // from the database and the checks run in order: non-ERP source, edit rules, then
            // order state.
            binding.btnEditHeader.setOnClickListener { _: View? ->
                if (!::pedido.isInitialized) {
                    viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                    return@setOnClickListener
                }
                refreshPedidoFromDb()
                if (!PedidoUtils.isErpSource(pedido.originSystemCode)) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (FeatureFlags.isMasUno() &&
                    !viewModel.isPedidoFromToday(pedido) && viewModel.isEditRulesEnabled() ||
                    FeatureFlags.isFeatureEnabled() && viewModel.isCiCoValidationEnabled() &&
                    (pedido.isSent() || pedido.poseeCiCo)
                ) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.pedido_no_cumple_reglas_edicion_popup_message),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (!viewModel.isPedidoInProgress(pedido) &&
                    (!viewModel.isSetupEnabled() || pedido.flagEnviado == 0)
                ) {
                    // The allowed path still needs lines and no active check-in module, and opens
                    // the header editor only for sale, budget, or when a company is required.
                    if (pedido.items.size == 0) {
                        showAlertDialog(
                            title = getString(R.string.dialog_advertencia_title),
                            message = getString(
                                R.string.pedido_items_vacios_popup_message
                            ),
                            positiveText = getString(R.string.accept),
                            iconResId = R.drawable.ic_dialog_warning
                        )
                        return@setOnClickListener
                    }
                    if (viewModel.isNewCheckinModuleActive()) {
                        showCheckoutBlockedDialog()
                        return@setOnClickListener
                    }
                    if (tipoOperacion == Pedido.TIPO_OPERACION_VENTA ||
                        tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO ||
                        viewModel.isEmpresaRequired()
                    ) {
                        startHeaderActivity(requireContext())
                    }
                } else {
                    // Otherwise getOrderErrorMessage picks the valued or the confirmed message.
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getOrderErrorMessage(pedido),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                }
            }
        }
        // Same gates as the header button plus a MasUno block for sent orders. In the allowed
        // state MyApp's current item is cleared and the label decides: the add_item text clears
        // the observation and opens the item editor, anything else asks startOrderEdition.
        binding.btnAddItem.setOnClickListener {
            if (!::pedido.isInitialized) {
                viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
            } else {
                if (!PedidoUtils.isErpSource(pedido.originSystemCode)) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (FeatureFlags.isMasUno() &&
                    !viewModel.isPedidoFromToday(pedido) && viewModel.isEditRulesEnabled() ||
                    FeatureFlags.isFeatureEnabled() && viewModel.isCiCoValidationEnabled() &&
                    (pedido.isSent() || pedido.poseeCiCo)
                ) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.pedido_no_cumple_reglas_edicion_popup_message
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedido.isSent() && FeatureFlags.isMasUno()) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.momentaneamente_operacion_no_disp_popup_message
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedido.condition != ConditionOrder.CONFIRMED.id &&
                    (!viewModel.isSetupEnabled() ||
                            pedido.flagEnviado == 0)
                ) {
                    if (viewModel.isNewCheckinModuleActive()) {
                        showCheckoutBlockedDialog()
                        return@setOnClickListener
                    }
                    MyApp.getInstance().clearCurrentItem()
                    // contains is used against the text setPrimaryButtonState wrote.
                    if (binding.btnAddItem.text.contains(getString(R.string.add_item_button_text))) {
                        viewModel.observation = ""
                        navigateByAction(3)
                    } else {
                        viewModel.startOrderEdition()
                    }
                } else {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.error_order_confirmed),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                }
            }
        }
        // Same checks as the add button; the allowed path calls navigateByAction(10), which opens
        // the item list for sale or budget and the return-order screen for other types.
        binding.btnAction.setOnClickListener {
            if (!::pedido.isInitialized) {
                viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
            } else if (!PedidoUtils.isErpSource(pedido.originSystemCode)) {
                showAlertDialog(
                    title = getString(R.string.dialog_advertencia_title),
                    message = getString(
                        R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa
                    ),
                    positiveText = getString(R.string.accept),
                    iconResId = R.drawable.ic_dialog_warning
                )
            } else if (FeatureFlags.isMasUno() &&
                !viewModel.isPedidoFromToday(pedido) && viewModel.isEditRulesEnabled() ||
                FeatureFlags.isFeatureEnabled() && viewModel.isCiCoValidationEnabled() &&
                (pedido.isSent() || pedido.poseeCiCo)
            ) {
                showAlertDialog(
                    title = getString(R.string.dialog_advertencia_title),
                    message = getString(R.string.pedido_no_cumple_reglas_edicion_popup_message),
                    positiveText = getString(R.string.accept),
                    iconResId = R.drawable.ic_dialog_warning
                )
            } else if (pedido.isSent() && FeatureFlags.isMasUno()) {
                showAlertDialog(
                    title = getString(R.string.dialog_advertencia_title),
                    message = getString(R.string.momentaneamente_operacion_no_disp_popup_message),
                    positiveText = getString(R.string.accept),
                    iconResId = R.drawable.ic_dialog_warning
                )
            } else if (pedido.condition != ConditionOrder.CONFIRMED.id &&
                (!viewModel.isSetupEnabled() || pedido.flagEnviado == 0)
            ) {
                if (viewModel.isNewCheckinModuleActive()) {
                    showCheckoutBlockedDialog()
                    return@setOnClickListener
                }
                MyApp.getInstance().clearCurrentItem()
                navigateByAction(10)
            } else {
                showAlertDialog(
                    title = getString(R.string.dialog_advertencia_title),
                    message = getString(R.string.error_order_confirmed),
                    positiveText = getString(R.string.accept),
                    iconResId = R.drawable.ic_dialog_warning
                )
            }
        }
        // The secondary button exists only for MasUno with dynamic setup, not for returns, and
        // with its own setting on.
        if (FeatureFlags.isMasUno() && viewModel.isSetupEnabled() &&
            tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION && viewModel.isSecondaryButtonEnabled()
        ) {
            binding.btnSecondary.visibility = View.VISIBLE
            // A non-empty observation in the view model makes navigateByAction(3) run at once
            // while the view is being created.
            if (viewModel.observation.isNotEmpty()) {
                navigateByAction(3)
            }
            // Its checks differ from the other buttons: the edit-rule test needs no MasUno flag
            // and there is no CiCo test. Allowed clicks call navigateByAction(13), which opens the
            // order list for this order.
            binding.btnSecondary.setOnClickListener {
                if (!::pedido.isInitialized) {
                    viewModel.loadOrderItems(tipoOperacion, viewModel.lastPedidoId)
                } else if (!PedidoUtils.isErpSource(pedido.originSystemCode)) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(
                            R.string.dialog_lista_pedidos_operacion_no_permitida_fuente_externa
                        ),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (!viewModel.isPedidoFromToday(pedido) && viewModel.isEditRulesEnabled()) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.pedido_no_cumple_reglas_edicion_popup_message),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedido.isSent() && FeatureFlags.isMasUno()) {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.momentaneamente_operacion_no_disp_popup_message),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                } else if (pedido.condition != ConditionOrder.CONFIRMED.id &&
                    (!viewModel.isSetupEnabled() || pedido.flagEnviado == 0)
                ) {
                    if (viewModel.isNewCheckinModuleActive()) {
                        showCheckoutBlockedDialog()
                        return@setOnClickListener
                    }
                    MyApp.getInstance().clearCurrentItem()
                    navigateByAction(13)
                } else {
                    showAlertDialog(
                        title = getString(R.string.dialog_advertencia_title),
                        message = getString(R.string.error_order_confirmed),
                        positiveText = getString(R.string.accept),
                        iconResId = R.drawable.ic_dialog_warning
                    )
                }
            }
        }
        // Handles back for this view's lifetime and ignores it while the screen is locked. Without
        // a loaded order, lastPedidoId and MyApp's timestamp both at -1 mean there is no order, so
        // the screen is left without checks; otherwise the order comes from the view model.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.btnAddItem.isClickable) {
                        var pedidoFound = true
                        if (!::pedido.isInitialized) {
                            if (viewModel.lastPedidoId == -1L &&
                                MyApp.getInstance().timestamp == -1L
                            ) {
                                pedidoFound = false
                            } else {
                                loadPedidoFromViewModel()
                            }
                        }
                        if (pedidoFound) {
                            // Precedence groups this as: not MasUno and (flag off, setup off or a
                            // return), or confirmed, or not ready to send, or no id. Any of these
                            // runs the normal exit checks; otherwise the unconfirmed-order warning
                            // shows, and confirming it (TAG_POPPUP_ERROR_ORDER_WITHOUT_CONFIRM)
                            // tries to leave.
                            if (!FeatureFlags.isMasUno() &&
                                (!FeatureFlags.isFeatureEnabled() || !viewModel.isSetupEnabled() ||
                                        pedido.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) ||
                                pedido.condition == ConditionOrder.CONFIRMED.id ||
                                !pedido.isReadyToSend || pedido.id == null
                            ) {
                                handleBackNavigation()
                            } else {
                                showAlertDialog(
                                    title = getString(R.string.order_without_confirm_title),
                                    message = getString(R.string.msg_order_without_confirm),
                                    positiveText = getString(R.string.accept),
                                    iconResId = R.drawable.ic_dialog_warning,
                                    tag = "TAG_POPPUP_ERROR_ORDER_WITHOUT_CONFIRM"
                                )
                            }
                        } else {
                            if (findNavController().currentBackStackEntry?.destination?.id == R.id.perfectStoreFragment) {
                                popBackStackTo(R.id.profilePdvFragment)
                            } else {
                                navigateUp()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows the checkout-blocked warning.
     */
    private fun showCheckoutBlockedDialog() {
        // Every path blocked by the new check-in module ends here: item edit, line delete,
        // delete-all, header, add, action and secondary buttons.
        showAlertDialog(
            title = getString(R.string.dialog_advertencia_title),
            message = getString(R.string.has_client_checkout_and_order_being_sent_popup),
            positiveText = getString(R.string.accept),
            iconResId = R.drawable.ic_dialog_warning
        )
    }

    private fun applyCommercialActions() {
        // Results come back as states through resultObservable, not as a return value.
        viewModel.applyCommercialActions()
    }

    /**
     * Replaces pedido with the database copy found by its codigo; a null or empty code, or no row
     * found, keeps the current object. pedido must already be initialized.
     */
    private fun refreshPedidoFromDb() {
        if (!pedido.codigo.isNullOrEmpty()) {
            val harmony = viewModel
            val actualized = harmony.getPedidoByCode(pedido.codigo)
            pedido = actualized ?: pedido
        }
    }

    private fun loadPedidoFromViewModel() {
        // Fallback for handlers that run before any load has assigned pedido.
        pedido = viewModel.lastPedido
    }

    companion object {
        /**
         * Static, so it is shared by all instances: true between onStart and onStop of whichever
         * instance called them last, and read through isFragmentStarted.
         */
        var fragmentStartedState: Boolean = false
        fun isFragmentStarted(): Boolean {
            return fragmentStartedState
        }
    }


    private fun logPopupViewEvent() {
        // Any analytics exception is caught, so showing the reload popup does not depend on
        // logging succeeding.
        try {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.getInstance());
            AppLogger.logAnalyticsEvent(mFirebaseAnalytics, "OPERACIONES_PEDIDOS_360", "POPUP_VIEW", null);
        } catch (e: Exception) {
            // Ignore
        }
    }
}
