/*
 * Binds ObviRelDaily rows to a RecyclerView using the same row layout as the monthly list.
 * submitList replaces the rows and redraws everything, and a row click passes its item to the
 * listener.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BeesDetailClientMonthlyBinding
import com.fenmelor.pic.model.bees.ObviRelDaily

/**
 * Receives the ObviRelDaily of the row that was tapped.
 */
interface OnObviRelDailyClickListener {
    fun onItemClick(obviRelDaily: ObviRelDaily)
}

/** Clients of the day with the sources of their orders and digitalization percent. */
class ObviRelDailyAdapter(
    private var items: List<ObviRelDaily>,
    private val listener: OnObviRelDailyClickListener
) : RecyclerView.Adapter<ObviRelDailyAdapter.ViewHolder>() {

    class ViewHolder(val binding: BeesDetailClientMonthlyBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ObviRelDaily>?) {
        /**
         * A null list gives an empty list.
         */
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BeesDetailClientMonthlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.labelText.text = "${item.codeClient} - ${item.nameClient}"
        // The fantasy name comes with the item itself rather than from a map. Empty parts are
        // dropped, so a row with neither shows empty text.
        holder.binding.subtitleText.text = listOf(item.fantasyName, item.addressClient).filter { it.isNotEmpty() }.joinToString("\n")
        // Shows the source names joined by ", ". An empty sources list gives empty text.
        holder.binding.valueText.text = item.sources.joinToString(", ") { it.name }
        // toInt truncates, so 66.7 shows as "66%".
        holder.binding.percentText.text = "${item.digitalizationPercent.toInt()}%"
        holder.binding.root.setOnClickListener { listener.onItemClick(item) }
    }
}
