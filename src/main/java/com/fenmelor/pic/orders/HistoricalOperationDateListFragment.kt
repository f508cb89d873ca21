/*
 * Shows the current customer's past operations grouped by date, with a count and totals, and lets
 * the user open a date or repeat its orders. onViewCreated observes the shared OrdersViewModel's
 * historicalDateLiveData and then asks it to load, and resultObserver turns each state into a
 * loading spinner, a render, or a reload. showHistoricalDates keeps the orders per date and builds
 * an adapter whose callbacks store the chosen date in viewModel.pedidoNote. A repeat is confirmed
 * through a dialog tagged TAG_DIALOG_REPETIR, and onCustomDialogConfirm then finds the orders by
 * that date. Between onStart and onStop the fragment also listens on EventBus and reloads after a
 * successful Ped360 result.
 */
package com.fenmelor.pic.orders

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.PedidoResult
import com.fenmelor.pic.domain.orders.HistoricalOperationDatesData
import com.fenmelor.pic.main.MainActivity
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.orders.adapter.IHistoricalOperationDateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.showDialog
import com.fenmelor.pic.util.showOkDialog
import formatting.CurrencyFormatter.DefaultNumberFormatter
import app.binding.HistoricalOperationDateListBinding
import app.event.MessageEvent
import app.articlelist.adapter.HistoricalOperationDate
import app.articlelist.adapter.HistoricalOperationDateListAdapter
import javax.inject.Inject
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoricalOperationDateListFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: OrdersViewModel
    lateinit var binding: HistoricalOperationDateListBinding
    private var adapter: HistoricalOperationDateListAdapter? = null
    /**
     * Read once, when the fragment instance is created, so a later change in the session is not
     * seen by this instance; only a value of exactly true turns the check-in gate on.
     */
    private val checkinEnabled = MyApp.getInstance().sessionManager.checkinHabilitado() == true
    /**
     * Maps each date string to its orders, in the order the data gave them. It is replaced on
     * every load and stays empty until the first one, so a confirmation before any load repeats
     * nothing.
     */
    private var operationsByDate: LinkedHashMap<String, List<Pedido>?> = LinkedHashMap<String, List<Pedido>?>()

    fun setScreenTitle(title: String, subtitle: String?) {
        (activity as MainActivity).setTitle(title)
        (activity as OnMainActivityView).setSubtitle(subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The ViewModel is scoped to the activity, so codeFilter and pedidoNote are shared with
        // the other screens of that activity, including the order list reached from here.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OrdersViewModel::class.java)
        binding = HistoricalOperationDateListBinding.inflate(inflater, container, false)
        arguments?.let {
            // A missing filter argument becomes an empty string; with no arguments at all, the
            // codeFilter already in the shared ViewModel stays as it was.
            viewModel.codeFilter = HistoricalOperationDateListFragmentArgs.fromBundle(it).codeFilter ?: ""
        }
        // When there is no dialog ViewModel, dialog cancel events are simply not observed.
        getViewModelDialog()?.let {
            it.observeState(viewLifecycleOwner, it.cancelEvents, dialogResultObserver)
        }

        setScreenTitle(getString(R.string.historico_uc), viewModel.getClienteActual2()?.nombre)

        return binding.root;
    }

    private val state = 1

    private val resultObserver: ResultObserver<HistoricalOperationDatesData> =
            ResultObserver { result ->
                when (result) {
                    is HistoricalOperationDatesData.HistoricalDatesEmpty -> {
                        // The spinner stays up until a HistoricalDatesLoaded state renders the
                        // list and hides it.
                        showLoading(getString(R.string.loading))
                    }
                    is HistoricalOperationDatesData.HistoricalDatesLoaded -> {
                        // Rendering is posted 100 ms later; if the fragment has lost its activity
                        // by then, activity is null and nothing is drawn.
                        Handler().postDelayed({
                            activity?.runOnUiThread { showHistoricalDates(result) }
                        }, 100)
                    }
                    is HistoricalOperationDatesData.RepeatedOrdersResult -> {
                        // After orders have been repeated, the dates are reloaded so the list and
                        // totals include the new orders.
                        Handler().postDelayed({
                            activity?.runOnUiThread {
                                hideLoading()
                                viewModel.loadHistoricalDates()
                            }
                        }, 100)
                    }
                }
            }

    override fun onCustomDialogConfirm(tag: String?) {
        if (tag == "TAG_DIALOG_REPETIR") {
            FirebaseHelper.logAnalyticsEvent(requireContext(), "OPERACIONES_PEDIDO", "REPETIR_OPERACION", "repetir op")
            // pedidoNote holds the date set by the repeat callback. An unknown date, a null entry
            // or an empty list leaves loadPedidoList uncalled.
            val orders = if (operationsByDate.containsKey(viewModel.pedidoNote)) operationsByDate[viewModel.pedidoNote] else null
            if (orders != null && orders.isNotEmpty()) {
                viewModel.loadPedidoList(orders)
            }
        }
    }

    override fun onCustomDialogCancel(tag: String?) {
        if (tag == "TAG_DIALOG_REPETIR") {
            // no se tiene que hacer nada
        }
    }

    override fun onDestroyView() {
        // Drops the observers tied to this view, so no state reaches a binding whose view has been
        // destroyed.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        // Only a Ped360UseCaseResult payload with success == true triggers a reload; any other
        // payload is ignored.
        if (event.obj != null) {
            if ((event.obj as? PedidoResult.Ped360UseCaseResult)?.success == true) {
                viewModel.loadHistoricalDates()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "List_Operaciones_Historicos")
    }

    override fun onStart() {
        super.onStart()
        // Events reach this fragment only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the load starts, so the first state is not missed; each
        // new view reloads the data.
        viewModel.observeState(viewLifecycleOwner, viewModel.historicalDateLiveData, resultObserver)
        viewModel.loadHistoricalDates()

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                navigateBack()
            }
        }

        val activity = requireActivity()
        val dispatcher = activity.onBackPressedDispatcher

        // Tied to the view lifecycle, so the callback is removed together with the view.
        dispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun showHistoricalDates(data: HistoricalOperationDatesData.HistoricalDatesLoaded) {

        operationsByDate = LinkedHashMap(data.historicoPorFecha)

        binding.historicalDatesList.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        binding.historicalDatesList.layoutManager = layoutManager
        // This method runs on every load and RecyclerView keeps its decorations, so the check
        // stops the spacing from being added again and again.
        if (binding.historicalDatesList.itemDecorationCount == 0) binding.historicalDatesList.addItemDecoration(SpacingItemDecoration(1))

        val dateList = data.dateList
        adapter = HistoricalOperationDateListAdapter(dateList, object : IHistoricalOperationDateCallback {
            override fun onHistoricalOperationDateClick(historicalOperationDate: HistoricalOperationDate, position: Int) {
                val fechaSeleccionada = historicalOperationDate.fecha
                // The date is stored in the shared ViewModel as well as passed to the next screen
                // with the current codeFilter.
                viewModel.pedidoNote = fechaSeleccionada
                val action = HistoricalOperationDateListFragmentDirections.actionHistoricalOperationDateListFragmentToHistoricalOperationOrderListFragment(fechaSeleccionada, viewModel.codeFilter)
                navigate(this@HistoricalOperationDateListFragment, action)
            }

            override fun onHistoricalOperationDateRepetirPedidosEvent(historicalOperationDate: HistoricalOperationDate, position: Int) {
                viewModel.pedidoNote = historicalOperationDate.fecha
                // For example, a check-in time with no checkout passes and reaches the
                // confirmation below, and so does a record that has a checkout but no check-in
                // time. Only a missing record, or one with both times set, is blocked.
                if (checkinEnabled) {
                    val checkin = viewModel.getCheckinEntity()
                    // Without an open visit (no check-in, or already checked out) orders cannot be repeated
                    if (checkin == null || checkin.fechaHoraCheckin != null && checkin.fechaHoraCheckout != null) {
                        this@HistoricalOperationDateListFragment.showDialog(
                                getString(R.string.dialog_advertencia_title),
                                getString(R.string.pedidos_duplicado_sin_checkin_checkout_popup_message),
                                getString(R.string.accept),
                                null,
                                R.drawable.ic_dialog_warning,
                                false
                        )
                        return
                    }
                }

                // The title is the date itself. The tag routes the answer to
                // onCustomDialogConfirm, which repeats the orders stored under pedidoNote.
                this@HistoricalOperationDateListFragment.showOkDialog(
                        historicalOperationDate.fecha,
                        getString(R.string.dialog_desea_repetir_operacion_title),
                        getString(R.string.si),
                        getString(R.string.cancelar),
                        R.drawable.ic_dialog_exclamation,
                        true,
                        "TAG_DIALOG_REPETIR"
                )
            }
        });

        binding.historicalDatesList.adapter = adapter
        adapter?.notifyDataSetChanged()

        // This counts dates, not single orders.
        binding.operationsCount.text = dateList.size.toString()

        val total = data.totalPrecioDev
        var totalText = ""
        // The returns total is shown only when it is positive. With returns 12.5 and orders 100,
        // the text is the formatted 12.5 in parentheses, three spaces, then the formatted 100.
        if (total > 0) {
            totalText = "(" + DefaultNumberFormatter.format(StringUtils.formatAmount(data.totalPrecioDev)) + ")   "
        }

        binding.totalAmount.text = totalText + DefaultNumberFormatter.format(StringUtils.formatAmount(data.totalPrecioPed))
        // Any '-' anywhere in the combined text switches the colour to the negative one.
        if (binding.totalAmount.text.contains('-')) {
            binding.totalAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_total))
        } else {
            binding.totalAmount.setTextColor(ContextCompat.getColor(requireContext(), R.color.garnetor_black))
        }

        hideLoading()
    }

    fun navigateBack(): Boolean {
        navigateUp(this)
        // Always reports the back press as handled.
        return true
    }

    companion object
}
