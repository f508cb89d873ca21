/*
 * Shows focus-coverage details in a two-page pager, with a daily tab and an accumulated tab.
 * onCreateView takes the activity-scoped FocoViewModel and reads the navigation arguments. When a
 * foco is passed, it stores it and starts loadResumen. onViewCreated observes resumenLiveData,
 * builds the pager and tabs, then about 100 ms later selects the tab that matches timeType. Each
 * result goes through handleResult: FocoEmpty shows loading, and GetFocoResult copies its maps
 * onto the shared view model before hiding loading.
 */
package com.fenmelor.pic.cmqaxum2.avancefocos.detail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.focos.FocoCoverageResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.FragmentAvanceFocosDetailBinding
import app.focos.FocoViewModel
import app.focos.ui.FocoDetailFragment
import javax.inject.Inject
import observer.ResultObserver
import app.session.SessionActivity

class AvanceFocosDetailFragment : BaseLoadingFragment() {

    companion object {
        val TAG: String = AvanceFocosDetailFragment::class.java.simpleName
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: FocoViewModel
    lateinit var binding: FragmentAvanceFocosDetailBinding
    private var sessionActivity: SessionActivity? = null
    private var timeType = TimeTypeEnum.DAILY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every fragment of that activity shares this view model, and
        // its data outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            FocoViewModel::class.java
        )
        // A null activity stays null, but an activity of any other type makes this cast throw
        // ClassCastException.
        sessionActivity = activity as SessionActivity?
        arguments?.let { bundle: Bundle ->
            val focoDetailFragmentArgs = FocoDetailFragmentArgs.fromBundle(bundle)
            // A missing timeType falls back to DAILY, which selectTab maps to page 0.
            timeType = focoDetailFragmentArgs.timeType ?: TimeTypeEnum.DAILY
            // The view model is updated and loading starts only when a foco argument is present;
            // otherwise this fragment starts no load.
            focoDetailFragmentArgs.foco?.let {
                viewModel.foco = it
                viewModel.loadResumen(it)
            }
        }
        binding = FragmentAvanceFocosDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops observers tied to this view's lifecycle, so a recreated view does not register a
        // second set.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Avance_Focos_Detail")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so results reach the binding only while this view exists.
        viewModel.observeState(viewLifecycleOwner, viewModel.resumenLiveData, resultObserver)
        val pagerAdapter = FocosPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }
        mediator.attach()
        // Keeps one neighbour page alive; with two pages, both stay created.
        binding.viewPager.offscreenPageLimit = 1
        // Select the initial tab once the pager has been set up
        Handler().postDelayed({ postSelectTab() }, 100)
    }

    /**
     * Initialised during construction, so it already exists when onViewCreated registers it.
     */
    private val resultObserver: ResultObserver<FocoCoverageResult> =
        ResultObserver { result: FocoCoverageResult ->
            handleResult(
                result
            )
        }

    private fun handleResult(result: FocoCoverageResult) {
        // FocoEmpty keeps the loading indicator up; only a GetFocoResult fills the view model and
        // hides it.
        when (result) {
            is FocoCoverageResult.FocoEmpty -> {
                showLoading(getString(R.string.loading))
            }
            is FocoCoverageResult.GetFocoResult -> {
                applyResult(result)
                hideLoading()
            }
        }
    }

    private fun applyResult(result: FocoCoverageResult.GetFocoResult) {
        // Positions one and two hold daily uncovered and covered clients, while three and four
        // hold the accumulated ones, all taken from the result's focoCoverageAdapter.
        viewModel.stringRows = result.groupProducts_by_focoId_map
        viewModel.detailItemsFirst = result.focoCoverageAdapter.dailyUncoveredClients_by_focoId_map
        viewModel.detailItemsSecond = result.focoCoverageAdapter.dailyCoveredClients_by_focoId_map
        viewModel.detailItemsThird = result.focoCoverageAdapter.accummulatedUncoveredClients_by_focoId_map
        viewModel.detailItemsFourth = result.focoCoverageAdapter.accummulatedCoveredClients_by_focoId_map
        // The flag is set only after all five maps are assigned, so anything reacting to it sees
        // them filled.
        viewModel.loading.set(true)
    }

    private fun postSelectTab() {
        // Runs on the UI thread through the session activity; if that activity is null, no tab is
        // selected.
        sessionActivity?.runOnUiThread(Runnable { selectTab() })
    }

    private fun selectTab() {
        // DAILY goes to page 0 and any other time type to page 1, with a smooth scroll. The
        // adapter is then asked to rebind page 1.
        binding.viewPager.setCurrentItem(if (timeType == TimeTypeEnum.DAILY) 0 else 1, true)
        if (binding.viewPager.adapter != null)
            binding.viewPager.adapter!!.notifyItemChanged(1)
    }

    /**
     * Both branches inflate the same custom tab layout; only the label differs, day for position 0
     * and accumulated for every other position.
     */
    private fun configureTab(tab: TabLayout.Tab, i: Int) {
        if (i == 0) {
            tab.customView =
                    LayoutInflater.from(context).inflate(
                        R.layout.avance_custom_tab,
                        binding.tabLayout,
                        false
                    )
            tab.text = getString(R.string.avance_tab_day)
        } else {
            tab.customView =
                    LayoutInflater.from(context).inflate(
                        R.layout.avance_custom_tab,
                        binding.tabLayout,
                        false
                    )
            tab.text = getString(R.string.avance_tab_accumulated)
        }
    }

    /**
     * As an inner class it holds a reference to this fragment. Each page is a FocoDetailFragment
     * whose "type" argument is position + 1, so 1 for the day page and 2 for the accumulated page.
     */
    inner class FocosPagerAdapter(fragManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val fragment = FocoDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", position + 1)
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
