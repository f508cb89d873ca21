/*
 * Lists the reasons for not buying as plain TextViews built in code. A tap reports the reason and
 * its current position to the callback.
 */
package app.articlelist.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.pic.orders.adapter.IReasonNotBuyingCallback

/** The reasons for not buying, one text row each; a tap chooses the reason. */
class ReasonNotBuyingAdapter(
    private val items: List<ReasonNotBuying>,
    private val callback: IReasonNotBuyingCallback
) : RecyclerView.Adapter<ReasonNotBuyingAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    /**
     * Builds the row in code with no layout file. The 14dp padding is converted to pixels, so at
     * density 2.0 it becomes 28 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val tv = TextView(parent.context)
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pad = (14 * parent.resources.displayMetrics.density).toInt()
        tv.setPadding(pad, pad, pad, pad)
        return ViewHolder(tv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reason = items[position]
        holder.text.text = reason.reason
        // adapterPosition is read at tap time, not at bind time.
        holder.text.setOnClickListener { callback.onReasonNotBuyingClick(reason, holder.adapterPosition) }
    }
}
