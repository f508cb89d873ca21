/*
 * Hosts a three-page ViewPager2 with a TabLayout, where each page is a SolsaBexFragment given a
 * HistoricalMonth chosen by page position. When the view is created, it observes two streams from
 * the activity-scoped SolsaBexViewModel and then asks for month names and group products. Month
 * names build the tabs, and every non-Empty product state is copied into one of three
 * month-specific LiveData fields on the view model. Both observers post their work to the main
 * thread after a 100 ms delay. currentTab follows the selected page so that restoreCurrentTab can
 * select it again once the tabs are rebuilt.
 */
package com.fenmelor.pic.zenteRex.volumen_mix_general

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseLoadingFragment
import app.binding.SolsaBexBeerBinding
import app.zenterex.mix.SolsaBexFragment
import app.solsabex.SolsaBexViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.GroupProductsState
import com.fenmelor.pic.domain.HistoricalMonthNames
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.HistoricalMonth
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class SolsaBexNegocioCervezaFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: SolsaBexViewModel
    lateinit var binding: SolsaBexBeerBinding
    /**
     * This field is written by the page-change callback. Because retainInstance is set, it keeps
     * its value when the view is rebuilt after a configuration change.
     */
    var currentTab = 0

    class HistoricalMonthPagerAdapter (fa: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fa, lifecycle) {
        /**
         * createFragment indexes HistoricalMonth.values() by position, so this count of 3 assumes
         * the enum has at least three entries.
         */
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment {
            val historicalMonth= SolsaBexFragment()
            val args= Bundle()
            // Enum order decides the page content. For example, position 2 receives
            // HistoricalMonth.values()[2] under the key "type".
            args.putSerializable("type", HistoricalMonth.values()[position])
            historicalMonth.arguments = args
            return historicalMonth
        }
    }

    val tabsObserver = Observer<HistoricalMonthNames> {
        // Only a Result builds the tabs. Any other HistoricalMonthNames value is ignored, and the
        // pager keeps its current adapter.
        when (it) {
            is HistoricalMonthNames.Result ->{
                // Handler() binds to the calling thread's Looper. The safe call on activity drops
                // the work if the fragment has been detached before the delay ends.
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        setupTabs(it)
                    }
                }, 100)
            }
        }
    }

    fun setupTabs(it: HistoricalMonthNames.Result) {
        val historicalMonthAdapter =
            HistoricalMonthPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
        // With three pages and page 1 selected, a limit of 1 keeps all three page fragments alive.
        binding.pagerView.offscreenPageLimit = 1
        binding.pagerView.adapter = historicalMonthAdapter
        // Tab labels are chosen by the same position that selects the HistoricalMonth in
        // createFragment. Position 0 shows currentMonth, position 1 shows monthPreviousYear, and
        // position 2 shows previuosMonth.
        TabLayoutMediator(binding.tabLayout, binding.pagerView) { tab, position ->
            when (position) {
                0 -> {
                    tab.customView = LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                    tab.text = it.currentMonth
                }
                1 -> {
                    tab.customView = LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                    tab.text = it.monthPreviousYear
                }
                else -> {
                    tab.customView = LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                    tab.text = it.previuosMonth
                }
            }
        }.attach()

        // This runs after attach so the tabs exist when the pager is moved back to currentTab.
        restoreCurrentTab()
    }

    // Re-selects the last visited page once the tabs are attached
    fun restoreCurrentTab() {
        Handler().postDelayed({
            activity?.runOnUiThread {
                // Passing true scrolls smoothly. For example, if currentTab is 2 after a rotation,
                // the pager animates to the third page.
                binding.pagerView.setCurrentItem(currentTab, true)
                binding.pagerView.adapter?.notifyItemChanged(1)
            }
        }, 100)
    }

    val stateObserver = Observer<GroupProductsState> {
        // Empty means the data is still pending, so the loading indicator stays up. Any other
        // state is routed and then hides the indicator.
        if (it is GroupProductsState.Empty) {
            showLoading(getString(R.string.loading))
        } else {
            Handler().postDelayed({
                activity?.runOnUiThread {
                    updateGroupEvents(it)
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Each state goes to its own LiveData. CurrentMonth goes to groupEvents, PreviousMonth goes to
     * historicalEvents, and PreviousYearMonth goes to detailEvents. Other states are dropped.
     * LiveData.value must be set on the main thread, which runOnUiThread in stateObserver
     * provides.
     */
    fun updateGroupEvents(state: GroupProductsState) {
        when (state) {
            is GroupProductsState.CurrentMonth -> {
                viewModel.groupEvents.value = state
            }
            is GroupProductsState.PreviousMonth -> {
                viewModel.historicalEvents.value = state
            }
            is GroupProductsState.PreviousYearMonth -> {
                viewModel.detailEvents.value = state
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including currentTab, across configuration changes, while its view
        // is still destroyed and created again.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SolsaBexViewModel::class.java)
        binding = SolsaBexBeerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Volumen_Mix")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This keeps currentTab in step with every page change, whether the user swipes or taps a
        // tab.
        binding.pagerView.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTab=position
                }
            }
        )

        // get historical months
        viewModel.setClientId(viewModel.getClientCode())

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.historicalMonths,
            tabsObserver
        )
        viewModel.requestHistoricalMonths()

        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.groupProducts,
            stateObserver
        )
        // These three requests run after stateObserver is attached. Whatever arrives on
        // groupProducts is told apart only by its GroupProductsState subtype in updateGroupEvents.
        viewModel.requestGroupProducts()
        viewModel.requestGroupProductsPage()
        viewModel.requestGroupProductsByDate()
    }
}
