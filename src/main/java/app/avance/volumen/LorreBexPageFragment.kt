/*
 * Shows a volume summary page for a daily (type 1) or monthly (type 2) period, read from the
 * "type" argument. It gets two activity-scoped view models, subscribes to the daily or monthly
 * result stream for that period, and starts the volume loads. When a result arrives, it stores the
 * adapter on the shared view model. After a 100 ms delay it fills in current and target volume
 * with trend icons and hides the loading indicator. A pager hosts child item pages, and in monthly
 * mode a header tap opens a detail screen using the adapter stored by the volume observer.
 */
package app.avance.volumen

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
import app.base.BaseLoadingFragment
import app.binding.FragmentLorreBexPageBinding
import avance.AvanceGeneralViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.domain.AvanceGeneralState
import com.fenmelor.pic.domain.AvanceResult
import com.fenmelor.pic.domain.LorreBexState2
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import com.fenmelor.pic.cmqaxum2.lorrebex.LorreBexFragmentDirections
import viewmodel.LorreBexViewModel

class LorreBexPageFragment : BaseLoadingFragment()
{
    /**
     * Both view models come from ViewModelProvider on requireActivity(), so they are shared with
     * other fragments of the same activity and outlive this fragment's view.
     */
    lateinit var viewModel: AvanceGeneralViewModel
    lateinit var viewModelVolumen: LorreBexViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentLorreBexPageBinding

    /**
     * 1 means daily, 2 means monthly; any other value attaches no result observer and sets no
     * labels, but the pager treats it as monthly.
     */
    private var periodType: Int = 1

    companion object LorreBexPageCompanion {
        private const val TAG = "LorreBexPageFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLorreBexPageBinding.inflate(inflater, container, false)

        // A bundle without "type" yields 1, but a missing arguments bundle makes the !! throw.
        periodType = arguments?.getInt("type", 1)!!

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)

        viewModelVolumen = ViewModelProvider(requireActivity(), viewModelFactory).get(LorreBexViewModel::class.java)

        // The observer fields used here are property initializers, so they already exist when
        // onCreateView runs even though they are declared further down.
        when (periodType) {
            1 -> viewModel.observeState(
                viewLifecycleOwner,
                viewModel.dailyResult,
                summaryResultObserver
            )
            2 -> viewModel.observeState(
                viewLifecycleOwner,
                viewModel.monthlyResult,
                generalResultObserver
            )
        }

        // Only monthly mode needs the detail result, because only monthly mode wires the header
        // click that reads selectedAdapter.
        if (periodType == 2) {
            viewModelVolumen.observeState(viewLifecycleOwner, viewModelVolumen.generalDetailLiveData, volumenResultObserver)
        }
        // All three loads run for both periods, whichever observers were attached.
        viewModelVolumen.loadGeneralDetail()
        viewModelVolumen.loadMonthly()
        viewModelVolumen.loadMonthlyMoney()

