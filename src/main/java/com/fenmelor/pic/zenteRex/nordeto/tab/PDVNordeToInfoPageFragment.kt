/*
 * Shows one group product's volume figures (trend, target and real) for a business unit as labels
 * and two pie charts, and hosts a two-page pager of child fragments below them. The arguments read
 * in onCreateView supply the group product, the two positions and the business unit id. Results
 * come from the activity-scoped view model through resultObserver, which filters them by group
 * product id and draws them with showData or showEmpty, then setupChart and createPieData.
 * loadData starts a load and refreshes the visible child page, and selecting a page reloads that
 * page too. Child pages are found by the tag "f" plus an id built from the positions, and
 * InfoPagerAdapter.getItemId must use the same formula.
 */
package com.fenmelor.pic.zenteRex.nordeto.tab

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.base.BaseLoadingFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenInfoState
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToViewModel
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.StringUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.PDVVolumenGeneralInfoPageBinding
import formatting.CurrencyFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pdv.nordeto.PDVNordeToTabFragment
import pdv.nordeto.NordeToFragment

class PDVNordeToInfoPageFragment : BaseLoadingFragment() {

    /**
     * Must be injected before onCreateView runs, since it is read there and an unset lateinit
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PDVNordeToViewModel
    lateinit var binding: PDVVolumenGeneralInfoPageBinding

    private lateinit var groupProductVolumen: GroupProductVolumen
    /**
     * positionTab and positionGR only feed the page id formula shared with InfoPagerAdapter.
     */
    private var positionTab: Int = 0
    private var positionGR = 0
    /**
     * Placeholder until onCreateView replaces it with the id from the arguments.
     */
    private var idBusinessUnit: Long = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so sibling fragments share this instance and its state, and
        // results for other group products reach this observer as well.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PDVNordeToViewModel::class.java)
        binding = PDVVolumenGeneralInfoPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // All of these arguments are required: a missing group product or business unit id makes
        // the cast throw, and null arguments make the !! throw.
        groupProductVolumen = arguments?.getSerializable("groupProductVolumen") as GroupProductVolumen
        positionTab = arguments?.getInt("positionTab")!!
        positionGR = arguments?.getInt("positionGR")!!
        idBusinessUnit = arguments?.getSerializable("idBusinessUnit") as Long

        // The observer is bound to the view lifecycle and is removed again in onDestroyView.
        viewModel.observeState(
            viewLifecycleOwner,
            viewModel.byUNAndGroupProductState,
            resultObserver
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the observers tied to this view owner are detached while the owner
        // is still valid.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name lookup runs off the main thread, and the label is set through runOnUiThread,
        // which is skipped if the fragment has no activity.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        scope.launch {
            withContext(Dispatchers.IO) {
                val title: String = viewModel.getGroupProductName(groupProductVolumen)
                activity?.runOnUiThread {
                    binding.tvGroupProductName.text = title
                }
            }
        }

