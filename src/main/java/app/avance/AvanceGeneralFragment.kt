/*
 * Shows a daily or monthly progress summary with two pie charts, one for volume and one for
 * coverage, plus counts and status labels; the mode comes from the "type" argument. onCreateView
 * reads that argument, gets activity-scoped view models, starts a reload and observes the matching
 * result. A loaded result is stored as viewModel.adapter and, 100 ms later on the UI thread,
 * bindData fills the charts and labels. The result's oldData flag drives checkOldData, whose
 * dialogs are guarded by flags on viewModel that the dialog callbacks clear again. Buttons
 * navigate to detail screens and pass along the current time type.
 */
package app.avance

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.FragmentAvanceGeneralBinding
import app.cobertura.detail.CoberturaDetailViewModel
import avance.AvanceGeneralViewModel
import avance.AvanceNavigation
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.domain.AvanceGeneralState
import com.fenmelor.pic.domain.AvanceResult
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showOkDialog
import com.fenmelor.pic.util.showTitledDialog
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import coverage.viewmodel.AvanceCoberturasViewModel
import javax.inject.Inject
import viewmodel.LorreBexViewModel

class AvanceGeneralFragment : BaseLoadingFragment() {

    /**
     * Must be injected before onCreateView runs, because every view model is obtained there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, so adapter, selectedPosition, refreshing and summaryVisible are shared with
     * other fragments of the same activity and outlive this fragment's view.
     */
    lateinit var viewModel: AvanceGeneralViewModel
    lateinit var viewModelVolumen: LorreBexViewModel
    lateinit var viewModelCobertura: AvanceCoberturasViewModel
    lateinit var viewModelCoberturaDetail: CoberturaDetailViewModel

    /**
     * Set in onCreateView from argType; onResume, the click handlers and bindData all read it, so
     * they rely on onCreateView having run first.
     */
    private lateinit var timeTypeEnum: TimeTypeEnum
    /**
     * Holds the oldData flag of the latest loaded result; checkOldData acts only when it is true.
     */
    private var dataLoaded = false
    private lateinit var binding: FragmentAvanceGeneralBinding
    /**
     * Per-instance guard, so the daily old-data dialog opens at most once per fragment instance
     * even though checkOldData runs on every onResume.
     */
    private var oldDataDialogShown = false

    // 1 = daily, 2 = monthly
    private var argType = 1

    /**
     * Kept as fields so the same observer instances are handed to observeState.
     */
    private val monthlyResultObserver = Observer<AvanceResult> { this.onMonthlyState(it) }
    private val dailyResultObserver = Observer<AvanceGeneralState> { this.onDailyState(it) }

    /**
     * First color paints the progress slice and second the remainder, matching the entry order in
     * createPieData.
     */
    private val dailyColors = listOf(Color.parseColor("#4acb7e"), Color.parseColor("#DCF5E5"))
    private val monthlyColors = listOf(Color.parseColor("#EC342D"), Color.parseColor("#FED9D6"))

    companion object {
        private const val ARG_TYPE = "type"
        private const val TAG_DAILY_OLD_DATA = "TAG_DAILY_OLD_DATA"
        private const val TAG_MONTHLY_OLD_DATA = "TAG_MONTHLY_OLD_DATA"
    }

    /**
     * The view argument is unused; the current time type is forwarded so the detail screen shows
     * the same period.
     */
    fun openVolumeDetail(v: View){
        val action = AvanceNavigation.volumeDetail()
            .setTimeType(timeTypeEnum)
        navigate(action)
    }

    fun showInfoDialog(v: View) {
        val message =if(timeTypeEnum == TimeTypeEnum.DAILY) getString(R.string.dialog_avance_general_info_daily_message)
        else getString(R.string.dialog_avance_general_info_monthly_message)
        val title = getString(R.string.dialog_avance_general_info_title)
        showTitledDialog(title, Gravity.START,message, "", R.drawable.ic_dialog_information)
    }

