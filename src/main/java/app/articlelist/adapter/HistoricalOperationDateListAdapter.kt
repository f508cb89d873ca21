/*
 * Lists the days of a client's history as plain TextViews built in code. Each bound row shows the
 * day's date and totals. A tap and a long press both report the day and its current position to
 * the callback.
 */
package app.articlelist.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.pic.orders.adapter.IHistoricalOperationDateCallback
import com.fenmelor.pic.util.StringUtils

/**
 * The days of the client's history: date and totals a row. A tap opens the day's
 * operations; a long press offers to repeat them.
 */
class HistoricalOperationDateListAdapter(
    private val items: List<HistoricalOperationDate>,
    private val callback: IHistoricalOperationDateCallback
) : RecyclerView.Adapter<HistoricalOperationDateListAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    /**
     * Builds the row in code with no layout file. The 12dp padding is converted to pixels, so at
     * density 2.0 it becomes 24 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tv = TextView(parent.context)
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = (12 * parent.resources.displayMetrics.density).toInt()
        tv.setPadding(pad, pad, pad, pad)
        return ViewHolder(tv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = items[position]
        // The first line is the date, followed by " *" when hasChanges is true. The second line
        // shows the order, return and overall totals, each formatted by StringUtils.formatPrecio.
        holder.text.text = "${day.date}${if (day.hasChanges) " *" else ""}\n" +
                "Pedidos: ${StringUtils.formatPrecio(day.totPedidos)}   Devoluciones: ${StringUtils.formatPrecio(day.totDevoluciones)}   " +
                "Total: ${StringUtils.formatPrecio(day.totOperation)}"
        // adapterPosition is read at click time, so it reflects the row's position then rather
        // than at bind time.
        holder.text.setOnClickListener { callback.onHistoricalOperationDateClick(day, holder.adapterPosition) }
        holder.text.setOnLongClickListener {
            callback.onHistoricalOperationDateRepetirPedidosEvent(day, holder.adapterPosition)
            // Returning true consumes the long press, so the tap handler does not also run.
            true
        }
    }
}
