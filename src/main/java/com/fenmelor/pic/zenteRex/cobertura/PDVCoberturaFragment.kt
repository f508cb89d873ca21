/*
 * Shows a point-of-sale coverage screen with a focos list, an IPs list and one ViewPager2 tab per
 * business unit. onCreateView takes the activity-scoped view model, applies the client from the
 * arguments and subscribes three observers. It then starts the three loads and installs adapters
 * over empty lists. Each observer routes its events to a handler. The focos and IPs handlers wait
 * 100 ms, then on the UI thread store the items in the view model, refresh the adapter, and switch
 * between the list and its placeholder card. The brands result fills the tabs and dismisses the
 * loading indicator.
 */
package com.fenmelor.pic.zenteRex.cobertura

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseLoadingFragment
import app.binding.ProfilePdvCoberturaBinding
import app.zenterex.viewmodel.ZenteRexCoberturaViewModel
import observer.ResultObserver
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaLoadEvent
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaUpdateEvent
import com.fenmelor.pic.zenteRex.cobertura.tabun.CoberturaGroupAdapter
import com.fenmelor.pic.zenteRex.cobertura.tabun.FocosAdapter
import com.fenmelor.pic.zenteRex.cobertura.tabun.PDVCoberturaBUFragment
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.showTitledDialog
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

open class PDVCoberturaFragment: BaseLoadingFragment() {

    /**
     * The page count is read live from viewModel.businessUnitBrands, so that list must be set
     * before this adapter is attached. Each page receives only its index under the "position"
     * argument.
     */
    class TabPagerAdapter(val viewModel: ZenteRexCoberturaViewModel,
                          fa: androidx.fragment.app.FragmentManager, lifecycle: Lifecycle)
        : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount(): Int = viewModel.businessUnitBrands.size
        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            return PDVCoberturaBUFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    /**
     * Must be injected before onCreateView, which uses it to obtain the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ZenteRexCoberturaViewModel
    lateinit var binding: ProfilePdvCoberturaBinding

    /**
     * Each observer only forwards results to the matching handler below.
     */
    private val loadObserver = ResultObserver<CoberturaLoadEvent>(::handleLoadEvent)
    private val ipsObserver = ResultObserver<CoberturaUpdateEvent>(::handleIpsEvent)
    private val focosObserver = ResultObserver<CoberturaUpdateEvent>(::handleFocosEvent)

    lateinit var uiAdapterFocos: FocosAdapter
    lateinit var uiAdapterIPs: CoberturaGroupAdapter



    /**
     * Only FocosResultEvent is acted on; any other CoberturaUpdateEvent on this stream is ignored.
     */
    private fun handleFocosEvent(event: CoberturaUpdateEvent) {
        when (event) {
            is CoberturaUpdateEvent.FocosResultEvent -> onFocosResult(event)
            else -> {}
        }
    }

    /**
     * Only IpsResultEvent is acted on; any other update event is ignored.
     */
    private fun handleIpsEvent(event: CoberturaUpdateEvent) {
        when(event) {
            is CoberturaUpdateEvent.IpsResultEvent -> onIpsResult(event)
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Scoping to the activity gives this fragment the same view model instance each time its
        // view is recreated.
        viewModel = ViewModelProvider(requireActivity(),
            viewModelFactory)[ZenteRexCoberturaViewModel::class.java]
        binding = ProfilePdvCoberturaBinding.inflate(inflater, container, false).apply {
            cobertura = viewModel
        }

        // A non-null client from the arguments replaces the view model's client; otherwise the
        // existing client is kept, and its codigo drives the loads below.
        arguments?.let {
            val args = PdvCoberturaFragmentArgs.fromBundle(it)
            args.client?.let { viewModel.client = it }
        }

        // The summary card stays hidden until a result arrives with showSummary set.
        binding.cardViewSummary.visibility = View.GONE

        // Subscriptions are tied to the view lifecycle and are also removed explicitly in
        // onDestroyView.
        viewModel.observeState(viewLifecycleOwner, viewModel.productsState, ipsObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.productDetailsState, focosObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.brandsState, loadObserver)

        // The product-detail and product loads are keyed by the client's codigo, while the brand
        // load takes no client.
        viewModel.loadProductDetails(viewModel.client.codigo)
        viewModel.loadProducts(viewModel.client.codigo)
        viewModel.loadBrands()

        // These calls create the lateinit adapters. The result handlers call updateItems on them,
        // so they must exist before any result is handled.
        showFocos(mutableListOf())
        showIps(mutableListOf())

        // The clicked view is passed on but not used by either dialog method.
        binding.imageViewIcon2.setOnClickListener { showFocosInfo(it) }
        binding.imageViewIcon3.setOnClickListener { showIpsInfo(it) }

        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions for this view are removed before the base class tears the view down.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        // The screen view is logged on every resume, not just the first display.
        AppLogger.logScreenView(requireContext(), "Info_PDV_Cobertura")
        super.onResume()
    }

    private fun showFocosInfo(view: View) {
        val title = getString(R.string.info_focos_title)
        showTitledDialog(title, Gravity.CENTER, getString(R.string.info_focos_message), "", R.drawable.ic_dialog_information)
    }

    private fun showIpsInfo(view: View) {
        val title = getString(R.string.info_ips_title)
        showTitledDialog(title, Gravity.CENTER, getString(R.string.info_ips_message), "", R.drawable.ic_dialog_information)
    }

    /**
     * LoadingEvent shows the indicator. LoadedEvent stores the units, builds the tabs, then hides
     * the indicator 100 ms later.
     */
    private fun handleLoadEvent(event: CoberturaLoadEvent) {
        when (event) {
            is CoberturaLoadEvent.LoadingEvent -> {
                showLoading(getString(R.string.loading))
            }
            is CoberturaLoadEvent.LoadedEvent -> {
                // This assignment must come before setupTabs, because TabPagerAdapter.getItemCount
                // reads this list.
                viewModel.businessUnitBrands = event.businessUnitBrands
                setupTabs(event.businessUnitBrands.size)
                Handler().postDelayed({ postDismissLoading() }, 100)
            }
        }
    }

    private fun postDismissLoading() {
        // activity is null once the fragment is detached, and then the dismissal is skipped.
        if (activity != null) {
            activity?.runOnUiThread { dismissLoading() }
        }
    }

    private fun dismissLoading() {
        hideLoading()
    }

    /**
     * Each call builds a fresh pager adapter and mediator. Tab labels come from
     * viewModel.getBusinessUnitName for each position.
     */
    fun setupTabs(size: Int) {
        val adapter = TabPagerAdapter(viewModel, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPagerPages.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPagerPages) { tab, position ->
            tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.info_pdv_cobertura_bu_custom_tab, binding.tabLayout, false)
            tab.text = viewModel.getBusinessUnitName(position)
        }.attach()

        // The +1 keeps every page alive and keeps the limit at least 1, which ViewPager2 requires.
        // For example, 3 units give a limit of 4, and 0 units give 1.
        binding.viewPagerPages.offscreenPageLimit = size + 1
        binding.tabLayout.isHorizontalScrollBarEnabled = true
    }

