/*
 * Screen with two tabs, day and month, each an AvanceGeneralFragment page in a ViewPager2.
 * onCreateView gets four view models scoped to the activity through the injected factory. It then
 * binds AvanceGeneralViewModel as presenter and subscribes to its refresh and close events.
 * onViewCreated builds the pager, links the tab titles to it and records each selected page in the
 * view model. A refresh event sends the pager back to page 0 after a short delay, a close event
 * navigates up, and onDestroyView drops the subscriptions.
 */
package com.fenmelor.pic.cmqaxum2.avance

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
import androidx.viewpager2.widget.ViewPager2
import app.avance.AvanceGeneralFragment
import app.base.BaseLoadingFragment
import app.binding.FragmentAvanceBinding
import app.cobertura.detail.CoberturaDetailViewModel
import viewmodel.LorreBexViewModel
import avance.AvanceGeneralViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.navigateUp
import com.google.android.material.tabs.TabLayoutMediator
import coverage.viewmodel.AvanceCoberturasViewModel
import observer.ResultObserver
import javax.inject.Inject

class AvanceFragment : BaseLoadingFragment() {


    companion object{
        private val TAG = "AvanceFragment"
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView and scoped to the activity, so other fragments of the same activity
     * share these instances. Only viewModel is used further in this fragment.
     */
    lateinit var viewModel: AvanceGeneralViewModel
    lateinit var viewModelVolumen: LorreBexViewModel
    lateinit var viewModelCobertura: AvanceCoberturasViewModel
    lateinit var viewModelCoberturaDetail: CoberturaDetailViewModel

    lateinit var binding: FragmentAvanceBinding
    private val navigateBackObserver = ResultObserver<Boolean> {
        navigateBack()
    }

    private val refreshObserver = ResultObserver<Boolean> {
        // Switches to the UI thread first, because the no-argument Handler in schedulePagerReset
        // binds to the calling thread's Looper.
        activity?.runOnUiThread{
            schedulePagerReset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes. binding and the view models
        // are still reassigned on every onCreateView.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)
        viewModelVolumen = ViewModelProvider(requireActivity(), viewModelFactory).get(LorreBexViewModel::class.java)
        viewModelCobertura = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceCoberturasViewModel::class.java)
        viewModelCoberturaDetail = ViewModelProvider(requireActivity(), viewModelFactory).get(CoberturaDetailViewModel::class.java)

        binding = FragmentAvanceBinding.inflate(inflater, container, false)
        binding.setPresenter(viewModel)
        // Both subscriptions are tied to the view's lifecycle owner and are dropped again in
        // onDestroyView.
        viewModel.observeState(viewLifecycleOwner, viewModel.refreshEvent, refreshObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.closeEvent, navigateBackObserver)



        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.instance.logScreenView(requireContext(),"Avance")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topDivider.setup()
        // Built on childFragmentManager and the view's lifecycle, so the page fragments are
        // children of this fragment and the adapter goes with the view.
        binding.pager.apply {
            adapter =
                AvancePagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle
                )
        }

        // Position 0 is titled as the day tab and any other position as the month tab. Both
        // inflate the same custom tab layout.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            if (position == 0) {

                tab.customView =
                    LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.avance_tab_day)
            } else {

                tab.customView =
                    LayoutInflater.from(context).inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
                tab.text = getString(R.string.avance_tab_month)

            }

        }
            .attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stores the current page in the activity-scoped view model, where other users of
                // the view model can read it.
                viewModel.selectedPosition = position

            }
        })
        // With only two pages, a limit of 2 keeps both pages created.
        binding.pager.offscreenPageLimit = 2


    }

    private fun navigateBack(){
        navigateUp()
    }

    private class AvancePagerAdapter(private val manager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(manager, lifecycle) {
        override fun getItemCount(): Int {
            // Fixed at two pages, matching the two tab titles.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = AvanceGeneralFragment()
            val bundle = Bundle()
            // The "type" argument is one-based: page 0 gets 1 and page 1 gets 2.
            bundle.putInt("type", position + 1)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun schedulePagerReset() {
        // Waits 100 ms on the current thread's Looper before resetting the pager.
        Handler().postDelayed({ resetPagerOnUi() }, 100)
    }

    private fun resetPagerOnUi() {
        // Switches to the UI thread again before touching the pager.
        activity?.runOnUiThread { instantiateViews() }
    }


    private fun instantiateViews() {
        // Scrolls smoothly to the first page, then marks page 0 as changed in the adapter.
        binding.pager.setCurrentItem(0, true);
        binding.pager.adapter?.notifyItemChanged(0);
    }
}
