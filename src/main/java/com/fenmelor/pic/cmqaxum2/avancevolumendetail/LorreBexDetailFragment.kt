/*
 * Shows a detail screen for one item passed in the fragment arguments: its name, trend, real,
 * target and two average figures, two ring charts comparing trend and real against the target, and
 * a list of the item's sources. onCreateView reads the arguments, gets an activity-scoped view
 * model and inflates the binding. onViewCreated then fills the text fields, builds both charts
 * through setupChart, and attaches the source list adapter. setupChart relies on buildPieData and,
 * for the inner ring only, on buildCenterText. The mode argument picks the unit format of the
 * three main values.
 */
package com.fenmelor.pic.cmqaxum2.avancevolumendetail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.SpacingItemDecoration
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.showMessageDialog
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import adapters.AvanceVolumenDetailAdapter
import app.base.BaseLoadingFragment
import app.listeners2.ColorUtil
import app.binding.FragmentLorreBexDetailBinding
import androidx.core.content.res.ResourcesCompat
import app.session.SessionActivity
import app.zenterex.base.ZenteRexBaseFragment
import javax.inject.Inject

class LorreBexDetailFragment : BaseLoadingFragment() {

    companion object {
        const val TAG = "LorreBexDetail"
    }

    /**
     * Set only from the fragment arguments in onCreateView; onViewCreated, the chart values and
     * showInfoDialog all read it afterwards.
     */
    private lateinit var lorreBexItem: LorreBexAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModelVolumenDetail: ZenteRexBaseFragment

    private var hostActivity : SessionActivity? = null

    /**
     * Stays 1 when no arguments are given; 1 formats values with an HL suffix, any other value
     * with a leading dollar sign.
     */
    private var mode: Int = 1

    lateinit var binding : FragmentLorreBexDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // using the same factory get this same instance.
        viewModelVolumenDetail = ViewModelProvider(requireActivity(), viewModelFactory).get(ZenteRexBaseFragment::class.java)
        arguments?.let {
            // onViewCreated reads lorreBexItem, so the fragment must be opened with these
            // arguments or the lateinit access throws.
            lorreBexItem = LorreBexDetailArgs.fromBundle(it).item
            mode = LorreBexDetailArgs.fromBundle(it).mode
        }
        // The nullable cast lets a null activity through, but a non-null activity of another type
        // throws ClassCastException.
        hostActivity = activity as SessionActivity?
        binding = FragmentLorreBexDetailBinding.inflate(inflater,container, false)
        binding.viewModel = viewModelVolumenDetail

        return binding.root
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while viewLifecycleOwner can still be read.
        viewModelVolumenDetail.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Avance_Volumen_Detail")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the header view's animation.
        binding.animationView.animate().start()
        // Exact, case-sensitive match: only an item named exactly GENERAL hides its name and both
        // average rows.
        if (lorreBexItem.name == "GENERAL") {
            binding.tvName.visibility = View.GONE
            binding.tvMediaRealLabel.visibility = View.GONE
            binding.tvMediaReal.visibility = View.GONE
            binding.tvMediaNecesariaLabel.visibility = View.GONE
            binding.tvMediaNecesaria.visibility = View.GONE
        }

        binding.tvName.text = lorreBexItem.name
        if (mode == 1) {
            binding.tvTendencia.text = "${StringUtils.format(lorreBexItem.tendencia)} HL"
            binding.tvReal.text = "${StringUtils.format(lorreBexItem.real)} HL"
            binding.tvTarget.text = "${StringUtils.format(lorreBexItem.target)} HL"
        } else {
            // The first $ is a literal character placed before the template, giving a
            // dollar-prefixed value.
            binding.tvTendencia.text = "$${StringUtils.format(lorreBexItem.tendencia)}"
            binding.tvReal.text = "$${StringUtils.format(lorreBexItem.real)}"
            binding.tvTarget.text = "$${StringUtils.format(lorreBexItem.target)}"
        }

        binding.tvMediaReal.text = StringUtils.format(lorreBexItem.mediaReal)
        binding.tvMediaNecesaria.text = StringUtils.format(lorreBexItem.mediaNecesaria)

        binding.btnInfo.setOnClickListener {showInfoDialog(it)}

