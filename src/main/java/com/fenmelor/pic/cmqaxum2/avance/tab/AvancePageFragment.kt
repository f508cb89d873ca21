/*
 * Shows one page of the progress summary, daily or monthly, chosen by the "type" argument.
 * onCreateView resolves the mode, gets four view models shared at activity scope, starts the
 * matching load and observes its result. A Success result is drawn 100 ms later by updateSummary,
 * which fills two ring charts and the volume, coverage and active-focus counts. After each render
 * and on every resume, updateOldDataState decides whether to flag old data and open a warning
 * dialog. The dialog's answers come back through onDialogPositiveResult or onDialogNegativeResult,
 * which clear the shown flags in the shared view model. Buttons set in onViewCreated navigate
 * onward carrying the same mode.
 */
package com.fenmelor.pic.cmqaxum2.avance.tab

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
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
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fenmelor.pic.cmqaxum2.avance.AvanceFragmentDirections
import avance.AvanceGeneralViewModel
import coverage.viewmodel.AvanceCoberturasViewModel as CoberturaViewModel
import app.cobertura.detail.CoberturaDetailViewModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter
import com.fenmelor.pic.ui.base.BaseDaggerFragment
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DialogHelper
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread
import usecase.AvanceGeneralDailyResult
import usecase.AvanceGeneralMonthlyResult
import viewmodel.LorreBexViewModel as AvanceVolumenViewModel

class AvancePageFragment : BaseDaggerFragment() {

    companion object {
        /**
         * Tags passed to DialogHelper when opening the old-data dialogs; onDialogPositiveResult
         * and onDialogNegativeResult match on them to tell which dialog answered.
         */
        private const val TAG_DAILY_OLD_DATA = "TAG_DAILY_OLD_DATA"
        private const val TAG_MONTHLY_OLD_DATA = "TAG_MONTHLY_OLD_DATA"
    }

    /**
     * Set in onCreateView from typeArg before anything else reads it; onViewCreated, onResume,
     * updateSummary and createPieData all depend on it being initialised first.
     */
    private lateinit var timeTypeEnum: TimeTypeEnum

    /**
     * Copied from the last Success result; updateOldDataState does nothing while it is false, so
     * no old-data card or dialog appears before the first load finishes.
     */
    private var dataLoaded = false
    /**
     * Fragment-local guard for the daily dialog; unlike the view model flags, no dialog answer
     * resets it, so this fragment instance opens the daily dialog at most once.
     */
    private var oldDataDialogShown = false

    // 1 = daily, 2 = monthly
    private var typeArg: Int = 1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * All four are fetched through the activity's ViewModelProvider, so the same instances are
     * shared with other fragments of that activity; this is how the dialog flags and dataLoaded
     * updates reach them.
     */
    lateinit var viewModel: AvanceGeneralViewModel
    lateinit var viewModelVolumen: AvanceVolumenViewModel
    lateinit var viewModelCobertura: CoberturaViewModel
    lateinit var viewModelCoberturaDetail: CoberturaDetailViewModel

    /**
     * The first color paints the filled slice and the second the remainder in createPieData; this
     * green pair is also used for monthly charts above 50 percent.
     */
    private val dailyColors = listOf(
        Color.parseColor("#4acb7e"),
        Color.parseColor("#DCF5E5")
    )

    /**
     * Red pair, used only for monthly charts at 50 percent or below.
     */
    private val monthlyColors = listOf(
        Color.parseColor("#EC342D"),
        Color.parseColor("#FED9D6")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_avance_page, container, false)

