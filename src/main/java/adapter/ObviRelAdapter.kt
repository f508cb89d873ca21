/*
 * Binds ObviRel rows to a RecyclerView. submitList replaces the rows, and optionally the
 * fantasy-name map, then redraws the whole list. Each bound row looks up its fantasy name by
 * client code and passes its item to the listener on click.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BeesDetailClientMonthlyBinding
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelType

/**
 * Receives the ObviRel of the row that was tapped.
 */
interface OnObviRelClickListener {
    fun onItemClick(obviRel: ObviRel)
}

/**
 * BEES clients of the month: name, fantasy name (from fantasyNames by client code), address, type
 * (digital, hybrid, not digital) and digitalization percent. A row click opens the client's orders.
 */
class ObviRelAdapter(
    private var items: List<ObviRel>,
    private var fantasyNames: HashMap<String, String>,
    private val listener: OnObviRelClickListener
) : RecyclerView.Adapter<ObviRelAdapter.ViewHolder>() {

    class ViewHolder(val binding: BeesDetailClientMonthlyBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ObviRel>?, filterMap: HashMap<String, String>? = null) {
        items = list ?: emptyList()
        filterMap?.let { fantasyNames = it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BeesDetailClientMonthlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.labelText.text = "${item.codeClient} - ${item.nameClient}"
        // Joins the fantasy name and the address with a line break and drops a missing name or an
        // empty address. When both are missing, the text is empty.
        holder.binding.subtitleText.text = listOfNotNull(fantasyNames[item.codeClient], item.addressClient.ifEmpty { null })
            .joinToString("\n")
        // Shows the name of the ObviRelType constant whose value equals item.type, or empty text
        // when none matches.
        holder.binding.valueText.text = ObviRelType.values().firstOrNull { it.value == item.type }?.name ?: ""
        // toInt truncates, so 87.9 shows as "87%".
        holder.binding.percentText.text = "${item.digitalizationPercent.toInt()}%"
        holder.binding.root.setOnClickListener { listener.onItemClick(item) }
    }
}
