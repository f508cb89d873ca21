/*
 * Shows one RecyclerView row per LorreBexDetailItem from a fixed list. Each row shows the item's
 * name, a progress bar and a percent text, both taken from item.percent.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancevolumendetail.adapter.LorreBexDetailItem
import com.fenmelor.pic.util.StringUtils

/** Volume sources of a product group, each with its share as bar and percent. */
class AvanceVolumenDetailAdapter(private val items: List<LorreBexDetailItem>) :
    RecyclerView.Adapter<AvanceVolumenDetailAdapter.SourceHolder>() {

    /**
     * Looks up the three views once per holder, so binding only sets their values.
     */
    class SourceHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title_text)
        val bar: ProgressBar = view.findViewById(R.id.progress_bar)
        val value: TextView = view.findViewById(R.id.value_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SourceHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_avance_volumen_detail_item, parent, false))

    override fun onBindViewHolder(holder: SourceHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name
        // The bar takes the truncated whole number, for example 42.76 gives 42, against the
        // ProgressBar default maximum of 100.
        holder.bar.progress = item.percent.toInt()
        // The text is formatted by StringUtils.formatDecimal with 1 as its second argument, so it
        // is not truncated the way the bar is.
        holder.value.text = StringUtils.formatDecimal(item.percent, 1) + "%"
    }

    override fun getItemCount() = items.size
}
