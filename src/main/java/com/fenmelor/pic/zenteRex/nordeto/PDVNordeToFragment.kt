/*
 * Shows a tab pager for one client with a total tab first and then one tab per business unit.
 * onCreateView takes the client from the navigation arguments and gives it to the activity-scoped
 * view model. It then observes businessUnitsState and starts the load. A result stores the list in
 * the view model and builds the adapter and tab titles from it. Selecting a page refreshes that
 * page's fragment. Pausing drops the adapter, and resuming rebuilds it from the stored list.
 */
package com.fenmelor.pic.zenteRex.nordeto

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import app.binding.PdvNordeToBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.nordeto.BusinessUnitsState
import com.fenmelor.pic.zenteRex.nordeto.tab.NordeToTabFragment
import com.fenmelor.pic.util.AppLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import nordeto.NordeToFragment

class PDVNordeToFragment : BaseLoadingFragment() {

    /**
     * FIELDS
     **/
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Fragment View
    lateinit var binding: PdvNordeToBinding

    // View Model
    lateinit var viewModel: PDVNordeToViewModel

    // Whether onPause detached an adapter that onResume must attach again
    private var adapterDetached = false

    /**
     * LIFECYCLE METHODS
     **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Scoped to the activity, so businessUnits set here outlives this fragment's view and is
        // there when onResume rebuilds the tabs.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(PDVNordeToViewModel::class.java)

        binding = PdvNordeToBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)

        // Without arguments the view model keeps whatever client it already holds.
        arguments?.let {
            val args = PDVNordeToFragmentArgs.fromBundle(it)
            viewModel.setSelectedClient(args.client)
        }

        // Bound to viewLifecycleOwner, so delivery stops with the view; onDestroyView also removes
        // every observer for that owner.
        viewModel.observeState(
            owner = viewLifecycleOwner,
            state = viewModel.businessUnitsState,
            observer = resultObserver
        )
        // The load starts only after the observer is in place, so the state it produces reaches
        // resultObserver.
        viewModel.loadBusinessUnits()

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super while viewLifecycleOwner is still the owner the observers were
        // registered with.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Detaching the adapter on pause releases the tab fragments; setupTabs attaches a new
        // adapter when a BusinessUnitsResult arrives or on resume.
        adapterDetached = binding.viewPager.adapter != null
        binding.viewPager.adapter = null
    }

    override fun onResume() {
        // Logs a screen view on every resume, not only the first.
        AppLogger.logScreenView(requireContext(), "Volumen_General")
        super.onResume()
        if (adapterDetached) {
            adapterDetached = false
            // Rebuilds from the list kept in the view model without waiting for a new result, so
            // the page count matches the last result.
            setupTabs(viewModel.businessUnits.size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view, and it stays with the ViewPager2 across adapter swaps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                childFragmentManager.apply {
                    // FragmentStateAdapter tags its fragments "f" plus the item id, which by
                    // default is the position. Page 0 is the total tab and the rest are
                    // NordeToFragment, matching createFragment. The lookup is null for a
                    // page not created yet.
                    val tag = "f$position"
                    val fragment = findFragmentByTag(tag)
                    if (fragment != null) {
                        // The branch mirrors createFragment: page 0 reloads the total tab, and
                        // every other page refreshes its business unit fragment.
                        if (position == 0) {
                            (fragment as NordeToTabFragment).loadData()
                        } else {
                            (fragment as NordeToFragment).refreshCurrentPage()
                        }
                    }
                }
            }
        })
    }

    /**
     * OBSERVERS
     **/
    private val resultObserver: Observer<BusinessUnitsState> =
        Observer { result ->
            when (result) {
                is BusinessUnitsState.BusinessUnitsEmpty -> {
                    // The loading indicator stays until a BusinessUnitsResult arrives.
                    showLoading(getString(R.string.loading))
                }
                is BusinessUnitsState.BusinessUnitsResult -> {
                    // Stored before setupTabs because getItemCount and the tab titles read
                    // viewModel.businessUnits, not the result.
                    viewModel.businessUnits = result.businessUnitList
                    setupTabs(result.businessUnitList.size)
                    // Loading is hidden 100 ms after the tabs are set up, and only while the
                    // fragment still has an activity.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.runOnUiThread {
                            hideLoading()
                        }
                    }, 100)
                }
            }
        }
    /**
     * METHODS
     **/
    private fun setupTabs(businessUnitSize: Int) {
        // Asociar adaptador al view pager
        binding.viewPager.adapter = TabPagerAdapter(viewModel, childFragmentManager, viewLifecycleOwner.lifecycle)

        // Asociar Layout con view pager
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.volumen_general_custom_tab,
                    binding.tabLayout,
                    false)
            // Titles are offset by the total tab, so position 2 shows the name of business unit
            // index 1.
            when (position) {
                0 -> tab.text = getString(R.string.volumen_general_total_tab)
                else -> tab.text = viewModel.getBusinessUnitName2(position - 1)
            }
        }.attach()
        // Equals the page count, so all pages stay created. With 3 units there are 4 pages and a
        // limit of 4.
        binding.viewPager.offscreenPageLimit = businessUnitSize + 1
    }

    /**
     * Reads its page count live from the view model, so the list must be set before the adapter is
     * attached.
     */
    class TabPagerAdapter(val viewModel: PDVNordeToViewModel,
                          fa: FragmentManager,
                          lifecycle: Lifecycle,
    ): FragmentStateAdapter(fa, lifecycle) {

        override fun createFragment(position: Int): Fragment {
            if(position==0){
                var totalTab = NordeToTabFragment()
                val bundle = Bundle()
                // The total tab gets -1 for businessUnit and positionGR and its own tab position
                // 0.
                bundle.putLong("businessUnit", -1L)
                bundle.putInt("positionTab", position)
                bundle.putInt("positionGR", -1)
                totalTab.arguments = bundle
                return totalTab
            }else{
                var tab = NordeToFragment()
                val bundle = Bundle()
                // Business unit index without the total tab, so page 3 gets position 2.
                bundle.putInt("position", position - 1)
                tab.arguments = bundle
                return tab
            }
        }

        /**
         * One extra page for the total tab. An empty list still gives a single page.
         */
        override fun getItemCount() = viewModel.businessUnits.size + 1

    }
}