    /**
     * Updates are posted 100 ms later and skipped if the fragment is no longer attached. Empty
     * items show cardViewCobertura and hide recyclerViewFirst; non-empty items do the reverse.
     */
    open fun onFocosResult(focosResult: CoberturaUpdateEvent.FocosResultEvent) {
        Handler().postDelayed({
            if (activity != null) {
                activity?.runOnUiThread {
                    viewModel.productCoverages = focosResult.items
                    // The summary is only ever made visible here, never hidden, so one result with
                    // showSummary keeps it shown.
                    if (focosResult.showSummary) binding.cardViewSummary.visibility = View.VISIBLE
                    uiAdapterFocos.updateItems(focosResult.items, focosResult.showSummary)
                    if (!viewModel.productCoverages.isNullOrEmpty()) {
                        binding.cardViewCobertura.visibility = View.GONE
                        binding.recyclerViewFirst.visibility = View.VISIBLE
                    } else {
                        binding.cardViewCobertura.visibility = View.VISIBLE
                        binding.recyclerViewFirst.visibility = View.GONE
                    }
                }
            }
        }, 100)
    }

    /**
     * Works like onFocosResult for brand coverages, toggling cardViewProgress against
     * recyclerViewSecond.
     */
    open fun onIpsResult(ipsResult: CoberturaUpdateEvent.IpsResultEvent) {
        Handler().postDelayed({
            if (activity != null) {
                activity?.runOnUiThread {
                    viewModel.brandCoverages = ipsResult.items
                    if (ipsResult.showSummary) binding.cardViewSummary.visibility = View.VISIBLE
                    uiAdapterIPs.updateItems(ipsResult.items, ipsResult.showSummary)
                    if (!viewModel.brandCoverages.isNullOrEmpty()) {
                        binding.cardViewProgress.visibility = View.GONE
                        binding.recyclerViewSecond.visibility = View.VISIBLE
                    } else {
                        binding.cardViewProgress.visibility = View.VISIBLE
                        binding.recyclerViewSecond.visibility = View.GONE
                    }
                }
            }
        }, 100)
    }

    /**
     * Assigns the list to productCoverages and builds a new adapter over that same reference,
     * replacing any earlier adapter.
     */
    fun showFocos(focos: MutableList<CoberturaUpdateEvent.FocoItem>) {
        viewModel.productCoverages = focos

        uiAdapterFocos = FocosAdapter(viewModel.productCoverages)

        // Fixed size and disabled nested scrolling let the list scroll with its parent layout
        // instead of on its own.
        binding.recyclerViewFirst.setHasFixedSize(true)
        binding.recyclerViewFirst.isNestedScrollingEnabled = false
        binding.recyclerViewFirst.layoutManager = LinearLayoutManager(binding.recyclerViewFirst.context)
        binding.recyclerViewFirst.adapter = uiAdapterFocos
        binding.recyclerViewFirst.adapter?.notifyDataSetChanged()
        binding.recyclerViewFirst.scheduleLayoutAnimation()
    }

    /**
     * Mirrors showFocos, setting brandCoverages and the IPs adapter on recyclerViewSecond.
     */
    fun showIps(ips: MutableList<CoberturaUpdateEvent.IpItem>) {
        viewModel.brandCoverages = ips

        uiAdapterIPs = CoberturaGroupAdapter(viewModel.brandCoverages)

        binding.recyclerViewSecond.setHasFixedSize(true)
        binding.recyclerViewSecond.isNestedScrollingEnabled = false
        binding.recyclerViewSecond.layoutManager =
            LinearLayoutManager(binding.recyclerViewSecond.context)
        binding.recyclerViewSecond.adapter = uiAdapterIPs
        // After the refresh, the layout animation is scheduled so it plays on the list's next
        // layout pass.
        binding.recyclerViewSecond.adapter?.notifyDataSetChanged()
        binding.recyclerViewSecond.scheduleLayoutAnimation()
    }
}