        return binding.root
    }


    override fun onDestroyView() {
        // Drops the subscriptions made in onCreateView on both view models for this view's
        // lifecycle owner.
        viewModel.unobserveAll(viewLifecycleOwner)
        viewModelVolumen.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (periodType) {
            1 -> {
                binding.textVolumen.text = getString(R.string.objective_daily)
                binding.textAmount.text = getString(R.string.sold_daily)
            }
            2 -> {
                binding.textVolumen.text = getString(R.string.objective_monthly)
                binding.textAmount.text = getString(R.string.sold_monthly)
            }
        }

        if (periodType == 2) {
            binding.headerLayout.setOnClickListener {
                onDetailClick(it)
            }
        }

        // DAILY gives one pager page and MONTHLY two; unknown period types fall back to MONTHLY.
        val pagerAdapter = VolumenPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle,
            when (periodType) {
                1 -> TimeTypeEnum.DAILY
                2 -> TimeTypeEnum.MONTHLY
                else -> TimeTypeEnum.MONTHLY
            }
        )
        binding.viewPager.adapter = pagerAdapter

        // The mediator creates one tab per adapter item and calls configureTab for each; nothing
        // is linked until attach() runs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // The daily view hides the trend icons and the title
        if (periodType == 1) {
            binding.iconCart.visibility = View.INVISIBLE
            binding.iconMap.visibility = View.INVISIBLE
            binding.titleText.visibility = View.GONE
        }
    }

    private fun formatVolume(value: Double) : String {
        val str = NumberUtils.format(value, 2)
        return str
    }

    private fun showVolumeSummary(general: AvanceGeneralAdapter) {
        // textPercent holds the current volume and textStatus the target, both suffixed with "
        // HL".
        binding.textPercent.text = formatVolume(general.currentVolumen) + " HL"
        binding.textStatus.text = formatVolume(general.totalVolumen) + " HL"

        // Set text if status is in top or below
        var percentInt = 0
        if (general.totalVolumen > 0) {
            // Example: current 60 of total 100 gives 60, so the arrows turn green; 50.9 of 100
            // truncates to 50, which is not above 50, so the alert state shows. A total of zero or
            // less skips the division and leaves 0, which also gives the alert state.
            percentInt = (general.currentVolumen * 100 / general.totalVolumen).toInt()
        }
        val isGoalAchieved = percentInt > 50
        if (isGoalAchieved) {
            binding.iconCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.iconMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.textTotal.text = getString(R.string.avance_status_onway)
        } else {
            binding.iconCart.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.iconMap.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.textTotal.text = getString(R.string.avance_status_alert)
        }

        // Daily mode also hides the status text; its icons were already made invisible in
        // onViewCreated.
        if (periodType == 1) {
            binding.textTotal.visibility = View.GONE
        }
    }

    private fun onDetailClick(view: View) {
        // A tap before the monthly detail result has stored an adapter does nothing.
        val detail = viewModelVolumen.selectedAdapter
        if (detail != null) {
            navigate(LorreBexFragmentDirections.actionLorreBexFragmentToVolumenDetailFragment(detail, 1))
        }
    }

    /**
     * Position 0 creates an item page with type 1 and position 1 one with type 2. The time type is
     * passed as its toString() text.
     */
    class VolumenPagerAdapter(fa: FragmentManager, lifecycle: Lifecycle, private val timeType: TimeTypeEnum) : FragmentStateAdapter(fa, lifecycle) {
        override fun getItemCount(): Int = if (timeType == TimeTypeEnum.DAILY) 1 else 2
        override fun createFragment(position: Int): Fragment {
            return LorreBexItemPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", position + 1)
                    putString("timeType", "" + timeType)
                }
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false because the tab takes ownership of the view through
        // customView.
        val customView = inflater.inflate(R.layout.avance_custom_tab, binding.tabLayout, false)
        tab.customView = customView
        tab.text = if (position == 0) {
            getString(R.string.avance_volumen_tab_volumen)
        } else {
            getString(R.string.avance_volumen_tab_money)
        }
    }

    /**
     * NoData shows the loading indicator, while a general result stores its adapter and renders
     * after 100 ms. A null or any other result leaves the screen unchanged.
     */
    private fun onGeneralResult(result: AvanceResult?) {
        if (result is AvanceResult.AvanceNoData) {
            showLoading(getString(R.string.loading))
        }
        if (result is AvanceResult.GetAvanceGeneralResult) {
            viewModel.adapter = result.avance
            // The no-argument Handler posts to the current thread's looper. If the fragment has
            // lost its activity by the time the delay ends, activity?. skips the rendering.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    showVolumeSummary((result).avance)
                    hideLoading()
                }
            }, 100)
        }
    }

    /**
     * Follows the same flow as onGeneralResult, but for the daily state type, where Empty shows
     * loading and Loaded renders.
     */
    private fun onSummaryResult(result: AvanceGeneralState?) {
        if (result is AvanceGeneralState.Empty) {
            showLoading(getString(R.string.loading))
        }
        if (result is AvanceGeneralState.Loaded) {
            viewModel.adapter = result.avance
            Handler().postDelayed({
                activity?.runOnUiThread {
                    showVolumeSummary((result).avance)
                    hideLoading()
                }
            }, 100)
        }
    }

    private val generalResultObserver = Observer<AvanceResult> { onGeneralResult(it) }
    private val volumenResultObserver = Observer<LorreBexState2> { onVolumenResult(it) }
    private val summaryResultObserver = Observer<AvanceGeneralState> { onSummaryResult(it) }

    /**
     * Idle shows loading, while a monthly detail result stores its adapter for onDetailClick and
     * hides loading after 100 ms. Other states are ignored.
     */
    private fun onVolumenResult(result: LorreBexState2?) {

        when(result) {
            is LorreBexState2.LorreBexIdle -> {
                showLoading(getString(R.string.loading))
            }

            is LorreBexState2.LorreBexGeneralDetailMonthlyResult -> {
                viewModelVolumen.selectedAdapter = result.lorreBex
                Handler().postDelayed({
                    hideLoadingDelayed()
                }, 100)
            }

            else -> {}
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun hideLoadingDelayed() {
        activity?.runOnUiThread {
            hideLoading()
        }
    }
}
