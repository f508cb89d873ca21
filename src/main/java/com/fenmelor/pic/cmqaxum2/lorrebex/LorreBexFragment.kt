/*
 * Shows the volume progress screen as two LorreBexPageFragment pages, one for the day and one for
 * the month. It uses the same pager pattern as the focus detail screen. The activity-scoped
 * LorreBexViewModel is bound into the layout. The timeType argument picks the tab that is selected
 * about 100 ms after the pager is built. The view model's loading flag, read while the pager and
 * tabs are set up, turns off swiping and the month tab.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex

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
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.AvanceVolumenBinding
import javax.inject.Inject
import viewmodel.LorreBexViewModel
import com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragmentArgs
import app.avance.volumen.LorreBexPageFragment

class LorreBexFragment : BaseLoadingFragment() {

    companion object {
        val TAG = "LorreBexFragment"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: LorreBexViewModel
    private lateinit var binding: AvanceVolumenBinding
    private var timeType = TimeTypeEnum.DAILY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as timeType persist.
        // The fragment also declares that it contributes to the options menu.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            LorreBexViewModel::class.java
        )
        arguments?.let {
            val fragmentArgs = LorreBexFragmentArgs.fromBundle(it)
            timeType = fragmentArgs.timeType
        }
        binding = AvanceVolumenBinding.inflate(inflater, container, false)
        // Hands the view model to the layout so its binding expressions can read it.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Avance_Volumen")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view appears as soon as the view is created, before either page has content.
        binding.loadingView.show()
        val pagerAdapter = VolumenPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter
        val mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }
        mediator.attach()
        // While loading is true at setup, the user cannot swipe between pages.
        binding.viewPager.isUserInputEnabled = !viewModel.loading
        // With only two pages, a limit of 2 keeps both pages created.
        binding.viewPager.offscreenPageLimit = 2
        // Select the initial tab once the pager has been set up
        Handler().postDelayed({ postSelectTab() }, 100)
    }

    private fun postSelectTab() {
        // If the fragment is detached and activity is null, no tab is selected.
        activity?.runOnUiThread { selectTab() }
    }

    /**
     * DAILY selects page 0 and any other time type selects page 1. Page 1 is then rebound.
     */
    private fun selectTab() {
        binding.viewPager.setCurrentItem(
            if (timeType == TimeTypeEnum.DAILY) 0 else 1,
            true
        )
        binding.viewPager.adapter?.notifyItemChanged(1)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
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
            tab.text = getString(R.string.avance_tab_month)
            // Only the month tab is disabled while loading, so the day tab always stays tappable.
            tab.view.isEnabled = !viewModel.loading
        }
    }

    /**
     * Not an inner class, so it holds no reference to the fragment. Each page gets "type" =
     * position + 1, which is 1 for day and 2 for month.
     */
    class VolumenPagerAdapter(
        private val fa: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fa, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val fragment = LorreBexPageFragment()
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
