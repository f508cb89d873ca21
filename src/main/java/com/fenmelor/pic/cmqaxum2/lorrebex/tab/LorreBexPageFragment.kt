/*
 * Shows one page of volume progress, daily when the "type" argument is 1 and monthly when it is 2,
 * with a tabbed pager of item pages below it. onCreateView reads the type, gets both view models
 * from the activity scope so that other fragments of the same activity share them, subscribes the
 * observers that match the type, and starts the volume view model's loads. Each Success result is
 * stored back into a view model and, after a 100 ms delay, drawn by updateVolumenViews.
 * onViewCreated then sets the labels, the monthly header click and the pager with its tabs, and
 * onDestroyView drops the subscriptions.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex.tab

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import avance.AvanceGeneralViewModel

import com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragmentDirections
import viewmodel.LorreBexViewModel

import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.navigate
import app.binding.FragmentLorreBexPageBinding
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import org.jetbrains.anko.runOnUiThread

import usecase.AvanceGeneralDailyResult
import usecase.AvanceGeneralDetailResult
import usecase.AvanceGeneralResult

class LorreBexPageFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView, so the observers and onDestroyView rely on onCreateView having run
     * first.
     */
    lateinit var viewModel : AvanceGeneralViewModel
    lateinit var viewModelVolumen : LorreBexViewModel

    // The page's views (fragment_avance_volumen_page), named by role as in the main volume page.
    private lateinit var binding: FragmentLorreBexPageBinding

    /**
     * 1 is daily and is also the default when the argument is missing; 2 is monthly. Any other
     * value subscribes no observer and sets no labels, but still builds a monthly pager.
     */
    private var pageType = 1

    private fun formatVolume(volume : Double) : String{
        return NumberUtils.format(volume, 2)
    }

    /**
     * Subscribed only when pageType is 2; result types other than Loading and Success fall through
     * the when and are ignored.
     */
    private val monthlyObserver: Observer<AvanceGeneralResult> = Observer {
        when (it) {
            is AvanceGeneralResult.Loading -> {
                showLoading(getString(R.string.loading))
            }
            is AvanceGeneralResult.Success -> {
                viewModel.updateGeneral(it.data)
                // The view update waits 100 ms, and if the fragment has no context by then the
                // update and hideLoading are skipped.
                Handler().postDelayed({
                    context?.runOnUiThread {
                        updateVolumenViews(it.data)
                        hideLoading()
                    }
                }, 100)
            }
        }
    }

    /**
     * Monthly detail results are only stored in viewModelVolumen; nothing is drawn, and success
     * just hides the loading indicator after the same 100 ms delay.
     */
    private val detailMonthlyObserver: Observer<AvanceGeneralDetailResult> = Observer {
        when (it) {
            is AvanceGeneralDetailResult.Loading -> {
                showLoading(getString(R.string.loading))
            }
            is AvanceGeneralDetailResult.Success -> {
                viewModelVolumen.updateDetailMonthly(it.data)
                Handler().postDelayed({
                    context?.runOnUiThread {
                        hideLoading()
                    }
                }, 100)
            }
        }
    }

    /**
     * Daily counterpart of monthlyObserver, subscribed only when pageType is 1.
     */
    private val dailyObserver: Observer<AvanceGeneralDailyResult> = Observer {
        when (it) {
            is AvanceGeneralDailyResult.Loading -> {
                showLoading(getString(R.string.loading))
            }
            is AvanceGeneralDailyResult.Success -> {
                viewModel.updateGeneral(it.data)
                Handler().postDelayed({
                    context?.runOnUiThread {
                        updateVolumenViews(it.data)
                        hideLoading()
                    }
                }, 100)

            }
        }
    }



    /**
     * Fills the current and total HL texts and picks arrows and status from the truncated
     * percentage. For example, 60 of 100 gives 60, so the arrows are green up; 50 of 100, or 50.9
     * truncated to 50, gives red down, because the test is strictly above 50. A total of 0 or less
     * counts as 0 and shows red.
     */
    private fun updateVolumenViews(data: AvanceGeneralAdapter) {
        binding.textPercent.text = "${formatVolume(data.currentVolumen)} HL"
        binding.textStatus.text = "${formatVolume(data.totalVolumen)} HL"
        val percentBase = if (data.totalVolumen > 0) (data.currentVolumen * 100 / data.totalVolumen).toInt() else 0
        if (percentBase > 50) {
            binding.iconCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.iconMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.textTotal.text = getString(R.string.avance_status_onway)
        } else {
            binding.iconCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.iconMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.textTotal.text = getString(R.string.avance_status_alert)

        }

        // The daily page hides the status text even after it has been set above.
        if (pageType == 1) {
            binding.textTotal.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLorreBexPageBinding.inflate(inflater, container, false)
        val view = binding.root

        // A missing "type" key yields the default 1; the !! throws only when the fragment has no
        // arguments bundle.
        pageType = this.arguments?.getInt("type", 1)!!

        // Both view models come from the activity's store, so they outlive this fragment's view
        // and keep their state when it is recreated.
        viewModelFactory.let {
            viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)
            viewModelVolumen = ViewModelProvider(requireActivity(), viewModelFactory).get(LorreBexViewModel::class.java)
        }

        //Observers
        viewModel.apply {
            when (pageType) {
                1 -> {
                    observeState(
                        viewLifecycleOwner,
                        daily,
                        dailyObserver
                    )
                }
                2 -> {
                    observeState(
                        viewLifecycleOwner,
                        monthly,
                        monthlyObserver
                    )
                }
            }
        }

        viewModelVolumen.apply {
            when (pageType) {
                2 -> {
                    observeState(
                        viewLifecycleOwner,
                        detailMonthly,
                        detailMonthlyObserver
                    )
                }
            }
        }

        // All three loads run on every view creation, whatever the page type.
        viewModelVolumen.loadData()
        viewModelVolumen.loadDetail()
        viewModelVolumen.loadMonthly()

        return view
    }

    /**
     * Unsubscribes before super.onDestroyView, so the same view lifecycle owner the observers were
     * registered with is passed.
     */
    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        viewModelVolumen.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (pageType) {
            1 -> {
                binding.textVolumen.text = getString(R.string.objective_daily)
                binding.textAmount.text = getString(R.string.sold_daily)
            }
            2 -> {
                binding.textVolumen.text = getString(R.string.objective_monthly)
                binding.textAmount.text = getString(R.string.sold_monthly)
            }
        }


        // Only the monthly page navigates to the detail screen; the click does nothing while
        // viewModelVolumen.adapter is still null.
        if (pageType == 2) {
            binding.headerLayout.setOnClickListener {
                val adapter = viewModelVolumen.adapter
                adapter?.let {
                    val action = LorreBexFragmentDirections.actionLorreBexFragmentToLorreBexDetailFragment(adapter, 1)
                    navigate(this@LorreBexPageFragment, action)
                }

            }
        }

        // Uses childFragmentManager and this fragment's lifecycle, so the nested pages belong to
        // this fragment rather than the activity.
        val adapter = LorreBexPagerAdapter(
            childFragmentManager,
            lifecycle,
            if (pageType == 1) TimeTypeEnum.DAILY else TimeTypeEnum.MONTHLY
        )

        val viewPager: ViewPager2 = binding.viewPager
        viewPager.adapter = adapter


        val tabLayout: TabLayout = binding.tabLayout

        // Position 0 gets the volume label and any later position gets the money label; the daily
        // pager has only position 0.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val tabView = LayoutInflater.from(context)
                .inflate(
                    R.layout.avance_custom_tab,
                    binding.tabLayout,
                    false
                )
            tab.customView = tabView

            if(position == 0) {
                tab.text = getString(R.string.avance_volumen_tab_volumen)
            } else {
                tab.text = getString(R.string.avance_volumen_tab_money)
            }
        }.attach()

        // Icons become INVISIBLE, which keeps their space, while the title becomes GONE and frees
        // its space.
        if (pageType == 1) {
            binding.iconCart.visibility = View.INVISIBLE
            binding.iconMap.visibility = View.INVISIBLE
            binding.titleText.visibility = View.GONE
        }
    }

    /**
     * Each page is a new LorreBexItemPageFragment whose "type" is position + 1 (1 for volume, 2
     * for money) and whose "timeType" is the enum's string form.
     */
    class LorreBexPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle, private val timeType : TimeTypeEnum) : FragmentStateAdapter(fa, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            val item = LorreBexItemPageFragment()
            val args = Bundle()

            args.putInt("type", position+1)
            args.putString("timeType", timeType.toString())

            item.arguments = args
            return item
        }

        /**
         * A daily pager shows one page and a monthly pager shows two, matching the two tab labels.
         */
        override fun getItemCount(): Int {
            return if (timeType == TimeTypeEnum.DAILY) {
                1
            } else {
                2
            }
        }


    }

    companion object


}
