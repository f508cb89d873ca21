/*
 * Binds each GroupSummary to a row. groupName fills the title, count fills the second text, and
 * status picks one of three drawables. A click passes that row's summary to onItemClick. The
 * adapter reads the given list directly, so changes to the list appear only after the owner
 * notifies the adapter.
 */
package sendstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowSendItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.UpdateStatusEnum

/** Rows of the send summary (pending or sent): group name, count and state; a tap opens the group. */
class SendItemAdapter(
    private val items: MutableList<GroupSummary>,
    private val onItemClick: (GroupSummary) -> Unit
) : RecyclerView.Adapter<SendItemAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowSendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        with(holder.binding) {
            txtTitle.text = item.groupName
            txtDate.text = item.count.toString()
            // This when is an expression with no else, so a new UpdateStatusEnum value will not
            // compile until it is given a drawable here.
            imgSend.setImageDrawable(ContextCompat.getDrawable(context, when (item.status) {
                UpdateStatusEnum.COMPLETE -> R.drawable.ic_check_circle_on
                UpdateStatusEnum.INCOMPLETE -> R.drawable.ic_check_circle_off
                UpdateStatusEnum.FAIL -> R.drawable.ic_error_circle
            }))
            // The listener is set again on each bind, so a recycled row reports the summary it now
            // shows.
            root.setOnClickListener { onItemClick(item) }
        }
    }

    class ViewHolder(val binding: RowSendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
