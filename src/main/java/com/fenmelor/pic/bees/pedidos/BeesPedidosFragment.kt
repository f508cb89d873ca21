/*
 * Shows a client's orders for either a daily or a monthly section, driven by events from an
 * activity-scoped BeesPedidosViewModel. onCreateView reads clientCode, sectionType and route from
 * the navigation arguments, subscribes to the view model's events and starts the client-name
 * lookup. onViewCreated then builds the list, and setupList asks the view model to load the
 * orders. Loading, Loaded and Failed events switch between a loading overlay, an empty-state card,
 * the filled list and a retry dialog. That dialog's tag routes its buttons back to
 * onCustomDialogConfirm, which reloads, or to onCustomDialogCancel, which leaves the screen.
 */
package com.fenmelor.pic.bees.pedidos

import bees.pedidos.ui.PedidoListAdapter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.bees.BeesPedidosEvent
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.BeesSectionType
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.util.showViewDialog
import app.binding.BeesPedidosBinding
import observer.ResultObserver
import javax.inject.Inject

class BeesPedidosFragment : BaseLoadingFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class shares one instance.
     */
    lateinit var viewModel: BeesPedidosViewModel
    lateinit var binding: BeesPedidosBinding
    private var adapter: PedidoListAdapter? = null
    /**
     * Set only from the arguments; a null clientCode argument becomes an empty string.
     */
    private lateinit var clientCode: String
    /**
     * Compared against BeesSectionType ordinals: DAILY selects the daily texts and MONTH selects
     * the monthly ones.
     */
    private var sectionType: Int = 0
    /**
     * Used in the info dialog, where a value of 1 selects the route-specific daily message; it is
     * also passed through to loadOrders.
     */
    private var route: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(BeesPedidosViewModel::class.java)
        // Subscribes dialogResultObserver to the base class's dialog cancel events, for the
        // lifetime of this view only.
        viewModelDialog?.apply {
            observeState(viewLifecycleOwner, getCancelEvents(), dialogResultObserver)
        }

        binding = BeesPedidosBinding.inflate(inflater, container, false).apply {
            setViewModel(this@BeesPedidosFragment.viewModel)
        }

        // Arguments are read here, before onViewCreated runs, because setupList passes these
        // fields to loadOrders.
        arguments?.let {
            clientCode = BeesPedidosFragmentArgs.fromBundle(it).clientCode ?: ""
            sectionType = BeesPedidosFragmentArgs.fromBundle(it).sectionType
            route = BeesPedidosFragmentArgs.fromBundle(it).route
        }

        // Subscribes before setupList triggers loadOrders, so the Loading event that the load
        // produces reaches eventObserver.
        viewModel.apply {
            observeState(viewLifecycleOwner, getEvents(), eventObserver)
        }
        // Starts the client-name lookup that the binding displays through the view model.
        viewModel.setClientCode(clientCode)


        // A sectionType that is neither DAILY nor MONTH keeps whatever title the layout defines.
        if (sectionType == BeesSectionType.DAILY.ordinal) {
            binding.titleText.setText(R.string.no_order_daily)
        } else if (sectionType == BeesSectionType.MONTH.ordinal) {
            binding.titleText.setText(R.string.no_order_monthly)
        }

        return binding.root
    }

    override fun onCustomDialogCancel(tag: String?) {
        // Only the orders error dialog is handled; dialogs with any other tag are ignored here.
        if (tag == "BEES_PEDIDOS_ERROR") {
            activity?.onBackPressed()
        }
    }

    override fun onCustomDialogConfirm(tag: String?) {
        if (tag == "BEES_PEDIDOS_ERROR") {
            // Retries with the same three values that were used for the first load.
            viewModel.loadOrders(clientCode, sectionType, route)
        }
    }

    override fun onDestroyView() {
        // Called before super so that viewLifecycleOwner is still available for removing the
        // observers.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every value other than DAILY is logged as monthly, even though the title and the info
        // dialog check MONTH explicitly.
        if (sectionType == BeesSectionType.DAILY.ordinal) {
            AppLogger.logScreenView(requireContext(), "Bees_Pedidos_Diario")
        } else {
            AppLogger.logScreenView(requireContext(), "Bees_Pedidos_Mensual")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The info icon's dialog depends on the section, and on the route for the daily section;
        // sections other than DAILY or MONTH show nothing.
        binding.imageView.setOnClickListener({
            if (sectionType == BeesSectionType.DAILY.ordinal) {
                if (route == 1) {
                    showMessageDialog(
                        getString(R.string.bees_pedidos_client_daily_title),
                        getString(R.string.bees_pedidos_client_route_daily_message),
                        "",
                        R.drawable.ic_dialog_information
                    )
                } else {
                    showMessageDialog(
                        getString(R.string.bees_pedidos_client_daily_title),
                        getString(R.string.bees_pedidos_client_daily_message),
                        "",
                        R.drawable.ic_dialog_information
                    )
                }
            } else if (sectionType == BeesSectionType.MONTH.ordinal) {
                // The monthly information uses a custom layout instead of a plain message.
                showViewDialog(
                    getString(R.string.bees_pedidos_client_monthly_title),
                    R.layout.view_bees_custom_dialog_monthly_pedidos,
                    "",
                    R.drawable.ic_dialog_information,
                )
            }
        })
        setupList()
    }


    /**
     * Declared as a property, so it already exists when onCreateView registers it.
     */
    private val eventObserver = ResultObserver<BeesPedidosEvent> { event ->
        when (event) {
            is BeesPedidosEvent.BeesPedidosLoading -> {
                showLoading(getString(R.string.loading))
            }

            is BeesPedidosEvent.BeesPedidosLoaded -> {
                // The UI update is posted 100 ms later and runs only while the fragment still has
                // an activity; if the activity is gone, the update is skipped.
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        // With an empty result, the empty-state card replaces both the list and
                        // the info icon.
                        if (event.pedidos.isEmpty()) {
                            hideLoading()
                            binding.cardView.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                            binding.imageView.visibility = View.GONE
                        } else {
                            binding.recyclerView.visibility = View.VISIBLE
                            // The adapter is created in setupList, so it normally exists by the
                            // time a Loaded event arrives.
                            adapter?.updatePedidos(event.pedidos)
                            hideLoading()
                        }
                    }
                }, 100)
            }

            is BeesPedidosEvent.BeesPedidosFailed -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        hideLoading()
                        // The "BEES_PEDIDOS_ERROR" tag links this dialog's retry and cancel
                        // buttons to onCustomDialogConfirm and onCustomDialogCancel.
                        showOkDialog(
                            getString(R.string.bees_pedidos_error_title),
                            getString(R.string.bees_pedidos_error_message),
                            getString(R.string.bees_pedidos_error_retry),
                            getString(R.string.cancel),
                            R.drawable.ic_dialog_error,
                            false,
                            "BEES_PEDIDOS_ERROR"
                        )
                    }
                }, 100)
            }
        }
    }

    private fun setupList() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isNestedScrollingEnabled = false

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(30))

        // The list starts empty and is filled only through updatePedidos when a non-empty Loaded
        // event arrives.
        adapter = PedidoListAdapter(ArrayList())
        binding.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()

        // This starts the first load; later loads come only from the retry dialog.
        viewModel.loadOrders(clientCode, sectionType, route)
    }


    companion object {
        val TAG = "BeesPedidosFragment"
    }
}