        // Percentages of the target reached by the trend (inner ring) and by the real value (outer ring)
        context?.run {
            // A target of zero or below yields 0% instead of dividing by it; tendencia 45 with
            // target 60 gives 45*100/60 = 75, and toInt drops any fraction.
            setupChart(this, true, binding.mChartInner, (if (lorreBexItem.target > 0.0) lorreBexItem.tendencia * 100 / lorreBexItem.target else 0.0).toInt())
            setupChart(this, false, binding.mChartOuter, (if (lorreBexItem.target > 0.0) lorreBexItem.real * 100 / lorreBexItem.target else 0.0).toInt())
        }

        binding.rvSources.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(this@LorreBexDetailFragment.context)
            addItemDecoration(SpacingItemDecoration(20))
            val detailAdapter = AvanceVolumenDetailAdapter(lorreBexItem.sources)
            adapter = detailAdapter
            detailAdapter.notifyDataSetChanged()
        }
    }

    private fun showInfoDialog(view: View) {
        // Unlike the check in onViewCreated, this comparison ignores case, so any casing of
        // general selects the general message.
        val message = if(lorreBexItem.name.equals("general", ignoreCase = true))
            getString(R.string.dialog_avance_volumen_detail_info_message_general)
        else
            getString(R.string.dialog_avance_volumen_detail_info_message,lorreBexItem.name)
        val title = getString(R.string.dialog_avance_volumen_detail_info_title)
        showMessageDialog(this,title,message,"",R.drawable.ic_dialog_information)
    }


    /**
     * Only the inner chart gets center text; its hole radius of 85 against 90 for the outer chart
     * makes the inner ring the thicker one. Touch, legend, description and slice labels are turned
     * off, both axes animate for the duration read from resources, and invalidate redraws.
     */
    fun setupChart(context: Context, isInner: Boolean, chart: PieChart, value: Int) {
        chart.data = buildPieData(context, isInner, value)

        if (isInner) {
            chart.setCenterText(buildCenterText(value))
            chart.setCenterTextSize(21f)
            chart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
        }

        if (isInner) {
            chart.holeRadius = 85f
        } else {
            chart.holeRadius = 90f
        }

        chart.setDrawSliceText(false)
        chart.setNoDataText("")
        chart.setTouchEnabled(false)
        chart.setDrawRoundedSlices(true)
        chart.description = Description()
        chart.legend.isEnabled = false
        chart.description.isEnabled = false
        chart.animateXY(
                resources.getInteger(R.integer.animation_duration),
                resources.getInteger(R.integer.animation_duration)
        )
        chart.invalidate()
    }

    /**
     * For value 75 the text is "75%\nTendencia": the percentage is drawn black at 1.3x size and
     * the label dark gray at 0.75x.
     */
    fun buildCenterText(value: Int): SpannableString {
        val spannableText = SpannableString("$value%\nTendencia")

        highlightText(spannableText, spannableText.toString(), "$value%", Color.BLACK, 1.3f)
        highlightText(spannableText, spannableText.toString(), "Tendencia", Color.parseColor("#3C3F41"), 0.75f)

        return spannableText
    }

    /**
     * Styles only the first occurrence of highlight, giving the color span and the size span the
     * same range.
     */
    private fun highlightText(spannable: SpannableString, text: String, highlight: String, color: Int, size: Float) {
        val start = text.indexOf(highlight)
        spannable.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(size), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Builds two slices that add up to 100 while value is below 100: 75 gives 75 and 25. At 100 or
     * more the remainder slice is 0, so the ring fills completely. The inner ring uses the light
     * blue and the outer the dark blue, both with a gray remainder. Value text is transparent, so
     * no numbers are drawn on the slices.
     */
    fun buildPieData(context: Context, isInner: Boolean, value: Int): PieData {
        val colorsLight = listOf(ColorUtil.getColor(context, R.color.blue_light_dot), ColorUtil.getColor(context, R.color.gray_dot))
        val colorsDark = listOf(ColorUtil.getColor(context, R.color.blue_dot), ColorUtil.getColor(context, R.color.gray_dot))

        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(value.toFloat(), 0))
        entries.add(PieEntry(if (value < 100) 100f - value else 0f, 1))

        val dataset = PieDataSet(entries, "")
        if (isInner) dataset.setColors(colorsLight) else dataset.setColors(colorsDark)

        return PieData(dataset).apply {
            setValueTextSize(12f)
            setValueTextColor(Color.TRANSPARENT)
        }
    }
}
