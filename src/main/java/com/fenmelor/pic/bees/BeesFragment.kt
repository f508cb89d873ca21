/*
 * Shows a tab screen whose pages are built by the nested adapter: each page is a BeesFragment2
 * told which BeesSectionType to show by its position. onCreateView fetches the activity-scoped
 * view model and inflates the binding. onViewCreated starts tracking the selected page, then
 * setupViewPager attaches the adapter and links the tabs through TabLayoutMediator, which calls
 * configureTab once per page. onDestroyView detaches the view model's observers from this view's
 * lifecycle before the view goes away.
 */
package com.fenmelor.pic.bees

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
import app.bees.BeesViewModel
import app.bees.ui.BeesFragment2
import app.binding.FragmentBeesBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.BeesSectionType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class BeesFragment : BaseLoadingFragment() {

    /**
     * Read in onCreateView, so it must be populated before the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the instance outlives this fragment's view and is shared
     * with anything else that asks the same activity for BeesViewModel.
     */
    lateinit var viewModel: BeesViewModel
    /**
     * Starts at 0 to match ViewPager2's initial item, then follows each selection reported by the
     * page callback.
     */
    var currentPage = 0
    lateinit var binding: FragmentBeesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
                .get(BeesViewModel::class.java)

        binding = FragmentBeesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so it uses this view's lifecycle owner while that owner is still
        // current.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
        setupViewPager()

        // With only two pages, a limit of 1 keeps both page fragments alive while either is shown.
        binding.pager.offscreenPageLimit = 1
        // Swiping is off, so pages change only when a tab is selected through the mediator.
        binding.pager.isUserInputEnabled = false
    }

    fun setupViewPager() {

        // The child fragment manager and view lifecycle tie the page fragments to this view, so a
        // new view gets a new set of pages.
        val adapter = BeesPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = adapter

        // The mediator creates one tab per adapter item, so with two items only positions 0 and 1
        // are ever configured.
        TabLayoutMediator(binding.tabLayout, binding.pager){ tab, i -> configureTab(tab, i)}.attach()
    }
    /**
     * Positions 0 and 1 get the normal tab layout. Any higher position gets the disabled layout
     * and a disabled tab view, so it cannot be selected.
     */
    fun configureTab(tab : TabLayout.Tab, i : Int){
        when(i){
            0 -> {
                tab.customView = LayoutInflater.from(context)
                .inflate(R.layout.bees_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.bees_tab_first)
            }
            1 -> {
                tab.customView = LayoutInflater.from(context)
                    .inflate(R.layout.bees_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.bees_tab_second)
            }
            else -> {
                tab.customView = LayoutInflater.from(context)
                    .inflate(R.layout.bees_custom_tab_disable, binding.tabLayout, false)
                tab.text = getString(R.string.bees_tab_third)

                tab.view.isEnabled = false
            }
        }
    }
    /**
     * Nested rather than inner, so it keeps no reference to the enclosing fragment.
     */
    class BeesPagerAdapter (fa: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount(): Int {
            // Disable page # 3
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = BeesFragment2()
            val bundle = Bundle()
            // Position indexes BeesSectionType by declaration order: page 0 gets the first
            // constant and page 1 the second.
            bundle.putSerializable("type", BeesSectionType.values()[position])
            fragment.arguments = bundle
            return fragment
        }
    }
}
