/*
 * Shows the ReasonNotBuying choices for the current client's order and records the one the user
 * picks. onCreateView gets the activity-scoped OrdersViewModel, copies the codeFilter and
 * lastPedidoId navigation arguments into it and shows the client's name as the subtitle.
 * onViewCreated subscribes viewModelObserver to reasonNotBuyingLiveData and then asks for the load
 * through loadPromotionsForOrder. Each result except ReasonNotBuyingNone is posted 100 ms later to
 * the UI thread. A list result builds the adapter, and an add or edit result hides loading and
 * navigates up, as a back press also does.
 */
package com.fenmelor.pic.orders

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.articlelist.adapter.ReasonNotBuying
import app.articlelist.adapter.ReasonNotBuyingAdapter
import app.base.BaseLoadingFragment
import app.backup.FeatureFlags
import app.binding.ReasonNotBuyingBindingBase
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult
import com.fenmelor.pic.main.OnMainActivityView
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.orders.adapter.IReasonNotBuyingCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.navigateUp
import observer.ResultObserver
import javax.inject.Inject

class ReasonNotBuyingListFragment
    : BaseLoadingFragment() {
    lateinit var binding: ReasonNotBuyingBindingBase
    lateinit var viewModel: OrdersViewModel
    private var adapter: ReasonNotBuyingAdapter? = null
    private var pedido: Pedido? = null
    private var pedidoItems: List<PedidoItem>? = null
    private var firstItemId: Long = 0
    // Read by the click handler to choose between editing and adding the reason; it stays false
    // until showOrderReasons runs.
    private var hasItems = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var featureEnabled: Boolean = FeatureFlags.isFeatureEnabled()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The activity is the owner, so this OrdersViewModel, with its codeFilter and
        // lastPedidoId, is the same instance that other fragments of that activity get.
        viewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[OrdersViewModel::class.java]

        binding = ReasonNotBuyingBindingBase.inflate(inflater, container, false)

        // With no arguments, the view model keeps its earlier codeFilter and lastPedidoId. A null
        // codeFilter is stored as an empty string.
        arguments?.let {
            viewModel.codeFilter = ReasonNotBuyingListFragmentArgs.fromBundle(it).codeFilter ?: ""
            viewModel.lastPedidoId = ReasonNotBuyingListFragmentArgs.fromBundle(it).lastPedidoId
        }

        (activity as OnMainActivityView).setSubtitle(viewModel.getClienteActual2()?.nombre)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "Motivo_No_Compra")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load requested on the next line reports its results to viewModelObserver.
        viewModel.observeState(viewLifecycleOwner, viewModel.reasonNotBuyingLiveData, viewModelObserver)
        viewModel.loadPromotionsForOrder(viewModel.lastPedidoId)

        // Registered with viewLifecycleOwner, so the callback goes away with the view. It always
        // consumes the back press.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    // Expects result.pedido to be non-null, since pedido!! throws otherwise. It reloads the
    // order's lines from the app-wide pedidoRepository to set hasItems, then builds a new adapter
    // from result.reasonistAdapter and hides the loading indicator.
    fun showOrderReasons(result: ReasonNotBuyingResult.ReasonNotBuyingListDataResult){
        pedido = result.pedido
        viewModel.lastPedidoId = pedido?.id ?: -1
        val pedidoRepository = MyApp.getInstance().pedidoRepository
        pedidoItems = pedidoRepository.getPedidoItemsList(pedido!!)

        // hasItems ends true only for a non-null, non-empty line list. For example, 3 lines give
        // true and set firstItemId to the first line's id, while 0 lines or null give false.
        if (pedidoItems != null) {
            val itemsSize = pedidoItems!!.size
            if (itemsSize > 0) {
                hasItems = true
                firstItemId = pedidoItems!![0].id.toLong()
            } else hasItems = false
        } else hasItems = false

        binding.recyclerView.setHasFixedSize(false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The count check stops repeated list results from stacking a second spacing decoration on
        // the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(SpacingItemDecoration(2))

        adapter =
            ReasonNotBuyingAdapter(result.reasonistAdapter,
                object : IReasonNotBuyingCallback {

                    override fun onReasonNotBuyingClick(
                        eventData: ReasonNotBuying,
                        position: Int
                    ) {
                        // An order with lines has its reason line edited; an order with no lines
                        // gets a reason line added.
                        if(hasItems){
                            // Both calls pass viewModel.lastPedidoId, which showOrderReasons set
                            // from the pedido before the adapter existed.
                            viewModel.editReasonNotBuying(viewModel.lastPedidoId, eventData.code, eventData.reason)
                        } else {
                            viewModel.addReasonNotBuying(viewModel.lastPedidoId,  eventData.code, eventData.reason)
                        }
                    }
                }
            )

        binding.recyclerView.setAdapter(adapter)
        adapter?.notifyDataSetChanged()

        hideLoading()
    }

    fun navigateBack(): Boolean {
        navigateUp(this)
        return true
    }
    
    // ReasonNotBuyingNone shows the loading text at once. Each other result is posted with a 100
    // ms delay on a Handler bound to the calling thread's looper, then run on the activity's UI
    // thread, and it is skipped if the fragment has no activity by then.
    private val viewModelObserver:ResultObserver<ReasonNotBuyingResult> = ResultObserver { result ->
        when(result){
            is ReasonNotBuyingResult.ReasonNotBuyingNone ->{
                showLoading(getString(R.string.loading))
            }
            is ReasonNotBuyingResult.ReasonNotBuyingListDataResult ->{
                Handler().postDelayed( { activity?.let {
                            it.runOnUiThread {
                                showOrderReasons(result)
                            }
                        }
                },100)
            }
            is ReasonNotBuyingResult.AddReasonNotBuyingDataResult -> {
                // Add and edit results end the screen the same way: loading is hidden and the
                // fragment navigates up.
                Handler().postDelayed( { activity?.let {
                            it.runOnUiThread {
                                hideLoading()
                                navigateBack()
                            }
                        }
                },100)
            }
            is ReasonNotBuyingResult.EditReasonNotBuyingDataResult -> {
                Handler().postDelayed( { activity?.let {
                            it.runOnUiThread {
                                hideLoading()
                                navigateBack()
                            }
                        }
                },100)
            }
        }
    }
}
