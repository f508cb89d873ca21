/*
 * Shows one section of pie charts, daily or monthly, chosen by the "type" argument, using data
 * from a BeesViewModel shared at activity scope. onCreateView reads the section, registers the
 * observer fields for that section's state streams, starts the load and hides the views of the
 * other section. Each emitted state goes through an on*Changed handler to handle*Result or
 * onCccResult, which drops states of the other section and passes an adapter to a show* method.
 * That method builds BeesDataAdapter rows for a populate* method, which fills a PieChart through
 * createPieData, a center-text builder and styleChart, then writes the label and value views. Info
 * buttons open dialogs, link views navigate onward, and onDestroyView removes the observers.
 */
package app.bees.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.bees.BeesFragmentDirections
import app.bees.BeesViewModel
import app.bees2.BeesDataAdapter
import app.binding.FragmentBeesBinding3
import androidx.core.content.res.ResourcesCompat
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.bees.BeesDigitalizationState
import com.fenmelor.pic.domain.bees.BeesFacturacionState
import com.fenmelor.pic.domain.bees.BeesMonthResult
import com.fenmelor.pic.domain.bees.adapter.BeesCCCBEESAdapter
import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationDailyAdapter
import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationMonthlyAdapter
import com.fenmelor.pic.domain.bees.adapter.BeesFacturacionAdapter
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.enums.BeesSectionType
import com.fenmelor.pic.util.navigate
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showTitledDialog
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import javax.inject.Inject

/**
 * Holds the section type, view model and binding as lateinit fields, so every method below needs
 * onCreateView to have run first.
 */
class BeesFragment2: BaseLoadingFragment() {

    /**
     * Injected before onCreateView runs; it builds the BeesViewModel there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained from the activity's ViewModelProvider, so fragments under the same activity get the
     * same instance and the same state streams.
     */
    lateinit var viewModel: BeesViewModel
    /**
     * Read from the "type" argument; it decides which streams are observed, which views are shown,
     * which states are drawn and what is logged and passed on navigation.
     */
    lateinit var beesSectionType: BeesSectionType
    lateinit var binding: FragmentBeesBinding3

    /**
     * The observers are kept as fields so the instances registered in onCreateView are fixed for
     * the fragment's life.
     */
    private val digitalizationObserver = Observer<BeesDigitalizationState> { onDigitalizationChanged(it) }
    private val facturacionObserver = Observer<BeesFacturacionState> { onFacturacionChanged(it) }
    private val digitalizationMonthlyObserver = Observer<BeesDigitalizationState> { onDigitalizationMonthlyChanged(it) }
    private val facturacionMonthlyObserver = Observer<BeesFacturacionState> { onFacturacionMonthlyChanged(it) }
    private val cccObserver = Observer<BeesMonthResult> { onCccChanged(it) }

    /**
     * The daily and monthly handlers for each kind of state share one result method, which checks
     * the section type itself.
     */
    private fun onDigitalizationChanged(state: BeesDigitalizationState) = handleDigitalizationResult(state)
    private fun onDigitalizationMonthlyChanged(state: BeesDigitalizationState) = handleDigitalizationResult(state)
    private fun onFacturacionChanged(state: BeesFacturacionState) = handleFacturacionResult(state)
    private fun onFacturacionMonthlyChanged(state: BeesFacturacionState) = handleFacturacionResult(state)

    private fun onCccChanged(result: BeesMonthResult) = onCccResult(result)

