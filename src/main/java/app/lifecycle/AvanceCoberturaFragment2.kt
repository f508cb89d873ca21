/*
 * Shows coverage progress for a daily or monthly period, chosen by the "type" argument. It takes
 * two activity-scoped view models and, for that period, observes one stream with the summary
 * totals and one stream with the coverage list. Each loaded state is first saved back into its
 * view model, then applied to the UI 100 ms later on the UI thread. Applying a state either fills
 * the summary texts and arrows or replaces the adapter items, and then hides the loading
 * indicator. All observers are removed in onDestroyView.
 */
package app.lifecycle

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.AvanceCoberturaPageBinding
import app.garnetor.ui.CoberturaAdapter
import app.garnetor.ui.CoberturaClickListener
import app.listeners2.ColorUtil
import avance.AvanceGeneralViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.domain.AvanceCoberturasState
import com.fenmelor.pic.domain.AvanceGeneralState
import com.fenmelor.pic.domain.AvanceResult
import com.fenmelor.pic.domain.CoberturaResultState
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import coverage.viewmodel.AvanceCoberturasViewModel
import javax.inject.Inject

class AvanceCoberturaFragment2 : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so it is the same instance that other fragments of that activity get
     * from this factory.
     */
    lateinit var viewModel: AvanceGeneralViewModel
    lateinit var viewModelCobertura: AvanceCoberturasViewModel
    /**
     * Created only in setupRecyclerView; until then the setItems calls in the coverage handlers
     * are skipped by the safe call.
     */
    var coberturaAdapter: CoberturaAdapter? = null

    /**
     * 2 selects the monthly period and any other value keeps it daily, but only the value 1 hides
     * the arrows and the subtitle in updateCoberturaViews.
     */
    var selectedType = 1
    /**
     * This map and the next one are assigned only in daily mode and read only in daily branches;
     * reading them in monthly mode would throw because they are lateinit.
     */
    lateinit var quantityByIPCoberturaMap_Planificado: HashMap<Long, Int>
    lateinit var quantityByIPCoberturaMap_General: HashMap<Long, Int>
    lateinit var binding: AvanceCoberturaPageBinding
    private var timeType: TimeTypeEnum = TimeTypeEnum.DAILY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AvanceCoberturaPageBinding.inflate(inflater, container, false)

        // Requires an arguments bundle: without one the safe call yields null and !! throws, while
        // a bundle without "type" gives 1.
        selectedType = arguments?.getInt("type", 1)!!
        if (selectedType == 2) {
            timeType = TimeTypeEnum.MONTHLY
        }

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AvanceGeneralViewModel::class.java]
        viewModelCobertura = ViewModelProvider(requireActivity(), viewModelFactory)[AvanceCoberturasViewModel::class.java]

        // Select correct ViewModel data based on timeType
        if (timeType == TimeTypeEnum.DAILY) {
            // Daily mode takes its count maps from the general view model so they can be handed to
            // the coverage view model below.
            quantityByIPCoberturaMap_Planificado = viewModel.getDailyCounts()
            quantityByIPCoberturaMap_General = viewModel.getDailyTotals()
            viewModel.observeState(viewLifecycleOwner, viewModel.dailyResult, dailyGeneralObserver)
        } else {
            viewModel.observeState(viewLifecycleOwner, viewModel.monthlyResult, monthlyGeneralObserver)
        }

        // Observe coverage updates
        if (timeType == TimeTypeEnum.DAILY) {
            // The counts are submitted before the daily flow is observed.
            viewModelCobertura.submitQuantityUpdate(quantityByIPCoberturaMap_Planificado, quantityByIPCoberturaMap_General)
            viewModelCobertura.observeState(viewLifecycleOwner, viewModelCobertura.dailyFlow, dailyCoberturaObserver)
        } else {
            viewModelCobertura.observeState(viewLifecycleOwner, viewModelCobertura.monthlyFlow, monthlyCoberturaObserver)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while viewLifecycleOwner still refers to the view being
        // destroyed.
        viewModel.unobserveAll(viewLifecycleOwner)
        viewModelCobertura.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (timeType == TimeTypeEnum.DAILY) {
            binding.noDataText.text = getString(R.string.avance_cobertura_daily_current_sell)
            binding.valueText.text = getString(R.string.avance_cobertura_daily_objetive)
        } else {
            binding.noDataText.text = getString(R.string.avance_cobertura_monthly_current_sell)
            binding.valueText.text = getString(R.string.avance_cobertura_monthly_objetive)
        }
        // Runs here rather than in onCreateView because it needs timeType and the view models,
        // which are set there.
        setupRecyclerView()
    }

    // Observer for monthly general data
    private val monthlyGeneralObserver = Observer<AvanceResult> { result ->
        handlePlanGeneralState(result)
    }

    /**
     * AvanceNoData shows the loading indicator; a GetAvanceGeneralResult is saved in
     * viewModel.adapter and drawn after the delay; any other state, including null, is ignored.
     */
    private fun handlePlanGeneralState(result: AvanceResult?) {
        when (result) {
            is AvanceResult.AvanceNoData -> {
                showLoading(getString(R.string.loading))
            }

            is AvanceResult.GetAvanceGeneralResult -> {
                viewModel.adapter = result.avance
                // The no-argument Handler posts to the looper of the thread the observer runs on,
                // and the delayed block still holds the result it was given.
                Handler().postDelayed({
                    postPlanGeneralUpdate(result)
                }, 100)
            }

            else -> {}
        }
    }

    private fun postPlanGeneralUpdate(result: AvanceResult) {
        // If the fragment has lost its activity by the time the delay ends, the update and
        // hideLoading are skipped.
        activity?.runOnUiThread {
            (result as? AvanceResult.GetAvanceGeneralResult)?.let {
                updatePlanGeneralUi(it)
            }
        }
    }

    private fun updatePlanGeneralUi(result: AvanceResult.GetAvanceGeneralResult) {
        updateCoberturaViews(result.avance)
        hideLoading()
    }

    // Observer for daily general data
    private val dailyGeneralObserver = Observer<AvanceGeneralState> { state ->
        handleGeneralState(state)
    }

    /**
     * Daily counterpart of handlePlanGeneralState: Empty shows loading, Loaded is saved in
     * viewModel.adapter and drawn after 100 ms, and other states are ignored.
     */
    private fun handleGeneralState(state: AvanceGeneralState?) {
        when (state) {
            is AvanceGeneralState.Empty -> {
                showLoading(getString(R.string.loading))
            }

            is AvanceGeneralState.Loaded -> {
                viewModel.adapter = state.avance
                Handler().postDelayed({
                    postGeneralUpdate(state)
                }, 100)
            }

            else -> {}
        }
    }

    private fun postGeneralUpdate(state: AvanceGeneralState) {
        activity?.runOnUiThread {
            (state as? AvanceGeneralState.Loaded)?.let {
                updateGeneralUi(it)
            }
        }
    }

    private fun updateGeneralUi(state: AvanceGeneralState.Loaded) {
        updateCoberturaViews(state.avance)
        hideLoading()
    }

    // UI updates
    private fun updateCoberturaViews(result: AvanceGeneralAdapter) {
        // The singular title is used only for exactly 1, so 0 gives, for example, "0 " plus the
        // plural title.
        binding.titleText.text = "${result.currentCobertura} ${
            if (result.currentCobertura != 1) getString(R.string.avance_cobertura_plural_title) else getString(R.string.avance_cobertura_title)
        }"

        binding.detailText.text = "${result.totalCobertura} ${
            if (result.totalCobertura != 1) getString(R.string.avance_cobertura_plural_title) else getString(R.string.avance_cobertura_title)
        }"

        // Integer division truncates: for 7 of 12 it gives 700 / 12 = 58. A total of 0 gives 0
        // instead of dividing by zero.
        val progressPercentage = if (result.totalCobertura > 0) {
            (result.currentCobertura * 100) / result.totalCobertura
        } else {
            0
        }

        // The check is strictly greater, so 6 of 12 (exactly 50) shows the red arrows and the
        // alert text.
        if (progressPercentage > 50) {
            binding.imageWarning.setImageDrawable(ColorUtil.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.imageClose.setImageDrawable(ColorUtil.getDrawable(requireContext(), R.drawable.arrow_up_green))
            binding.subtitleText.text = getString(R.string.avance_status_onway)
        } else {
            binding.imageWarning.setImageDrawable(ColorUtil.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.imageClose.setImageDrawable(ColorUtil.getDrawable(requireContext(), R.drawable.arrow_down_red))
            binding.subtitleText.text = getString(R.string.avance_status_alert)
        }

        // For type 1 the subtitle and the close image are removed from the layout, while
        // imageWarning keeps its space because it is INVISIBLE.
        if (selectedType == 1) {
            binding.imageClose.visibility = View.GONE
            binding.imageWarning.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.GONE
        }
    }

    // Observer for daily coverage data
    private val dailyCoberturaObserver = Observer<CoberturaResultState> { state ->
        handleDailyCoberturaState(state)
    }

    private fun handleDailyCoberturaState(state: CoberturaResultState?) {
        when (state) {
            is CoberturaResultState.CoberturaEmpty -> {
                showLoading(getString(R.string.loading))
            }

            is CoberturaResultState.AvanceCoberturasDailyResult -> {
                // Saving a copy in groupsDaily lets setupRecyclerView start from the last received
                // list when the view is created again.
                viewModelCobertura.groupsDaily = state.coberturas.toMutableList()
                Handler().postDelayed({
                    postDailyCoberturaUpdate(state)
                }, 100)
            }

            else -> {}
        }
    }

    private fun postDailyCoberturaUpdate(state: CoberturaResultState?) {
        activity?.runOnUiThread {
            // The cast holds because handleDailyCoberturaState posts only
            // AvanceCoberturasDailyResult states.
            onDailyCoberturaResult(state as CoberturaResultState.AvanceCoberturasDailyResult)
        }
    }

    private fun onDailyCoberturaResult(state: CoberturaResultState.AvanceCoberturasDailyResult) {
        // Items are replaced only if the adapter exists, and the adapter receives its own copy of
        // the list.
        coberturaAdapter?.setItems(state.coberturas.toMutableList())
        hideLoading()
    }

    // Observer for monthly coverage data
    private val monthlyCoberturaObserver = Observer<AvanceCoberturasState> { state ->
        handleMonthlyCoberturaState(state)
    }

    private fun handleMonthlyCoberturaState(state: AvanceCoberturasState?) {
        // Idle shows the loading indicator and a monthly result is saved and drawn after 100 ms;
        // any other state does nothing.
        if (state is AvanceCoberturasState.AvanceCoberturasIdle) {
            showLoading(getString(R.string.loading))
        }

        if (state is AvanceCoberturasState.AvanceCoberturasMonthlyResult) {
            viewModelCobertura.groupsMonthly = state.coberturas.toMutableList()
            Handler().postDelayed({
                postMonthlyCoberturaUpdate(state)
            }, 100)
        }
    }

    private fun postMonthlyCoberturaUpdate(state: AvanceCoberturasState?) {
        activity?.runOnUiThread {
            // The cast holds because only handleMonthlyCoberturaState posts here, and it posts
            // only monthly results.
            updateMonthlyCoberturaUi(state as AvanceCoberturasState.AvanceCoberturasMonthlyResult)
        }
    }

    private fun updateMonthlyCoberturaUi(state: AvanceCoberturasState.AvanceCoberturasMonthlyResult) {
        coberturaAdapter?.setItems(state.coberturas.toMutableList())
        hideLoading()
    }

    // RecyclerView
    private fun setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(10))

        // Use correct data based on timeType
        val groups = if (timeType == TimeTypeEnum.DAILY) {
            viewModelCobertura.groupsDaily
        } else {
            viewModelCobertura.groupsMonthly
        }

        coberturaAdapter = CoberturaAdapter(groups, object : CoberturaClickListener {
            override fun onCoberturaClick(cobertura: GroupProductCoberturaAdapter, position: Int) {
                // Navigation passes the clicked group together with this fragment's timeType, so
                // the next screen uses the same period.
                navigate(
                    this@AvanceCoberturaFragment2,
                    AvanceCoberturasDirections.actionCobertura(cobertura).setTimeType(timeType)
                )
            }

        }, timeType)

        binding.recyclerView.adapter = coberturaAdapter
        coberturaAdapter?.notifyDataSetChanged()
    }
}