        val infoPagerAdapter = InfoPagerAdapter(
            groupProductVolumen,
            idBusinessUnit,
            positionTab,
            positionGR,
            childFragmentManager,
            lifecycle
        )
        binding.viewPagerVolumen.adapter = infoPagerAdapter
        // With only two pages, a limit of 2 keeps both pages created, so the tag lookups below can
        // find either one.
        binding.viewPagerVolumen.setOffscreenPageLimit(2)
        binding.viewPagerVolumen.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Same formula as getItemId. For example, positionTab 1, positionGR 0 and position
                // 1 give 200 + 10 + 2 = 212, so the tag is "f212".
                val id =
                    (positionTab + 1) * 100 + (positionGR + 1) * 10 + position + 1
                val fragment = childFragmentManager.findFragmentByTag("f$id")
                // The fragment is null if the page has not been created yet, and then nothing
                // loads. Page 0 is always PDVNordeToTabFragment and page 1 is NordeToFragment, as
                // in createFragment, so the casts match.
                if (fragment != null) {
                    if (position == 0) {
                        (fragment as PDVNordeToTabFragment).loadData()
                    } else {
                        (fragment as NordeToFragment).loadData()
                    }
                }
            }
        })
        // The mediator keeps one tab per pager page, and the configure lambda sets nothing on the
        // tabs.
        TabLayoutMediator(binding.tabLayoutVolumen, binding.viewPagerVolumen) { tab: TabLayout.Tab, position: Int ->
            // Tabs are left without text or icon
        }.attach()
    }

    /**
     * The result arrives later through resultObserver. Only the child page currently shown is told
     * to reload.
     */
    fun loadData() {
        viewModel.loadByUNAndGroupProduct(viewModel.selectedClient, groupProductVolumen, idBusinessUnit)

        refreshChildFragment()
    }

    /**
     * Both branches wait 100 ms on a Handler bound to the observing thread's looper. They then
     * draw only if the result's group product id matches this fragment's own, because the shared
     * view model also delivers results for other group products.
     */
    private val resultObserver = Observer<ProductVolumenInfoState> { result ->
        when (result) {
            is ProductVolumenInfoState.ProductVolumenInfoResult -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        if (result.groupProductVolumen.idGroupProductVolumen == groupProductVolumen.idGroupProductVolumen) {
                            showData(result.volumenInfo)
                        }
                    }
                }, 100)
            }

            is ProductVolumenInfoState.NoInfoAvailable -> {
                Handler().postDelayed({
                    activity?.runOnUiThread {
                        if (result.groupProductVolumen.idGroupProductVolumen == groupProductVolumen.idGroupProductVolumen) {
                            showEmpty()
                        }
                    }
                }, 100)
            }
        }
    }

    /**
     * Labels become dashes, and both charts are drawn at 0%, so the gray slice fills each ring.
     */
    fun showEmpty() {
        binding.tvTendencia.text = "- HL"
        binding.tvTarget.text = "- HL"
        binding.tvReal.text = "- HL"

        setupChart(true, binding.mChartInner, 0)
        setupChart(false, binding.mChartOuter, 0)
    }

    /**
     * Percentages are taken against the target. For example, target 200 and trend 150.456 become
     * "150.46" after formatting, then 150.46 * 100 / 200 = 75.23, and the inner chart shows 75.
     */
    fun showData(volumenInfo: NordeToUNGroupProductAdapter) {
        binding.tvTendencia.text = formatValue(volumenInfo.tendencia) + " HL"
        binding.tvTarget.text = formatValue(volumenInfo.target) + " HL"
        binding.tvReal.text = formatValue(volumenInfo.currentMonthReal) + " HL"

        val targetPercent: Double
        var currentPercent = 0.0
        if (volumenInfo.target > 0) {
            val tendenciaF = StringUtils.formatDecimal(volumenInfo.tendencia, 2)
            val tenenciaD = tendenciaF?.replace(",", ".")?.toDouble()
            val realF = StringUtils.formatDecimal(volumenInfo.currentMonthReal, 2)
            val realD = realF?.replace(",", ".")?.toDouble()
            targetPercent = if (tenenciaD != null) {
                tenenciaD * 100 / volumenInfo.target
            } else {
                0.0
            }
            if (realD != null) {
                currentPercent = realD * 100 / volumenInfo.target
            }
        } else {
            targetPercent = 0.0
        }

        // toInt truncates, so 75.9 is drawn as 75.
        setupChart(true, binding.mChartInner, targetPercent.toInt())
        setupChart(false, binding.mChartOuter, currentPercent.toInt())
    }

    /**
     * The value is cut to two decimals by StringUtils and then passed through CurrencyFormatter's
     * default number formatter for display.
     */
    private fun formatValue(d: Double?): String {
        val nf = StringUtils.formatDecimal(d, 2)
        return CurrencyFormatter.DefaultNumberFormatter.format(nf)
    }

    /**
     * When target is true, the inner ring is drawn with the percentage text in its centre and a
     * hole radius of 85. When it is false, the outer ring is drawn with no centre text and a hole
     * radius of 90. Both rings animate over the duration set in resources.
     */
    fun setupChart(
        target: Boolean,
        chart: PieChart,
        percent: Int
    ) {
        val context = requireContext()
        chart.data = createPieData(context, target, percent)
        if (target) {
            chart.centerText = createCenterText(percent)
            chart.setCenterTextSize(19f)
            chart.setCenterTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.rubik_regular))
        }
        if (target) {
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
     * Builds two slices: the percentage and the rest up to 100. For example, 75 gives 75 and 25,
     * while 130 gives 130 and 0, so the ring is fully colored. The inner ring uses light blue, the
     * outer ring uses blue, and the remainder is always gray.
     */
    private fun createPieData(context: Context, target: Boolean, percent: Int): PieData {
        val colorsWPercent = listOf(
            ContextCompat.getColor(context, R.color.blue_light_dot),
            ContextCompat.getColor(context, R.color.gray_dot)
        )
        val colorsWOPercent = listOf(
            ContextCompat.getColor(context, R.color.blue_dot),
            ContextCompat.getColor(context, R.color.gray_dot)
        )
        val dataPie = mutableListOf<PieEntry>()
        dataPie.add(PieEntry(percent.toFloat(), 0))
        dataPie.add(PieEntry((if (percent < 100) 100 - percent.toFloat() else 0.toFloat()), 1))
        val dataSet = PieDataSet(dataPie, "")
        if (target) {
            dataSet.colors = colorsWPercent
        } else {
            dataSet.colors = colorsWOPercent
        }
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(12f)
        // Transparent value text hides the numbers on the slices.
        pieData.setValueTextColor(Color.TRANSPARENT)
        return pieData
    }

    /**
     * For example, 75 gives "75%\nTendencia": "75%" is black at 1.3 times the size, and
     * "Tendencia" is dark gray at 0.75 times the size.
     */
    private fun createCenterText(percent: Int): SpannableString? {
        val `val` = percent.toString() + "%" + "\n" + "Tendencia"
        val valSpan = SpannableString(`val`)
        applySpan(valSpan, valSpan.toString(), "$percent%", Color.BLACK, 1.3f)
        applySpan(valSpan, valSpan.toString(), "Tendencia", Color.parseColor("#3C3F41"), 0.75f)
        return valSpan
    }

    /**
     * Colors and resizes the first occurrence of textToSpan. createCenterText always passes a
     * substring of valFull, so indexOf finds a valid start.
     */
    private fun applySpan(sb: SpannableString, valFull: String, textToSpan: String, color: Int, relative: Float) {
        val percentPosition = valFull.indexOf(textToSpan)
        sb.setSpan(
            ForegroundColorSpan(color),
            percentPosition,
            percentPosition + textToSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            RelativeSizeSpan(relative),
            percentPosition,
            percentPosition + textToSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Supplies two pages per group product, each given the group product and the business unit id
     * as arguments. Item ids are derived from the two positions, so FragmentStateAdapter tags each
     * page "f" plus its id.
     */
    class InfoPagerAdapter(
        private val groupProductVolumen: GroupProductVolumen?,
        private val idBusinessUnit: Long,
        private val positionTab: Int,
        private val positionGR: Int,
        private val fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = if (position == 0) {
                PDVNordeToTabFragment()
            } else {
                NordeToFragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("groupProductVolumen", groupProductVolumen)
            bundle.putLong("idBusinessUnit", idBusinessUnit)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Must stay identical to the id formula used in onPageSelected and refreshChildFragment,
         * or their tag lookups return null.
         */
        override fun getItemId(position: Int): Long {
            return ((positionTab + 1) * 100 + (positionGR + 1) * 10 + position + 1).toLong()
        }

        // Pages are tagged in the fragment manager as "f" followed by their item id
        override fun containsItem(itemId: Long): Boolean {
            // Returns true only for ids that one of the current positions produces, so ids that
            // are no longer present count as unknown.
            return (0 until itemCount).any { getItemId(it) == itemId }
        }

    }

    /**
     * The views are hidden through runOnUiThread, so callers need not be on the main thread, and
     * nothing happens once the fragment has no activity.
     */
    fun hideTabs() {
        activity?.runOnUiThread {
            binding.tabLayoutVolumen.visibility = View.GONE
            binding.viewPagerVolumen.visibility = View.GONE
        }
    }

    /**
     * Uses the same tag lookup as the page callback, for the currently shown item only, and does
     * nothing if that page has not been created.
     */
    private fun refreshChildFragment() {
        val id =
            (positionTab + 1) * 100 + (positionGR + 1) * 10 + binding.viewPagerVolumen.currentItem + 1
        val fragment = childFragmentManager.findFragmentByTag("f$id")
        if (fragment != null) {
            if (binding.viewPagerVolumen.currentItem == 0) {
                (fragment as PDVNordeToTabFragment).loadData()
            } else {
                (fragment as NordeToFragment).loadData()
            }
        }
    }
}
