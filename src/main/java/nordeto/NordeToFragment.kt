/*
 * Shows one business unit as ViewPager2 tabs: a total tab first, then one tab for each of its
 * product groups. The "position" argument picks the business unit from an activity-scoped view
 * model, and it also seeds the pager's item ids, so each page gets a fragment tag that can be
 * predicted. Selecting a page, or calling refreshCurrentPage, finds that page's fragment by its
 * tag and asks it to loadData. onCreateView must fill businessUnitAdapter before onViewCreated
 * builds the pager and tabs from it.
 */
package nordeto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseLoadingFragment
import app.binding.NordeToBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.zenteRex.nordeto.tab.PDVNordeToInfoPageFragment
import com.fenmelor.pic.zenteRex.nordeto.tab.NordeToTabFragment
import com.fenmelor.pic.model.cmqaxum2.adapter.BusinessUnitAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class NordeToFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: PDVNordeToViewModel

    lateinit var binding: NordeToBinding
    lateinit var businessUnitAdapter: BusinessUnitAdapter
    private var position: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity, so every NordeToFragment in the same activity shares one view
        // model; viewModelFactory must already be injected at this point.
        viewModel =
            ViewModelProvider(this.requireActivity(), viewModelFactory).get(
                PDVNordeToViewModel::class.java
            )

        binding = NordeToBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Defaults to 1 when the key is absent; the !! throws if the fragment has no arguments at
        // all.
        position = arguments?.getInt("position", 1)!!

        businessUnitAdapter = viewModel.getBusinessUnit(position)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = VolumenPagerAdapter(
            businessUnitAdapter,
            position,
            childFragmentManager,
            lifecycle
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, index ->
            configureTab(tab, index)
        }.attach()

        // With N groups there are N+1 pages, so a limit of N keeps every page alive from any
        // position. For example, 3 groups give 4 pages, and from page 0 pages 1 to 3 are all
        // within reach, which lets the tag lookups below find them.
        if (businessUnitAdapter.groups.isNotEmpty())
            binding.viewPager.offscreenPageLimit = businessUnitAdapter.groups.size
        else
            binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Pages are tagged "f" + item id by FragmentStateAdapter
                val fragmentId: Int = (this@NordeToFragment.position + 1) * 10 + position
                val fragment: Fragment? =
                    childFragmentManager.findFragmentByTag("f$fragmentId")
                // The fragment is null if the page has not been created yet, and then no load is
                // requested.
                if (fragment != null) {
                    // createFragment puts NordeToTabFragment only at page 0 and
                    // PDVNordeToInfoPageFragment everywhere else, which is what these casts rely
                    // on.
                    if (position == 0) {
                        (fragment as NordeToTabFragment).loadData()
                    } else {
                        (fragment as PDVNordeToInfoPageFragment).loadData()
                    }
                }

            }
        })

    }

    private fun configureTab(tab: TabLayout.Tab, index: Int) {
        tab.customView =
            LayoutInflater.from(context)
                .inflate(R.layout.volumen_general_group_custom_tab, binding.tabLayout, false)
        tab.text = if (index == 0) {
            getString(R.string.volumen_general_total_tab)
        } else {
            // Subtracts one because tab 0 is the total tab, so tab 1 shows groups[0].
            businessUnitAdapter.groups[index - 1].groupProduct.name
        }
    }

    private class VolumenPagerAdapter(
        private val businessUnitAdapter: BusinessUnitAdapter,
        val position: Int,
        private val fa: FragmentManager,
        lifecycle: Lifecycle
    ) :
        FragmentStateAdapter(fa, lifecycle) {

        /**
         * Required because getItemId is overridden; an item counts as present when one of the
         * current positions produces its id.
         */
        override fun containsItem(itemId: Long): Boolean {
            return (0 until itemCount).any { getItemId(it) == itemId }
        }

        override fun createFragment(position: Int): Fragment {

            return if (position == 0) {
                val tab: NordeToTabFragment = NordeToTabFragment()
                val args = Bundle()
                args.putLong("businessUnit", businessUnitAdapter.businessUnitID)
                tab.arguments = args
                tab
            } else {
                val tab: PDVNordeToInfoPageFragment =
                    PDVNordeToInfoPageFragment()
                val args = Bundle()
                // positionTab carries the outer position and positionGR the page index, while the
                // group is taken from index minus one.
                args.putInt("positionTab", this.position)
                args.putInt("positionGR", position)
                args.putLong("idBusinessUnit", businessUnitAdapter.businessUnitID)
                // putSerializable requires groupProductVolumen to be Serializable.
                args.putSerializable(
                    "groupProductVolumen",
                    businessUnitAdapter.groups[position - 1].groupProductVolumen
                )
                tab.arguments = args
                tab
            }
        }

        override fun getItemCount(): Int {
            // One page per group, plus the total page at index 0.
            return businessUnitAdapter.groups.size + 1
        }

        override fun getItemId(position: Int): Long {
            // For outer position 0, pages 0, 1 and 2 get ids 10, 11 and 12; for position 1 they
            // start at 20.
            return ((this.position + 1) * 10 + position).toLong()
        }

    }

    fun refreshCurrentPage() {
        // binding is only set from onCreateView onward, so this must not be called before the view
        // exists. The lookup and dispatch are the same as in onPageSelected, applied to the page
        // now shown.
        val position: Int = binding.viewPager.currentItem
        val fragmentId: Int = (this@NordeToFragment.position + 1) * 10 + position
        val fragment: Fragment? = childFragmentManager.findFragmentByTag("f$fragmentId")

        if (fragment != null) {
            if (position == 0) {
                (fragment as NordeToTabFragment).loadData()
            } else {
                (fragment as PDVNordeToInfoPageFragment).loadData()
            }
        }
    }
}