    companion object {
        // Holds the simple class name, "BeesFragment2".
        val TAG: String = BeesFragment2::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The "type" argument is required: if it is absent or not a BeesSectionType, the !! or the
        // cast throws and the view is never built.
        beesSectionType = (this.arguments?.getSerializable("type") as BeesSectionType?)!!
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(BeesViewModel::class.java)
        binding = FragmentBeesBinding3.inflate(inflater, container, false)

        // Only the current section's streams are observed: DAILY watches two, MONTH watches three,
        // including the one whose results go to onCccResult. Each registration comes before the
        // load call, so the observers are in place when loading starts.
        when (beesSectionType) {
            BeesSectionType.DAILY -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.dailyDigitalizationState, digitalizationObserver)
                viewModel.observeState(viewLifecycleOwner, viewModel.dailyFacturacionState, facturacionObserver)
                viewModel.loadDailyDigitalization()
            }
            BeesSectionType.MONTH -> {
                viewModel.observeState(viewLifecycleOwner, viewModel.monthlyDigitalizationState, digitalizationMonthlyObserver)
                viewModel.observeState(viewLifecycleOwner, viewModel.monthlyFacturacionState, facturacionMonthlyObserver)
                viewModel.observeState(viewLifecycleOwner, viewModel.cccBeesState, cccObserver)
                viewModel.loadMonthlyData()
            }
        }

        // Views for the other section are set to GONE. In DAILY the daily title text is also set
        // and the daily-only views are made visible.
        if (beesSectionType == BeesSectionType.DAILY) {
            binding.digitalizationTitle.text = getString(R.string.bees_digitalization_daily_title)
            binding.monthlyOnlyFirstView.visibility = View.GONE
            binding.monthlyOnlySecondView.visibility = View.GONE
            binding.monthlyOnlyThirdView.visibility = View.GONE
            binding.dailyOnlyFirstView.visibility = View.VISIBLE
            binding.dailyOnlySecondView.visibility = View.VISIBLE
        } else {
            binding.dailyOnlyFirstView.visibility = View.GONE
            binding.dailyOnlySecondView.visibility = View.GONE
        }

        binding.digitalizationInfoButton.setOnClickListener { onDigitalizationInfoClick(it) }
        binding.facturacionInfoButton.setOnClickListener { onFacturacionInfoClick(it) }
        binding.cccBeesMonthlyInfoButton.setOnClickListener { onCccMonthlyInfoClick(it) }
        binding.cccBeesClientsRouteInfoButton.setOnClickListener { onCccRouteInfoClick(it) }
        binding.cccBeesDailyInfoButton.setOnClickListener { onCccInfoClick(it) }
        // The four link views get click handlers only when the view model reports other data;
        // otherwise they are hidden, so they cannot be clicked.
        if (viewModel.hasOtherData()) {
            binding.pdvsLink.setOnClickListener { openPdvs(it) }
            binding.pdvsType3Link.setOnClickListener { openPdvsType3(it) }
            binding.pdvsType1Link.setOnClickListener { openPdvsType1(it) }
            binding.pdvsType2Link.setOnClickListener { openPdvsType2(it) }
        } else {
            binding.pdvsLink.visibility = View.GONE
            binding.pdvsType3Link.visibility = View.GONE
            binding.pdvsType1Link.visibility = View.GONE
            binding.pdvsType2Link.visibility = View.GONE
        }

        // Returns the inflated root. Charts are filled later, when the observers receive states.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view each time the fragment resumes, naming "Bees_Diario" for DAILY and
        // "Bees_Mensual" for any other section.
        if (beesSectionType == BeesSectionType.DAILY) {
            AppLogger.logScreenView(requireContext(), "Bees_Diario")
        } else {
            AppLogger.logScreenView(requireContext(), "Bees_Mensual")
        }
    }

    /**
     * A state type that does not match the current section is ignored. For example, a monthly
     * state arriving while beesSectionType is DAILY draws nothing.
     */
    private fun handleDigitalizationResult(state: BeesDigitalizationState) {
        when (state) {
            is BeesDigitalizationState.BeesDigitalizationDailyState ->
                if (beesSectionType == BeesSectionType.DAILY)
                    showDailyDigitalizationCharts(state.routeAdapter, state.digitalizationAdapter)

            is BeesDigitalizationState.BeesDigitalizationMonthlyState ->
                if (beesSectionType == BeesSectionType.MONTH)
                    showMonthlyDigitalizationChart(state.adapter)
        }
    }

    /**
     * Both daily and monthly facturacion states draw into chart2, but each is drawn only when its
     * type matches the current section.
     */
    private fun handleFacturacionResult(state: BeesFacturacionState) {
        when (state) {
            is BeesFacturacionState.BeesFacturacionDailyState ->
                if (beesSectionType == BeesSectionType.DAILY) showDailyFacturacionChart(state.adapter)

            is BeesFacturacionState.BeesFacturacionMonthlyState ->
                if (beesSectionType == BeesSectionType.MONTH) showMonthlyFacturacionChart(state.adapter)
        }
    }

    /**
     * Only a CCCBeesMonthResult draws chart3. Any other BeesMonthResult is ignored.
     */
    private fun onCccResult(result: BeesMonthResult) {
        if (result is BeesMonthResult.CCCBeesMonthResult) {
            showCccChart(result.beesCCCBEESAdapter)
        }
    }

    /**
     * Draws chart4 from routeAdapter counts and percents. It draws chart5 from
     * digitalizationAdapter counts with fixed percents of 100.0 and 0.0, so chart5 always shows
     * one full slice while its center text shows the count.
     */
    private fun showDailyDigitalizationCharts(
        routeAdapter: BeesDigitalizationDailyAdapter,
        digitalizationAdapter: BeesDigitalizationDailyAdapter
    ) {
        populateDailyRouteChart(binding.chart4, listOf(
            BeesDataAdapter(getString(R.string.bees_daily_rutadeldia_chart_first_dot), routeAdapter.bees, routeAdapter.beesPercent),
            BeesDataAdapter(getString(R.string.bees_daily_rutadeldia_chart_second_dot), routeAdapter.other, routeAdapter.otherPercent)
        ))
        populateDailyCccChart(binding.chart5, listOf(
            BeesDataAdapter(getString(R.string.bees_daily_digitalizacion_chart_first_dot), digitalizationAdapter.bees, 100.0),
            BeesDataAdapter(getString(R.string.bees_daily_digitalizacion_chart_second_dot), digitalizationAdapter.other, 0.0)
        ))
    }

    /**
     * Builds three rows (digitized, hybrid, not digitized), so populateDigitalizationChart shows
     * the third label and value.
     */
    private fun showMonthlyDigitalizationChart(adapter: BeesDigitalizationMonthlyAdapter) {
        populateDigitalizationChart(binding.chart, listOf(
            BeesDataAdapter(getString(R.string.bees_monthly_digitalizacion_chart_first_dot), adapter.digitized, adapter.digitizedPercent),
            BeesDataAdapter(getString(R.string.bees_monthly_digitalizacion_chart_second_dot), adapter.hybrid, adapter.hybridPercent),
            BeesDataAdapter(getString(R.string.bees_monthly_digitalizacion_chart_third_dot), adapter.notDigitized, adapter.notDigitizedPercent)
        ))
    }

    /**
     * Both value and percent of each row come from the adapter's percent fields, so the text and
     * the slice sizes agree. For example, beesPercent 62.0 gives "62%" and a slice weight of 62.
     */
    private fun showDailyFacturacionChart(adapter: BeesFacturacionAdapter) {
        populateFacturacionChart(binding.chart2, listOf(
            BeesDataAdapter(getString(R.string.bees_monthly_facturacion_chart_first_dot), adapter.beesPercent, adapter.beesPercent),
            BeesDataAdapter(getString(R.string.bees_monthly_facturacion_chart_second_dot), adapter.otherSourcesPercent, adapter.otherSourcesPercent)
        ))
    }

    /**
     * Draws into the same chart2 and text views as the daily facturacion method, with the same row
     * layout.
     */
    private fun showMonthlyFacturacionChart(adapter: BeesFacturacionAdapter) {
        populateFacturacionChart(binding.chart2, listOf(
            BeesDataAdapter(getString(R.string.bees_monthly_facturacion_chart_first_dot), adapter.beesPercent, adapter.beesPercent),
            BeesDataAdapter(getString(R.string.bees_monthly_facturacion_chart_second_dot), adapter.otherSourcesPercent, adapter.otherSourcesPercent)
        ))
    }

    /**
     * The first row is the one with cccBEESQuantity. Its percent becomes the large number in
     * chart3's center.
     */
    private fun showCccChart(adapter: BeesCCCBEESAdapter) {
        populateCccChart(binding.chart3, listOf(
            BeesDataAdapter(getString(R.string.bees_ccc_bees_chart_first_dot), adapter.cccBEESQuantity, adapter.cccBEESPercent),
            BeesDataAdapter(getString(R.string.bees_ccc_bees_chart_second_dot), adapter.withOutBEESQuantity, adapter.withOutBEESPercent)
        ))
    }

    /**
     * Expects at least two rows, since it reads data[0] and data[1] without a size check. The
     * center shows the first row's percent, as given by NumberUtils.round with 0 and then toInt.
     */
    private fun populateDailyRouteChart(chart: PieChart, data: List<BeesDataAdapter>) {
        val rutaDelDiaColors = listOf(
            ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
            ColorUtil.getColor(requireContext(), R.color.bees_ccc)
        )
        val subtitle = getString(R.string.bees_daily_digitalizacion_chart_center)
        chart.data = createPieData(data, rutaDelDiaColors)
        chart.centerText = buildPercentCenterText(NumberUtils.round(data[0].percent, 0).toInt(), subtitle)
        styleChart(chart)
        binding.routeFirstLabel.text = data[0].name
        // The word is chosen from the truncated count. A value of 1.0 gives "1 CLIENTE\n(40%)",
        // while 3.0 gives "3 CLIENTES\n(60%)". A value of 1.9 also truncates to 1, so it gets the
        // singular word.
        if (data[0].value.toInt() != 1)
            binding.routeFirstValue.text = "${data[0].value.toInt()} CLIENTES\n(${NumberUtils.round(data[0].percent, 0).toInt()}%)"
        else
            binding.routeFirstValue.text = "${data[0].value.toInt()} CLIENTE\n(${NumberUtils.round(data[0].percent, 0).toInt()}%)"
        binding.routeSecondLabel.text = data[1].name
        if (data[1].value.toInt() != 1)
            binding.routeSecondValue.text = "${data[1].value.toInt()} CLIENTES\n(${NumberUtils.round(data[1].percent, 0).toInt()}%)"
        else
            binding.routeSecondValue.text = "${data[1].value.toInt()} CLIENTE\n(${NumberUtils.round(data[1].percent, 0).toInt()}%)"

        if (beesSectionType == BeesSectionType.DAILY)
            binding.routeDotImage.setImageResource(R.drawable.circle_bees_light_blue)
    }

    /**
     * Shows only percents, with no client counts. The center and the first value both come from
     * data[0].percent, so a row at 62.0 appears as "62%" in both.
     */
    private fun populateFacturacionChart(chart: PieChart, data: List<BeesDataAdapter>) {
        val facturacionColors = listOf(
            ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
            ColorUtil.getColor(requireContext(), R.color.bees_ccc)
        )
        chart.data = createPieData(data, facturacionColors)
        chart.centerText = buildPercentCenterText(NumberUtils.round(data[0].percent, 0).toInt(), getString(R.string.bees_monthly_facturacion_chart_center))
        styleChart(chart)
        binding.facturacionFirstLabel.text = data[0].name
        binding.facturacionFirstValue.text = "${NumberUtils.round(data[0].percent, 0).toInt()}%"
        binding.facturacionSecondLabel.text = data[1].name
        binding.facturacionSecondValue.text = "${NumberUtils.round(data[1].percent, 0).toInt()}%"
    }

    /**
     * Always uses the plural word, even when the count is 1. Like the other populate methods, it
     * reads data[0] and data[1] without a size check.
     */
    private fun populateCccChart(chart: PieChart, data: List<BeesDataAdapter>) {
        val cccColors = listOf(
            ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
            ColorUtil.getColor(requireContext(), R.color.bees_ccc)
        )
        chart.data = createPieData(data, cccColors)
        chart.centerText = buildPercentCenterText(NumberUtils.round(data[0].percent, 0).toInt(), getString(R.string.bees_ccc_bees_chart_center))
        styleChart(chart)
        binding.cccBeesFirstLabel.text = data[0].name
        binding.cccBeesFirstValue.text = "${data[0].value.toInt()} CLIENTES\n(${NumberUtils.round(data[0].percent, 0).toInt()}%)"
        binding.cccBeesSecondLabel.text = data[1].name
        binding.cccBeesSecondValue.text = "${data[1].value.toInt()} CLIENTES\n(${NumberUtils.round(data[1].percent, 0).toInt()}%)"
    }

    /**
     * Unlike the other charts, the center shows data[0].value as a plain number from
     * buildCenterText, with no percent sign. No label or value text views are written here.
     */
    private fun populateDailyCccChart(chart: PieChart, data: List<BeesDataAdapter>) {
        val cccColors = listOf(
            ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
            ColorUtil.getColor(requireContext(), R.color.bees_ccc)
        )
        chart.data = createPieData(data, cccColors)
        chart.centerText = buildCenterText(NumberUtils.round(data[0].value, 0).toInt(), getString(R.string.bees_daily_ccc_bees_chart_center))
        styleChart(chart)
    }

    /**
     * The colors and subtitle depend on the section type, and colors is used by index against the
     * rows. With MONTH there are three colors for the three rows. If both checks failed, the list
     * and subtitle would stay empty.
     */
    private fun populateDigitalizationChart(chart: PieChart, data: List<BeesDataAdapter>) {
        var subtitle = ""
        var colors = listOf<Int>()
        if (beesSectionType == BeesSectionType.DAILY) {
            colors = listOf(ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
                            ColorUtil.getColor(requireContext(), R.color.bees_ccc))
            subtitle = getString(R.string.bees_daily_digitalizacion_chart_center)
        }
        if (beesSectionType == BeesSectionType.MONTH) {
            colors = listOf(ColorUtil.getColor(requireContext(), R.color.bees_digitalizados),
                            ColorUtil.getColor(requireContext(), R.color.bees_hibridos),
                            ColorUtil.getColor(requireContext(), R.color.bees_ccc))
            subtitle = getString(R.string.bees_monthly_digitalizacion_chart_center)
        }
        chart.data = createPieData(data, colors)
        chart.centerText = buildPercentCenterText(NumberUtils.round(data[0].percent, 0).toInt(), subtitle)
        styleChart(chart)
        binding.digitalizationFirstLabel.text = data[0].name
        binding.digitalizationFirstValue.text = "${data[0].value.toInt()} CLIENTES\n(${NumberUtils.round(data[0].percent, 0).toInt()}%)"
        binding.digitalizationSecondLabel.text = data[1].name
        binding.digitalizationSecondValue.text = "${data[1].value.toInt()} CLIENTES\n(${NumberUtils.round(data[1].percent, 0).toInt()}%)"
        if (beesSectionType == BeesSectionType.DAILY)
            binding.digitalizationDotImage.setImageResource(R.drawable.circle_bees_light_blue)
        // A third row fills the third label and value. With only two rows, the third dot, label
        // and value are hidden instead.
        if (data.size > 2) {
            binding.digitalizationThirdLabel.text = data[2].name
            binding.digitalizationThirdValue.text = "${data[2].value.toInt()} CLIENTES\n(${NumberUtils.round(data[2].percent, 0).toInt()}%)"
        } else {
            binding.digitalizationThirdDot.visibility = View.GONE
            binding.digitalizationThirdLabel.visibility = View.GONE
            binding.digitalizationThirdValue.visibility = View.GONE
        }
    }

    /**
     * Slice weights are each row's percent, not its value. The second PieEntry argument, the index
     * as a float, is attached as the entry's data.
     */
    private fun createPieData(data: List<BeesDataAdapter>, colors: List<Int>): PieData {
        val values = ArrayList<PieEntry>()
        data.forEachIndexed { index, beesData ->
            values.add(PieEntry(beesData.percent.toFloat(), index.toFloat()))
        }
        val pieDataSet: PieDataSet
        // When every percent is 0, or the list is empty (all returns true on an empty list), the
        // entries are replaced by one 100 slice in the empty-values color. The chart then shows a
        // full ring instead of nothing.
        if (isAllZero(values)) {
            values.clear()
            values.add(PieEntry(100.00f, 0))
            pieDataSet = PieDataSet(values, "")
            pieDataSet.colors = listOf(ColorUtil.getColor(requireContext(), R.color.chart_color_empty_values))
        } else {
            pieDataSet = PieDataSet(values, "")
            pieDataSet.colors = colors
        }
        val pieData = PieData(pieDataSet)
        pieData.setValueTextSize(12f)
        // Value text size and color are set here, but color int 0 is fully transparent, so slice
        // values do not show. Slice text is also turned off in styleChart.
        pieData.setValueTextColor(0)
        return pieData
    }

    /**
     * Called after chart.data is set, because it ends with an animation and invalidate that redraw
     * the chart with the new data and center text.
     */
    private fun styleChart(chart: PieChart) {
        chart.setCenterTextSize(15f)
        chart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
        // holeRadius is a percent of the chart radius, so 85 leaves a thin ring around a large
        // center for the text.
        chart.holeRadius = 85f
        chart.setDrawSliceText(false)
        chart.setNoDataText("")
        chart.isTouchEnabled = false
        chart.setDrawRoundedSlices(true)
        chart.description = Description()
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.animateXY(resources.getInteger(R.integer.animation_duration), resources.getInteger(R.integer.animation_duration))
        chart.invalidate()
    }

    /**
     * With centerValue 7 and legend "L", the text is "7\nL". The "7" is spanned at 2.5x size and
     * "L" at 1.1x, both black.
     */
    private fun buildCenterText(centerValue: Int, centerLegend: String): SpannableString {
        return SpannableString(centerValue.toString() + "\n$centerLegend").also {
            applyColorAndSize(it, it.toString(), centerValue.toString(), Color.BLACK, 2.5f)
            applyColorAndSize(it, it.toString(), centerLegend, Color.BLACK, 1.1f)
        }
    }

    /**
     * With centerValue 62, the text is "62%\nsubtitle". Only "62%", at indexes 0 to 3, is enlarged
     * 2x and colored black; the subtitle keeps the chart's center text style.
     */
    private fun buildPercentCenterText(centerValue: Int, centerLegend: String): SpannableString {
        return SpannableString("$centerValue%\n$centerLegend").also {
            applyColorAndSize(it, it.toString(), "$centerValue%", Color.BLACK, 2.0f)
        }
    }

    /**
     * Spans the first occurrence of segment in fullText, using exclusive bounds on both ends. Both
     * callers pass the spannable's own text, so the positions line up.
     */
    private fun applyColorAndSize(spannableString: SpannableString, fullText: String, segment: String, color: Int, sizeProportion: Float) {
        val start = fullText.indexOf(segment)
        val end = start + segment.length
        spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(sizeProportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The title and message are chosen by section type, and the dialog uses START gravity. The
     * when covers both section values, so it needs no else branch.
     */
    fun onDigitalizationInfoClick(view: View) {
        val (title, message) = when (beesSectionType) {
            BeesSectionType.DAILY -> getString(R.string.bees_daily_info_digitalization_title) to getString(R.string.bees_daily_info_digitalization_message)
            BeesSectionType.MONTH -> getString(R.string.bees_monthly_info_digitalization_title) to getString(R.string.bees_monthly_info_digitalization_message)
        }
        showTitledDialog(title, Gravity.START, message, "", R.drawable.ic_dialog_information)
    }

    /**
     * Same choice by section as the digitalization info, but the dialog uses CENTER gravity.
     */
    fun onFacturacionInfoClick(view: View) {
        val (title, message) = when (beesSectionType) {
            BeesSectionType.DAILY -> getString(R.string.bees_daily_info_facturacion_title) to getString(R.string.bees_daily_info_facturacion_message)
            BeesSectionType.MONTH -> getString(R.string.bees_monthly_info_facturacion_title) to getString(R.string.bees_monthly_info_facturacion_message)
        }
        showTitledDialog(title, Gravity.CENTER, message, "", R.drawable.ic_dialog_information)
    }

    fun onCccMonthlyInfoClick(view: View) {
        val title = getString(R.string.bees_monthly_info_ccc_bees_title)
        val message = getString(R.string.bees_monthly_info_ccc_bees_message)
        showTitledDialog(title, Gravity.START, message, "", R.drawable.ic_dialog_information)
    }

    /**
     * Uses showMessageDialog, which takes no gravity argument, unlike the monthly info handlers.
     */
    fun onCccRouteInfoClick(view: View) {
        val title = getString(R.string.bees_daily_info_ccc_bees_clientsroute_title)
        val message = getString(R.string.bees_daily_info_ccc_bees_clientsroute_message)
        showMessageDialog(title, message, "", R.drawable.ic_dialog_information)
    }

    fun onCccInfoClick(view: View) {
        val title = getString(R.string.bees_daily_info_ccc_bees_title)
        val message = getString(R.string.bees_daily_info_ccc_bees_message)
        showMessageDialog(title, message, "", R.drawable.ic_dialog_information)
    }

    /**
     * Each link passes the current section type and a fixed number to actionBeesToPdvs. This one
     * passes 1, the same number as openPdvsType1.
     */
    fun openPdvs(view: View) {
        navigate(BeesFragmentDirections.actionBeesToPdvs(beesSectionType, 1))
    }

    fun openPdvsType3(view: View) {
        navigate(BeesFragmentDirections.actionBeesToPdvs(beesSectionType, 3))
    }

    fun openPdvsType1(view: View) {
        navigate(BeesFragmentDirections.actionBeesToPdvs(beesSectionType, 1))
    }

    fun openPdvsType2(view: View) {
        navigate(BeesFragmentDirections.actionBeesToPdvs(beesSectionType, 2))
    }

    /**
     * Compares each entry's float value exactly to 0.0f and returns true for an empty list.
     */
    fun isAllZero(values: ArrayList<PieEntry>): Boolean = values.all { it.value == 0.0f }

    /**
     * Observers are removed through viewLifecycleOwner before super.onDestroyView. The fragment
     * registers fresh ones the next time onCreateView runs.
     */
    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }
}