        // A missing argument falls back to 1. Any value other than 1 gives MONTHLY mode, but the
        // when below starts a load only for 1 or 2, so a value of 3 shows a monthly page with
        // nothing loaded.
        typeArg = arguments?.getInt("type", 1)!!
        timeTypeEnum = if (typeArg == 1) {
            TimeTypeEnum.DAILY
        } else {
            TimeTypeEnum.MONTHLY
        }

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceGeneralViewModel::class.java)
        viewModelVolumen =
            ViewModelProvider(requireActivity(), viewModelFactory).get(AvanceVolumenViewModel::class.java)
        viewModelCobertura =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CoberturaViewModel::class.java)
        viewModelCoberturaDetail =
            ViewModelProvider(requireActivity(), viewModelFactory).get(CoberturaDetailViewModel::class.java)

        // Only the observer for the current mode is registered, so a page never draws the other
        // mode's result.
        when (typeArg) {
            1 -> {
                viewModel.loadAvanceGeneralDaily()

                viewModel.observeState(viewLifecycleOwner, viewModel.avanceGeneralDailyResult, avanceGeneralDailyObserver)

            }

            2 -> {
                viewModel.loadAvanceGeneralMonthly()

                viewModel.observeState(viewLifecycleOwner, viewModel.avanceGeneralMonthlyResult, avanceGeneralMonthlyObserver)

            }
        }

        // Dialog answers delivered through navGraphViewModel go to dialogResultObserver only when
        // that view model is non-null.
        navGraphViewModel?.let {
            it.observe(
                viewLifecycleOwner,
                it.dialogResult,
                dialogResultObserver
            )
        }

        return view
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while viewLifecycleOwner is still the owner the
        // observers were registered with.
        viewModel.unobserveAll(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Logs a screen view per mode, then re-runs the old-data check against the current shared
        // view model state each time the page resumes.
        if (timeTypeEnum == TimeTypeEnum.MONTHLY) {

            AppLogger.logScreenView(requireContext(), "Avance_Mensual")
        } else {
            AppLogger.logScreenView(requireContext(), "Avance_Diario")
        }

        updateOldDataState()
    }

    /**
     * Loading shows the spinner. Success stores the adapter in the shared view model, where the
     * coverage button reads it later, and schedules the render. Other result types are ignored.
     */
    private val avanceGeneralDailyObserver = Observer<AvanceGeneralDailyResult> { result ->
        if (result is AvanceGeneralDailyResult.Loading) {
            showLoading(getString(R.string.loading))
        }

        if (result is AvanceGeneralDailyResult.Success) {
            viewModel.avanceGeneralAdapter = result.adapter
            // The summary update runs 100 ms later on the UI thread. If the fragment has no
            // context or view by then, it is skipped entirely, including hideLoading.
            Handler().postDelayed({
                if (view != null) context?.runOnUiThread {
                    updateSummary(result.adapter)
                    hideLoading()

                    // dataLoaded is set only after the summary is drawn, so the following
                    // updateOldDataState sees the freshly loaded state.
                    dataLoaded = result.dataLoaded

                    updateOldDataState()
                }
            }, 100)
        }
    }

    /**
     * Same flow as the daily observer, with one extra step after drawing.
     */
    private val avanceGeneralMonthlyObserver = Observer<AvanceGeneralMonthlyResult> { result ->
        if (result is AvanceGeneralMonthlyResult.Loading) {
            showLoading(getString(R.string.loading))
        }

        if (result is AvanceGeneralMonthlyResult.Success) {
            viewModel.avanceGeneralAdapter = result.adapter
            Handler().postDelayed({
                if (view != null) context?.runOnUiThread {
                    updateSummary(result.adapter)
                    hideLoading()

                    dataLoaded = result.dataLoaded

                    // Only the monthly result pushes its dataLoaded flag to the three other shared
                    // view models; the daily observer does not.
                    viewModelVolumen.updateDataLoaded(dataLoaded)
                    viewModelCobertura.updateDataLoaded(dataLoaded)
                    viewModelCoberturaDetail.updateDataLoaded(dataLoaded)

                    updateOldDataState()
                }
            }, 100)
        }
    }

    /**
     * Derives both percentages, draws the mode-specific parts, then fills the text fields shared
     * by both modes. The volume percentage truncates: 30.5 HL of 40.0 HL gives 3050 / 40 = 76.25,
     * shown as 76. A zero total yields 0 instead of dividing by zero.
     */
    private fun updateSummary(adapterData: AvanceGeneralAdapter) {
        val percentAdvanceVolumen = if (adapterData.totalVolumen != 0.0) {
            (adapterData.currentVolumen * 100 / adapterData.totalVolumen).toInt()
        } else {
            0
        }

        // Coverage uses integer division, so 7 of 9 gives 700 / 9 = 77. A current count above the
        // total gives more than 100; createPieData caps that for the ring, but the center text
        // still shows it.
        val percentAdvanceCobertura = if (adapterData.totalCobertura != 0) {
            adapterData.currentCobertura * 100 / adapterData.totalCobertura
        } else {
            0
        }

        // Monthly mode shows the volume arrow and subtitle: green up above 50 percent, red down at
        // 50 or below. It also adds route counts to both chart centers.
        if (timeTypeEnum == TimeTypeEnum.MONTHLY) {

            if (percentAdvanceVolumen > 50) {
                requireView().findViewById<ImageView>(R.id.img_arrow_status_volumen)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.arrow_up_green
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_volumen_subtitle)
                    .text = getString(R.string.avance_status_onway)
            } else {
                requireView().findViewById<ImageView>(R.id.img_arrow_status_volumen)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.arrow_down_red
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_volumen_subtitle)
                    .text = getString(R.string.avance_status_alert)
            }

            setupPieChart(requireView().findViewById(R.id.chart_volumen), percentAdvanceVolumen, adapterData.currentRutasVolumen, adapterData.totalRutasVolumen)
            setupPieChart(requireView().findViewById(R.id.chart_cobertura), percentAdvanceCobertura, adapterData.currentRutasCobertura, adapterData.totalRutasCobertura)
        } else {
            // Daily charts pass null route counts, so their centers show only the percentage; the
            // status arrows and the volume subtitle are hidden.
            setupPieChart(requireView().findViewById(R.id.chart_volumen), percentAdvanceVolumen, null, null)
            setupPieChart(requireView().findViewById(R.id.chart_cobertura), percentAdvanceCobertura, null, null)

            requireView().findViewById<ImageView>(R.id.img_arrow_status_volumen).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.img_arrow_status_cobertura).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.txt_volumen_subtitle).visibility =
                View.GONE

            // Manual coverage in daily mode disables the coverage detail button and greys its
            // background with a fixed color, choosing the tint call by API level.
            if (adapterData.coberturasManual) {
                requireView().findViewById<MaterialButton>(R.id.btn_see_more_cobertura).isEnabled =
                    false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requireView().findViewById<MaterialButton>(R.id.btn_see_more_cobertura).background.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.nav_background_top_line_color
                        )
                    )
                } else {
                    ViewCompat.setBackgroundTintList(
                        requireView().findViewById<MaterialButton>(R.id.btn_see_more_cobertura),
                        ColorStateList.valueOf(
                            requireContext().resources.getColor(
                                R.color.nav_background_top_line_color
                            )
                        )
                    )
                }

                requireView().findViewById<TextView>(R.id.txt_cobertura_subtitle)
                    .text = getString(R.string.avance_cobertura_all_no_manual)
            } else {
                // Re-enabling restores the background tint from the button's own tint list,
                // undoing any grey applied by an earlier manual render.
                val btnCobertura = requireView().findViewById<MaterialButton>(R.id.btn_see_more_cobertura)
                btnCobertura.isEnabled = true
                btnCobertura.background.setTintList(btnCobertura.backgroundTintList)
                requireView().findViewById<TextView>(R.id.txt_cobertura_subtitle).visibility =
                    View.GONE
            }
        }

        // Volume text appears in both modes, split across two views, with the total prefixed by a
        // slash.
        requireView().findViewById<TextView>(R.id.txt_current_volumen).text =
            "${formatVolume(adapterData.currentVolumen)} HL"

        requireView().findViewById<TextView>(R.id.txt_total_volumen).text =
            "/${formatVolume(adapterData.totalVolumen)} HL"

        // Runs in both modes when coverage is not manual. In daily mode the coverage arrow and
        // subtitle were hidden above, so only their image and text change, not what is visible.
        if (!adapterData.coberturasManual) {
            if (percentAdvanceCobertura > 50) {
                requireView().findViewById<ImageView>(R.id.img_arrow_status_cobertura)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.arrow_up_green
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_cobertura_subtitle)
                    .text = getString(R.string.avance_status_onway)
            } else {
                requireView().findViewById<ImageView>(R.id.img_arrow_status_cobertura)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.arrow_down_red
                        )
                    )
                requireView().findViewById<TextView>(R.id.txt_cobertura_subtitle)
                    .text = getString(R.string.avance_status_alert)
            }
        }

        // Solo mostrar cobertura en diario si no es manual
        if (timeTypeEnum == TimeTypeEnum.DAILY && adapterData.coberturasManual) {
            // INVISIBLE rather than GONE keeps the space of both coverage count views, so the
            // layout does not shift.
            requireView().findViewById<TextView>(R.id.txt_current_cobertura).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.txt_total_cobertura).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.txt_current_cobertura).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_total_cobertura).visibility = View.VISIBLE
            // The plural string is used for every count other than 1, so 0 also reads as plural;
            // the active focus count below follows the same rule.
            requireView().findViewById<TextView>(R.id.txt_current_cobertura).text =
                "${adapterData.currentCobertura} ${if (adapterData.currentCobertura != 1) getString(R.string.avance_cobertura_plural_title) else getString(R.string.avance_cobertura_title)}"

            requireView().findViewById<TextView>(R.id.txt_total_cobertura).text =
                "/${adapterData.totalCobertura} ${if (adapterData.totalCobertura != 1) getString(R.string.avance_cobertura_plural_title) else getString(R.string.avance_cobertura_title)}"
        }

        requireView().findViewById<TextView>(R.id.txt_focos_activos).text =
            "${adapterData.focosActivos} ${if (adapterData.focosActivos != 1) getString(R.string.actives) else getString(R.string.active)}"
    }

    /**
     * Sets data and center text first, then styles the chart. The thin ring comes from an 85
     * percent hole, touch is off, and invalidate forces a redraw once the animation is set up.
     */
    private fun setupPieChart(pieChart: PieChart, percent: Int, currentRutas: Int?, totalRutas: Int?) {
        pieChart.data = createPieData(percent)
        pieChart.centerText = createCenterText(percent, currentRutas, totalRutas)

        pieChart.apply {
            holeRadius = 85f
            setDrawSliceText(false)
            setNoDataText("")
            setTouchEnabled(false)
            setDrawRoundedSlices(true)
            setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
            description = Description()
            legend.isEnabled = false
            description.isEnabled = false

            animateXY(
                this@AvancePageFragment.resources.getInteger(R.integer.animation_duration),
                this@AvancePageFragment.resources.getInteger(R.integer.animation_duration)
            )
            invalidate()
        }
    }

    private fun createPieData(percent: Int): PieData {
        // Only the upper end is capped: 120 gives a filled slice of 100 and an empty slice of 0.
        val filledPercent = if (percent > 100) 100f else percent.toFloat()
        val emptyPercent = 100f - filledPercent

        val entries = mutableListOf<PieEntry>().apply {
            add(PieEntry(filledPercent, 0f))
            add(PieEntry(emptyPercent, 1f))
        }

        val dataSet = PieDataSet(entries, "").apply {
            // Daily always uses green. Monthly switches to red at 50 percent or below, matching
            // the arrow threshold in updateSummary. Any other mode leaves the data set's default
            // colors.
            when(timeTypeEnum){
                TimeTypeEnum.DAILY -> colors = dailyColors
                TimeTypeEnum.MONTHLY -> {
                    if (filledPercent > 50) {
                        colors = dailyColors
                    } else {
                        colors = monthlyColors
                    }
                }
                else -> {}
            }
        }

        return PieData(dataSet).apply {
            setValueTextSize(12f)
            setValueTextColor(Color.TRANSPARENT) //No queremos mostrar el valueformatter
        }
    }

    /**
     * Builds "76%" or, when both route counts are given, "76%\n(3/5)"; only the percentage gets
     * the large black span.
     */
    private fun createCenterText(
        percent: Int,
        currentRutas: Int?,
        totalRutas: Int?
    ): SpannableString {
        val textBuilder = StringBuilder().apply {
            append("$percent%")
            if (currentRutas != null && totalRutas != null) {
                append("\n($currentRutas/$totalRutas)")
            }
        }
        return SpannableString(textBuilder.toString()).apply {
            // The percentage always starts the text, so the spans run from index 0 to its length
            // (0 to 3 for "76%") at 2.5 times the normal size.
            setSpanColors(this, this.toString(), "$percent%", Color.BLACK, 2.5f)
        }
    }

    /**
     * Precondition: substring must occur in fullText, since indexOf returns -1 otherwise. Both
     * spans cover the same range of the first occurrence and are exclusive at both ends.
     */
    private fun setSpanColors(text: SpannableString, fullText: String, substring: String, color: Int, sizeProportion: Float) {
        val startIndex = fullText.indexOf(substring)
        val endIndex = startIndex + substring.length

        val colorSpan = ForegroundColorSpan(color)
        text.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val sizeSpan = RelativeSizeSpan(sizeProportion)
        text.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun formatVolume(volume: Double): String {
        return NumberUtils.formatDecimal(volume, 2)
    }

    /**
     * Daily: when the view model reports dataType 0, show the old-data card and possibly the daily
     * dialog. Monthly: when dataType is 1, request the monthly dialog on every call; only the view
     * model flag keeps it from repeating.
     */
    private fun updateOldDataState() {
        if (dataLoaded) {
            if (timeTypeEnum == TimeTypeEnum.DAILY && viewModel.dataType == 0) {
                requireView().findViewById<CardView>(R.id.layout_old_data).visibility =
                    View.VISIBLE

                if (!oldDataDialogShown) {
                    oldDataDialogShown = true
                    showOldDataDialog(true)
                }
            } else if (timeTypeEnum == TimeTypeEnum.MONTHLY && viewModel.dataType == 1) {
                showOldDataDialog(false)
            }
        }
    }

    /**
     * Each branch sets its view model flag before showing. A second call does nothing until a
     * dialog answer clears the flag, even when it comes from another page sharing the view model.
     */
    private fun showOldDataDialog(goToDailyPage: Boolean) {
        if (goToDailyPage) {
            if (!viewModel.dailyOldDataDialogShown) {
                viewModel.dailyOldDataDialogShown = true

                val title = getString(R.string.dialog_daily_resume_old_data_title)
                val message = getString(R.string.dialog_daily_resume_old_data_message)

                DialogHelper.showAlertDialog(
                    this,
                    title,
                    message,
                    TAG_DAILY_OLD_DATA,
                    R.drawable.ic_dialog_warning
                )
            }
        } else {
            if (!viewModel.monthlyOldDataDialogShown) {
                viewModel.monthlyOldDataDialogShown = true

                val title = getString(R.string.monthly_avance_old_data_title)
                val message = getString(R.string.monthly_avance_old_data_message)
                val cancelText = getString(R.string.monthly_avance_old_data_close)
                val okText = getString(R.string.monthly_avance_old_data_go_to_daily)

                // The monthly dialog offers a close button and a go-to-daily button; its tag
                // routes the answer to the callbacks below.
                DialogHelper.showConfirmationDialog(
                    this,
                    title,
                    message,
                    cancelText,
                    okText,
                    R.drawable.ic_dialog_warning,
                    false,
                    TAG_MONTHLY_OLD_DATA
                )
            }
        }
    }

    /**
     * Listeners are attached once per view and read timeTypeEnum only when clicked; onCreateView
     * has set it by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.btn_see_more_volumen).setOnClickListener {
            DialogHelper.navigate(this, AvanceFragmentDirections.actionAvanceFragmentToLorreBex().setTimeType(timeTypeEnum))
        }

        // Coverage navigation reads the adapter stored by the last Success result, falling back to
        // false when no result has arrived yet.
        requireView().findViewById<MaterialButton>(R.id.btn_see_more_cobertura).setOnClickListener {
            DialogHelper.navigate(
                this,
                AvanceFragmentDirections.actionAvanceFragmentToAvanceCobertura().setTimeType(timeTypeEnum)
                    .setCoberturasManual(viewModel.avanceGeneralAdapter?.coberturasManual ?: false)
            )
        }

        requireView().findViewById<MaterialButton>(R.id.btn_see_more_focos).setOnClickListener {
            DialogHelper.navigate(this, AvanceFragmentDirections.actionAvanceFragmentToAvanceFocos().setTimeType(timeTypeEnum))
        }

        requireView().findViewById<ImageView>(R.id.img_info).setOnClickListener {
            val message: String
            val title = getString(R.string.dialog_avance_general_info_title)

            if (timeTypeEnum == TimeTypeEnum.DAILY) {
                message = getString(R.string.dialog_avance_general_info_daily_message)

            } else {
                message = getString(R.string.dialog_avance_general_info_monthly_message)
            }

            // Opens a mode-specific explanation dialog whose text is aligned with Gravity.START.
            DialogHelper.showInfoDialog(this, title, Gravity.START, message, "", R.drawable.ic_dialog_information)

        }

        // The header subtitle is shown only in monthly mode.
        requireView().findViewById<TextView>(R.id.txt_header_subtitle).visibility =
            if (timeTypeEnum == TimeTypeEnum.DAILY) View.GONE else View.VISIBLE
    }

    /**
     * Either answer clears the matching view model flag so the dialog can appear again later;
     * closing the monthly dialog also calls dismissMonthlyOldData.
     */
    override fun onDialogNegativeResult(tag: String) {
        when (tag) {
            TAG_DAILY_OLD_DATA -> {
                viewModel.dailyOldDataDialogShown = false
            }

            TAG_MONTHLY_OLD_DATA -> {
                viewModel.monthlyOldDataDialogShown = false
                viewModel.dismissMonthlyOldData()
            }
        }
    }

    /**
     * A positive monthly answer calls showDailyAvance instead of dismissing. A positive daily
     * answer only clears the flag, since that dialog is a plain alert.
     */
    override fun onDialogPositiveResult(tag: String) {
        when (tag) {
            TAG_DAILY_OLD_DATA -> {
                viewModel.dailyOldDataDialogShown = false
            }

            TAG_MONTHLY_OLD_DATA -> {
                viewModel.monthlyOldDataDialogShown = false
                viewModel.showDailyAvance()
            }
        }
    }
}