    fun openCoverageDetail(v: View) {
        val action = AvanceNavigation.coverageDetail()
            .setTimeType(timeTypeEnum)
        navigate(action)
    }

    /**
     * coberturasManual comes from the last bound adapter, or false if nothing has loaded yet.
     */
    fun openCoverageManualDetail(v: View) {
        val action = AvanceNavigation.coverageManual()
            .setTimeType(timeTypeEnum)
            .setCoberturasManual(viewModel.adapter?.coberturasManual ?: false)
        navigate(action)
    }

    /**
     * Colors and resizes the first occurrence of target; text must be the exact string the
     * spannable wraps so the indices line up, and target must occur in it, which createCenterText
     * guarantees by starting text with target.
     */
    private fun highlightText(
        spannable: SpannableString,
        text: String,
        target: String,
        color: Int,
        size: Float
    ) {
        val start = text.indexOf(target)
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            start + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RelativeSizeSpan(size),
            start,
            start + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Empty shows the loading overlay; Loaded stores the adapter and binds 100 ms later; any other
     * state is ignored.
     */
    private fun onDailyState(result: AvanceGeneralState) {
        if (result is AvanceGeneralState.Empty) {
            showLoading(getString(R.string.loading))
        }
        if (result is AvanceGeneralState.Loaded) {
            viewModel.adapter = result.avance
            // If the activity is gone when the delay ends, activity?. skips the binding entirely.
            Handler().postDelayed({
                activity?.runOnUiThread {
                    bindData(result.avance)
                    hideLoading()
                    // Must be set before checkOldData, which reads it.
                    dataLoaded = result.oldData
                    checkOldData()
                }
            }, 100)
        }
    }

    /**
     * Monthly counterpart of onDailyState; this path does not call checkOldData and instead pushes
     * the oldData flag to the other view models in showMonthlyResult.
     */
    private fun onMonthlyState(result: AvanceResult) {
        if (result is AvanceResult.AvanceNoData) {
            showLoading(getString(R.string.loading))
        }
        if (result is AvanceResult.GetAvanceGeneralResult) {
            viewModel.adapter = result.avance
            Handler().postDelayed({
                activity?.runOnUiThread {
                    showMonthlyResult(result)
                }
            }, 100)
        }
    }

    fun showMonthlyResult(result: AvanceResult) {
        // Only GetAvanceGeneralResult may be passed; any other result fails the cast.
        val data = result as AvanceResult.GetAvanceGeneralResult
        bindData(data.avance)
        hideLoading()
        dataLoaded = data.oldData
        // The same oldData flag is copied into three other activity-scoped view models, under the
        // names loading or dataLoaded.
        viewModelVolumen.loading = dataLoaded
        viewModelCobertura.dataLoaded = dataLoaded
        viewModelCoberturaDetail.loading = dataLoaded
    }

    /**
     * Builds a two-slice pie of progress and remainder with progress capped at 100; for example 40
     * gives slices 40 and 60, and 130 gives 100 and 0.
     */
    fun createPieData(noAvance: Int): PieData {
        var percent = noAvance.toFloat()

        if (percent > 100f) {
            percent = 100f
        }

        val entries = mutableListOf<PieEntry>()
        entries.add(PieEntry(percent, 0f))
        entries.add(PieEntry(100f - percent, 1f))

        val dataSet = PieDataSet(entries, "")

        // The when has no else, so TimeTypeEnum has exactly these two entries; daily always uses
        // dailyColors, while monthly switches on a strict threshold, e.g. 51 gives dailyColors and
        // 50 gives monthlyColors.
        val colors = when (timeTypeEnum) {
            TimeTypeEnum.DAILY -> dailyColors
            TimeTypeEnum.MONTHLY -> if (percent > 50) dailyColors else monthlyColors
        }
        dataSet.colors = colors

        val data = PieData(dataSet).apply {
            setValueTextSize(12f)
            // Transparent value text hides the slice numbers; the percentage is shown only as
            // center text.
            setValueTextColor(Color.TRANSPARENT)
        }
        return data
    }

    /**
     * For example noAvance 75, confirmed 3, total 4 gives "75%\n(3/4)" with "75%" black at 2.5×
     * size; if either count is null only "75%" is shown.
     */
    fun createCenterText(noAvance: Int, confirmed: Int?, total: Int?): SpannableString {
        val text = buildString {
            append("$noAvance%")
            if (confirmed != null && total != null) {
                append("\n($confirmed/$total)")
            }
        }
        val spannableString = SpannableString(text)
        val searchString = spannableString.toString()
        val searchWord = "$noAvance%"
        highlightText(
            spannableString, searchString, searchWord, Color.BLACK, 2.5F
        )
        return spannableString
    }

    fun formatVolume(value: Double): String = StringUtils.formatDecimal(value, 2)

    /**
     * Reconfigures the whole chart on every call, so each bind replaces the data and center text
     * and replays the animation; touch, legend, description and slice labels are all turned off.
     */
    fun setupPieChart(pieChart: PieChart, percent: Int, confirmed: Int?, total: Int?) {
        pieChart.data = createPieData(percent)
        pieChart.centerText = createCenterText(percent, confirmed, total)
        pieChart.holeRadius = 85f
        pieChart.setDrawSliceText(false)
        pieChart.setNoDataText("")
        pieChart.setTouchEnabled(false)
        pieChart.setDrawRoundedSlices(true)
        pieChart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
        // A fresh Description is assigned first so the disable below applies to it.
        pieChart.description = Description()
        pieChart.legend.isEnabled = false
        pieChart.description.isEnabled = false
        pieChart.animateXY(
            resources.getInteger(R.integer.animation_duration),
            resources.getInteger(R.integer.animation_duration)
        )
        pieChart.invalidate()
    }

    /**
     * Percentages are truncated, e.g. volume 12.5 of 50.0 gives 25 and coverage 7 of 9 gives
     * 7*100/9 = 77 by integer division; a zero total gives 0 instead of dividing.
     */
    fun bindData(adapter: AvanceGeneralAdapter) {
        var volumePercent =
            if (adapter.totalVolumen == 0.0) 0 else (adapter.currentVolumen * 100 / (adapter.totalVolumen)).toInt()
        val coberturaPercent =
            if (adapter.totalCobertura == 0) 0 else adapter.currentCobertura * 100 / adapter.totalCobertura

        // Monthly mode sets the volume arrow and status from the same strict >50 threshold, and
        // both charts show route counts under the percentage.
        if (timeTypeEnum == TimeTypeEnum.MONTHLY) {
            if (volumePercent > 50) {
                binding.imageVolumenStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.arrow_up_green
                    )
                )
                binding.textVolumenStatus.text = getString(R.string.avance_status_onway)
            } else {
                binding.imageVolumenStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.arrow_down_red
                    )
                )
                binding.textVolumenStatus.text = getString(R.string.avance_status_alert)
            }
            setupPieChart(
                binding.chartVolumen,
                volumePercent,
                adapter.currentRutasVolumen,
                adapter.totalRutasVolumen
            )
            setupPieChart(
                binding.chartCobertura,
                coberturaPercent,
                adapter.currentRutasCobertura,
                adapter.totalRutasCobertura
            )
        } else {
            // Daily mode shows no route counts and hides the volume status views and the coverage
            // arrow.
            setupPieChart(binding.chartVolumen, volumePercent, null, null)
            setupPieChart(binding.chartCobertura, coberturaPercent, null, null)
            binding.imageVolumenStatus.visibility = View.GONE
            binding.imageCoberturaStatus.visibility = View.GONE
            binding.textVolumenStatus.visibility = View.GONE
            // When coverage is manual, the manual-coverage button is disabled and tinted, and the
            // coverage status text gets its own message instead of the threshold text below.
            if (adapter.coberturasManual) {
                binding.buttonCoberturaManual.isEnabled = false
                binding.buttonCoberturaManual.background.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.nav_background_top_line_color
                    )
                )
                binding.textCoberturaStatus.text = getString(R.string.avance_cobertura_all_no_manual)
            } else {
                binding.buttonCoberturaManual.isEnabled = true
                // Re-applies the button's own backgroundTintList, undoing the tint set in the
                // manual case on an earlier bind.
                binding.buttonCoberturaManual.background.setTintList(binding.buttonCoberturaManual.backgroundTintList)
                binding.textCoberturaStatus.visibility = View.GONE
            }
        }
        binding.textVolumenCurrent.text = formatVolume(adapter.currentVolumen) + " HL"
        binding.textVolumenTotal.text = "/" + formatVolume(adapter.totalVolumen) + " HL"

        // In daily mode these views were already hidden above, so this block only has a visible
        // effect in monthly mode.
        if (!adapter.coberturasManual) {
            if (coberturaPercent > 50) {
                binding.imageCoberturaStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.arrow_up_green
                    )
                )
                binding.textCoberturaStatus.text = getString(R.string.avance_status_onway)
            } else {
                binding.imageCoberturaStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.arrow_down_red
                    )
                )
                binding.textCoberturaStatus.text = getString(R.string.avance_status_alert)
            }
        }
        // INVISIBLE rather than GONE keeps the space these labels take in the layout.
        if (timeTypeEnum == TimeTypeEnum.DAILY && adapter.coberturasManual) {
            binding.textCoberturaCurrent.visibility = View.INVISIBLE
            binding.textCoberturaTotal.visibility = View.INVISIBLE
        } else {
            binding.textCoberturaCurrent.visibility = View.VISIBLE
            binding.textCoberturaTotal.visibility = View.VISIBLE
            // Singular label only when the count is exactly 1; 0 and larger counts use the plural.
            binding.textCoberturaCurrent.text =
                adapter.currentCobertura.toString() + " " + if (adapter.currentCobertura == 1) getString(
                    R.string.avance_cobertura_title
                ) else getString(R.string.avance_cobertura_plural_title)
            binding.textCoberturaTotal.text =
                "/" + adapter.totalCobertura + " " + if (adapter.totalCobertura == 1) getString(R.string.avance_cobertura_title) else getString(
                    R.string.avance_cobertura_plural_title
                )
        }
        binding.textFocosActivos.text =
            adapter.focosActivos.toString() + " " + if (adapter.focosActivos == 1) getString(R.string.active) else getString(
                R.string.actives
            )
    }

    /**
     * Does nothing until a loaded result has set dataLoaded; on resume before any data arrives it
     * is still false. Daily mode at selectedPosition 0 shows the banner and, the first time, the
     * dialog; monthly mode at selectedPosition 1 relies on the summaryVisible guard instead.
     */
    fun checkOldData() {
        if (dataLoaded) {
            if (timeTypeEnum == TimeTypeEnum.DAILY && viewModel.selectedPosition == 0) {
                binding.oldDataWarning.visibility = View.VISIBLE
                if (!oldDataDialogShown) {
                    oldDataDialogShown = true
                    showOldDataDialog(true)
                }
            } else if (timeTypeEnum == TimeTypeEnum.MONTHLY && viewModel.selectedPosition == 1) {
                showOldDataDialog(false)
            }
        }
    }

    /**
     * Each flag is set before its dialog is shown so repeated calls do not stack dialogs;
     * onCustomDialogCancel and onCustomDialogConfirm clear them again.
     */
    fun showOldDataDialog(isDaily: Boolean) {
        if (isDaily && !viewModel.refreshing) {
            viewModel.refreshing = true
            val title = getString(R.string.dialog_daily_resume_old_data_title)
            val message = getString(R.string.dialog_daily_resume_old_data_message)
            showMessageDialog(title, message, TAG_DAILY_OLD_DATA, R.drawable.ic_dialog_warning)
        } else if (!isDaily && !viewModel.summaryVisible) {
            viewModel.summaryVisible = true
            val title = getString(R.string.monthly_avance_old_data_title)
            val message = getString(R.string.monthly_avance_old_data_message)
            val closeMessage = getString(R.string.monthly_avance_old_data_close)
            val goToDailyMessage = getString(R.string.monthly_avance_old_data_go_to_daily)
            showOkDialog(
                title,
                message,
                closeMessage,
                goToDailyMessage,
                R.drawable.ic_dialog_warning,
                false,
                TAG_MONTHLY_OLD_DATA
            )
        }
    }

    /**
     * Order matters: timeTypeEnum is derived from the argument before anything uses it, the view
     * models are fetched, then reload is started before the result is observed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAvanceGeneralBinding.inflate(inflater, container, false)

        // A missing key yields 1, but null arguments make !! throw.
        argType = arguments?.getInt(ARG_TYPE, 1)!!
        // Any value other than 1 maps to MONTHLY, yet the reload and observation below run only
        // for 1 or 2.
        timeTypeEnum =
            if (argType == 1) TimeTypeEnum.DAILY else TimeTypeEnum.MONTHLY

        // Scoped to the activity, not this fragment, so state persists across recreations of this
        // view.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)
        viewModelVolumen =
            ViewModelProvider(requireActivity(), viewModelFactory).get(LorreBexViewModel::class.java)
        viewModelCobertura =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceCoberturasViewModel::class.java)
        viewModelCoberturaDetail =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CoberturaDetailViewModel::class.java)
        if (argType == 1) {
            viewModel.reloadDaily()
            viewModel.observeState(
                viewLifecycleOwner,
                viewModel.dailyResult,
                dailyResultObserver
            )
        } else if (argType == 2) {
            viewModel.reloadMonthly()
            viewModel.observeState(
                viewLifecycleOwner,
                viewModel.monthlyResult,
                monthlyResultObserver
            )
        }

        // viewModelDialog and dialogResultObserver belong to BaseLoadingFragment; the observation
        // is bound to the view lifecycle.
        viewModelDialog?.let { vmd ->
            vmd.observeState(viewLifecycleOwner, vmd.cancelEvents, dialogResultObserver)
        }

        return binding.root
    }

    /**
     * Cancelling the daily dialog clears refreshing so it may open again; cancelling the monthly
     * one clears summaryVisible and calls notifyClose.
     */
    override fun onCustomDialogCancel(tag: String?) {
        if (tag == TAG_DAILY_OLD_DATA) {
            viewModel.refreshing = false
        } else if (tag == TAG_MONTHLY_OLD_DATA) {
            viewModel.summaryVisible = false
            viewModel.notifyClose()
        }
    }

    /**
     * Same flag resets as on cancel, but confirming the monthly dialog calls notifyRefresh instead
     * of notifyClose.
     */
    override fun onCustomDialogConfirm(tag: String?) {
        if (tag == TAG_DAILY_OLD_DATA) {
            viewModel.refreshing = false
        } else if (tag == TAG_MONTHLY_OLD_DATA) {
            viewModel.summaryVisible = false
            viewModel.notifyRefresh()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so viewLifecycleOwner is still available.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Logs a screen name per mode and re-runs checkOldData on every resume, so the old-data banner
     * and dialog logic also applies when returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        if (timeTypeEnum == TimeTypeEnum.MONTHLY)
            AppLogger.logScreenView(requireContext(), "Avance_Mensual")
        else
            AppLogger.logScreenView(requireContext(), "Avance_Diario")
        checkOldData()
    }

    /**
     * Click listeners are bound by function reference; the monthly info container is shown only in
     * monthly mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCoberturaDetail.setOnClickListener(::openCoverageDetail)
        binding.buttonCoberturaManual.setOnClickListener(::openCoverageManualDetail)
        binding.buttonVolumenDetail.setOnClickListener(::openVolumeDetail)
        binding.buttonInfo.setOnClickListener(::showInfoDialog)
        binding.monthlyInfoContainer.visibility =if(timeTypeEnum == TimeTypeEnum.DAILY) View.GONE else View.VISIBLE
    }

}
