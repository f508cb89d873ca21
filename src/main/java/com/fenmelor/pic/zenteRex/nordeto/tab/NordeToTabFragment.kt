/*
 * Shows the real and trend volume totals in HL above a two-page pager of detail fragments. The
 * totals are for one business unit, or for everything when the businessUnit argument is -1.
 * onCreateView reads the arguments and picks which state of the activity-scoped view model to
 * observe. Each matching result is applied by updateTotals on the UI thread after a 100 ms delay.
 * Every onResume reloads that state and the visible page, whose fragment is found by a tag built
 * from its pager item id.
 */
package com.fenmelor.pic.zenteRex.nordeto.tab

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
import app.binding.NordeToBinding
import com.fenmelor.pic.domain.zenterex.nordeto.ZenteRexVolumenTotalState
import com.fenmelor.pic.domain.zenterex.nordeto.VolumenByUNResultBase
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.NumberUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import formatting.CurrencyFormatter
import pdv.nordeto.PDVNordeToTabFragment
import pdv.nordeto.NordeToFragment

class NordeToTabFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Obtained from the activity's ViewModelProvider, so its states are shared with other
     * fragments of the same activity.
     */
    lateinit var viewModel : PDVNordeToViewModel
    lateinit var binding : NordeToBinding

    private var groupProductVolumen : GroupProductVolumen? = null
    private var positionTab = 0
    /**
     * -1 means no business unit, so the total state is loaded and observed instead of the per-unit
     * state.
     */
    private var businessUnit = -1L
    /**
     * Together with positionTab, feeds into the pager item ids and thus the page fragment tags.
     */
    private var positionGR = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[PDVNordeToViewModel::class.java]
        binding = NordeToBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        businessUnit = requireArguments().getLong("businessUnit")
        groupProductVolumen = arguments?.getSerializable("groupProductVolumen") as? GroupProductVolumen
        // getInt yields 0 for a missing key; the !! only fails when there is no arguments bundle.
        positionTab = arguments?.getInt("positionTab")!!
        positionGR = arguments?.getInt("positionGR")!!

        viewModel.run {
            // Only one state is observed, matching the call loadData makes for the same
            // businessUnit value.
            if (businessUnit != -1L)
                observeState(viewLifecycleOwner, byUNState, productVolumenObserver)
            else
                observeState(viewLifecycleOwner, totalState, groupVolumenObserver)
        }

        return binding.root
    }


    override fun onDestroyView() {
        // Removes the view model observers tied to the view lifecycle before the view is torn
        // down.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the totals and the visible page each time the fragment returns to the
        // foreground.
        loadData()
    }

    /**
     * Any result subtype other than VolumenByUNResult is ignored.
     */
    private val productVolumenObserver = Observer<VolumenByUNResultBase> { result ->
        when (result) {
            is VolumenByUNResultBase.VolumenByUNResult -> Handler().postDelayed({ onProductResult(result) }, 100L)
            else -> return@Observer
        }
    }

    private val groupVolumenObserver = Observer<ZenteRexVolumenTotalState> { result ->
        when (result) {
            is ZenteRexVolumenTotalState.ZenteRexVolumenTotalResult -> Handler().postDelayed({ onGroupResult(result) }, 100L)
            else -> return@Observer
        }
    }

    private fun onGroupResult(result: ZenteRexVolumenTotalState) {
        activity?.runOnUiThread {
            // When a product group was passed in, group-level totals are not written to the
            // header.
            if (groupProductVolumen != null) return@runOnUiThread
            updateTotals((result as ZenteRexVolumenTotalState.ZenteRexVolumenTotalResult).nordeToUNAdapter)
        }
    }

    private fun onProductResult(result: VolumenByUNResultBase) {
        activity?.runOnUiThread {
            // The state is shared, so a result for business unit 7 is dropped by a fragment
            // showing unit 3.
            if ((result as VolumenByUNResultBase.VolumenByUNResult).idBusinessUnit == businessUnit)
                updateTotals(result.nordeToUNAdapter)
        }
    }

    /**
     * Both pages get the same group and business unit arguments; page 0 is PDVNordeToTabFragment
     * and page 1 is NordeToFragment.
     */
    class NordeToPagerAdapter(
        private val businessUnitId: Long, private val groupProductVolumen: GroupProductVolumen?,
        private val positionTab : Int, private val positionGR : Int,
        private val fa: FragmentManager, lifecycle: Lifecycle
    ) : FragmentStateAdapter(fa, lifecycle) {

        /**
         * FragmentStateAdapter needs this when getItemId is overridden; a page counts as present
         * when one of the current positions produces its id.
         */
        override fun containsItem(itemId: Long) = (0 until itemCount).any { getItemId(it) == itemId }

        override fun createFragment(position: Int): Fragment {
            val fragment = if (position == 0) PDVNordeToTabFragment() else NordeToFragment()
            val bundle = Bundle()
            bundle.putSerializable("groupProductVolumen", groupProductVolumen)
            bundle.putLong("idBusinessUnit", businessUnitId)
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount() = 2

        // Unique id per tab, group and page, so the page fragment can be found by its tag "f<id>"
        override fun getItemId(position: Int) =
            ((positionTab + 1) * 100 + (positionGR + 1) * 10 + position + 1).toLong()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add fragment for BU
        binding.viewPagerVolumen.adapter = NordeToPagerAdapter(
            businessUnit, groupProductVolumen, positionTab, positionGR, childFragmentManager, viewLifecycleOwner.lifecycle
        )
        // With two pages this keeps both created, so a lookup by tag can find either one.
        binding.viewPagerVolumen.offscreenPageLimit = 2
        binding.viewPagerVolumen.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example: positionTab 0, positionGR -1 and page 1 give 100 + 0 + 2 = 102, so the tag
            // is "f102".
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Refresh data when page is selected
                val fragment = childFragmentManager.findFragmentByTag("f${((positionTab + 1) * 100 + (positionGR + 1) * 10 + position + 1)}")
                // Null until the pager has created that page; in that case nothing is reloaded.
                if (fragment != null) {
                    if (position == 0) (fragment as PDVNordeToTabFragment).loadData()
                    else (fragment as NordeToFragment).loadData()
                }
            }
        })

        // The empty configuration block leaves the tabs without text or icon.
        TabLayoutMediator(binding.tabLayoutVolumen, binding.viewPagerVolumen) { _: TabLayout.Tab, _: Int ->
        }.attach()
    }

    fun updateTotals(nordeToUNAdapter: NordeToUNAdapter) {
        // Both values are rounded to two decimals by formatHl before the HL suffix is added.
        binding.textReal.text = "${formatHl(nordeToUNAdapter.real)} HL"
        binding.textTendencia.text = "${formatHl(nordeToUNAdapter.tendencia)} HL"
    }

    fun refreshCurrentFragment() {
        // Refresh data on currently selected fragment
        val fragment = childFragmentManager.findFragmentByTag("f${((positionTab + 1) * 100 + (positionGR + 1) * 10 + binding.viewPagerVolumen.currentItem + 1)}")
        // Uses the same tag formula as getItemId, so the two must be changed together.
        if (fragment != null) {
            if (binding.viewPagerVolumen.currentItem == 0) (fragment as PDVNordeToTabFragment).loadData()
            else (fragment as NordeToFragment).loadData()
        }
    }

    fun loadData() {
        // selectedClient is read from the shared view model at the moment of the call.
        if (businessUnit == -1L) viewModel.loadTotal(viewModel.selectedClient)
        else viewModel.loadByUN(viewModel.selectedClient, businessUnit)
        refreshCurrentFragment()
    }

    /**
     * Rounds to two decimals with NumberUtils.round, then formats with the default number
     * formatter.
     */
    fun formatHl(d: Double?) = CurrencyFormatter.DefaultNumberFormatter.format(NumberUtils.round(d, 2))

    fun onImportantEmpty() {
        // Returns early when detached; the visibility change is run on the UI thread.
        if (activity == null) return
        requireActivity().runOnUiThread {
            binding.tabLayoutVolumen.visibility = View.GONE
            binding.viewPagerVolumen.visibility = View.GONE
        }
    }
}
