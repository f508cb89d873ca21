/*
 * Binds a list of LorreBexAdapter items into RecyclerView rows, each showing the name, the
 * formatted real, trend and target amounts, and a donut PieChart. bindItem picks the text layout
 * from type and percentTypeToShow. It then calls setupChart, which builds three slices through
 * createPieData and writes the center percentage through buildCenterText and applySpan. type,
 * percentTypeToShow and clickable are fixed at construction. Only the item list changes, through
 * updateItems or updateList, and each of these redraws every row.
 */
package app.lorrebex

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.LorreBexItemBinding

import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.PercentTypeToShow
import com.fenmelor.pic.util.StringUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class LorreBexPieAdapter(type: Int, mDataset: List<LorreBexAdapter>,
                              private val callback: OnAvanceItemClickListener,
                              private val percentTypeToShow: PercentTypeToShow,
                              private val clickable: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list passed in, not a copy; bindItem indexes it by adapter position.
     */
    private var items = mDataset
    /**
     * A value of 1 selects the volume layout with the real amount shown; any other value selects
     * the price strings and hides the real row.
     */
    private val type = type

    interface OnAvanceItemClickListener{
        /**
         * Callback para clicks sobre Datasets
         */
        fun onItemClick(item: LorreBexAdapter)
    }

    /**
     * There is only one view type, so every holder is an LorreBexViewHolder and the cast in
     * onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        return bindItem(viewHolder as LorreBexViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
                LorreBexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LorreBexViewHolder(itemBinding)
    }

    /** Shows these items instead of the current ones. */
    fun updateItems(newItems: List<LorreBexAdapter>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Fills one row from the item at position; the text branch follows type, while the chart is
     * built the same way for every type.
     */
    fun bindItem(holder: LorreBexViewHolder, position: Int) {
        val item: LorreBexAdapter = items[position]
        holder.binding.textName.text = item.name

        if (type == 1) {
            // The trend text and indicator are hidden when the center shows the real percentage,
            // and shown when it shows the trend percentage.
            if(percentTypeToShow == PercentTypeToShow.REAL){
                holder.binding.textTendencia.visibility = View.GONE
                holder.binding.indicatorTendencia.visibility = View.GONE
            } else{
                holder.binding.textTendencia.visibility = View.VISIBLE
                holder.binding.indicatorTendencia.visibility = View.VISIBLE
            }
            holder.binding.textReal.text = holder.itemView.context.getString(R.string.avance_volumen_item_real, StringUtils.format(item.real))
            holder.binding.textTendencia.text = holder.itemView.context.getString(R.string.avance_volumen_item_tendencia, StringUtils.format(item.tendencia))
            holder.binding.textObjetivo.text = holder.itemView.context.getString(R.string.avance_volumen_item_objetivo, StringUtils.format(item.target))
        } else {
            // The real row is only hidden here; item.real still feeds the chart below.
            holder.binding.indicatorReal.visibility = View.GONE
            holder.binding.textReal.visibility = View.GONE
            holder.binding.textTendencia.text = holder.itemView.context.getString(R.string.avance_volumen_item_tendencia_price,
                    StringUtils.format(item.tendencia))
            holder.binding.textObjetivo.text = holder.itemView.context.getString(R.string.avance_volumen_item_objetivo_price,
                    StringUtils.format(item.target))
        }
        // The amounts are converted to Float; the slices come from createPieData and the center
        // number depends on percentTypeToShow.
        setupChart(holder.itemView.context, holder.binding.chartSubitem, item.target.toFloat(), item.real.toFloat(), item.tendencia.toFloat(), percentTypeToShow)

        holder.itemView.tag = item

        // The listener captures this row's item, so a click reports the item bound to the view;
        // when clickable is false, no listener is set here.
        if (clickable) {
            holder.itemView.setOnClickListener {
                callback.onItemClick(item)
            }
        }
    }

    /**
     * Returns three entries in fixed order: the real share, the trend beyond real, and the
     * remainder, colored blue, light blue and gray by position. Each value is truncated to a whole
     * percent of target. Example: target 200, real 50 and trend 120 give 25, then 60 minus 25 =
     * 35, then 100 minus 60 = 40.
     */
    fun createPieData(context: Context, target: Float, real: Float, tendencia: Float): PieData {
        val colors = listOf(
                ContextCompat.getColor(context, R.color.blue_dot),
                ContextCompat.getColor(context, R.color.blue_light_dot),
                ContextCompat.getColor(context, R.color.gray_dot))

        val entries = ArrayList<PieEntry>()
        var sectionValue: Float = 0f
        // Indices 0 to 2 are stored as each entry's data object, matching the slice order.
        var section1 = 0
        var section2 = 1
        var section3 = 2
        if (target > 0f) {
            val targetPercentual = 100f
            var percentualReal = (real * targetPercentual) / target

            // Capped so the real slice never exceeds the full ring.
            if (percentualReal > 100f) percentualReal = 100.0f

            sectionValue = percentualReal.toInt().toFloat()
            entries.add(PieEntry(sectionValue, section1))

            var percentualTendencia = (tendencia * targetPercentual) / target

            if (percentualTendencia > 100f) percentualTendencia = 100.0f

            // A zero trend gives an empty middle slice instead of one equal to minus the real
            // share.
            if (percentualTendencia == 0.0f) {
                sectionValue = 0f
            } else {
                sectionValue = (percentualTendencia - percentualReal).toInt().toFloat()
            }
            entries.add(PieEntry(sectionValue, section2))
            // When a trend exists, the gray remainder runs from the trend to 100; otherwise it
            // runs from the real share. Example: target 100, real 120 and trend 0 give 100, 0, 0.
            if (percentualTendencia <= targetPercentual && percentualTendencia > 0.0f) {
                sectionValue = (targetPercentual - percentualTendencia).toInt().toFloat()
            } else if (percentualReal < targetPercentual) {
                sectionValue = (targetPercentual - percentualReal).toInt().toFloat()
            } else {
                sectionValue = 0f
            }
            entries.add(PieEntry(sectionValue, section3))

        } else {
            // A target of zero or below leaves two empty slices and a full gray ring of 100.
            entries.add(PieEntry(sectionValue, section1))
            entries.add(PieEntry(sectionValue, section2))
            entries.add(PieEntry(100f, section3))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        val data = PieData(dataSet)
        data.setValueTextSize(12f)
        // Transparent value text keeps slice numbers from showing; setupChart also turns off slice
        // labels.
        data.setValueTextColor(Color.TRANSPARENT)
        return data
    }

    /**
     * Formats value as a percentage, so 42 gives "42%", colored black at an unchanged relative
     * size of 1.
     */
    fun buildCenterText(value: Int): SpannableString {
        val sRealPercent = SpannableString("$value%")
        applySpan(sRealPercent, sRealPercent.toString(), "$value%", Color.BLACK, 1f)
        return sRealPercent
    }

    /**
     * Applies a color span and a relative size span to the first occurrence of search in str.
     * Precondition: search must occur in str, since indexOf returns -1 otherwise; buildCenterText
     * meets this by passing the same text twice.
     */
    fun applySpan(spannable: SpannableString, str: String, search: String, color: Int,
                  relSize: Float) {
        val start = str.indexOf(search, ignoreCase = false)

        spannable.setSpan(ForegroundColorSpan(color),
                start,
                start + search.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(relSize),
                start,
                start + search.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Sets the chart data, then a center percentage that, unlike the capped slices, can exceed
     * 100: real 150 against target 100 shows "150%" over a full real slice. A zero target leaves
     * 0%, and toInt truncates, so 66.7 shows 66.
     */
    fun setupChart(context: Context, chart: PieChart, target: Float, real: Float, tendencia: Float,
                   percentTypeToShow: PercentTypeToShow) {
        val data = createPieData(context, target, real, tendencia)
        chart.setData(data)

        var percent = 0f
        when (percentTypeToShow) {
            PercentTypeToShow.REAL ->
                if (target != 0f) {
                    percent = (100 * real) / target
                }
            PercentTypeToShow.TENDENCIA ->
                if (target != 0f) {
                    percent = (100 * tendencia) / target
                }
        }
        chart.centerText = buildCenterText(percent.toInt())
        chart.setCenterTextSize(21f)
        chart.setCenterTextTypeface(ResourcesCompat.getFont(context, R.font.rubik_regular))
        // An 85 percent hole draws the chart as a thin ring around the center text.
        chart.holeRadius = 85f
        chart.setDrawSliceText(false)
        chart.setNoDataText("")
        chart.setTouchEnabled(false)
        chart.setDrawRoundedSlices(true)
        // A fresh Description is set, then disabled below along with the legend, so neither is
        // drawn.
        chart.description = Description()

        chart.legend.isEnabled = false
        chart.description.isEnabled = false

        // Both axes animate over the same duration resource, and invalidate then forces a redraw.
        chart.animateXY(context.resources.getInteger(R.integer.animation_duration),
                context.resources.getInteger(R.integer.animation_duration))
        chart.invalidate()

    }

    /**
     * Same effect as updateItems: swaps in the given list and redraws every row.
     */
    fun updateList(filteredList: List<LorreBexAdapter>) {
        items = filteredList
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM = 1
    }

    /**
     * Keeps the row binding so that bindItem can reach its views.
     */
    inner class LorreBexViewHolder(var binding: LorreBexItemBinding) :
            RecyclerView.ViewHolder(binding.root)
}
