/*
 * Lists update steps as rows of text with a status icon. The adapter uses the mutable list passed
 * in and changes it in place. markAllIncomplete resets every status, updateItem copies a status
 * onto the first row with the same text, and addItem appends a row. Each of these then notifies
 * RecyclerView so the affected rows are drawn again. onBindViewHolder picks a check-on, check-off
 * or error drawable from the item's status.
 */
package app.motive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowUpdateItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.update.adapter.UpdateProgressItem
import com.fenmelor.pic.util.enums.UpdateStatusEnum

class UpdateProgressAdapter(mDataSet: MutableList<UpdateProgressItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<UpdateProgressItem> = mDataSet
    lateinit var binding : RowUpdateItemBinding

    /**
     * Set all items to [UpdateStatusEnum.INCOMPLETE].
     */
    fun markAllIncomplete() {
        items.forEach {
            it.status = UpdateStatusEnum.INCOMPLETE
        }
        notifyDataSetChanged()
    }

    /**
     * Update the status of a single item
     *
     * @param itemToUpdate Item to update
     */
    fun updateItem(itemToUpdate: UpdateProgressItem) {
        // Rows are matched by text, not by identity. Only the first item with equal text gets the
        // new status, because the return ends the scan there. If no text matches, nothing changes
        // and no notification is sent.
        items.mapIndexed { index, update ->
            if (update.text == itemToUpdate.text) {
                update.status = itemToUpdate.status
                notifyItemChanged(index)
                return
            }
        }
    }

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with ((holder as BindingViewHolder)) {
            val context = itemView.context
            binding.messageText.text = item.text
            // This when is used as an expression and has no else branch, so adding a constant to
            // UpdateStatusEnum stops it compiling until a branch is added here.
            binding.icon.setImageDrawable(when (item.status) {
                UpdateStatusEnum.COMPLETE -> ContextCompat.getDrawable(context, R.drawable.ic_check_circle_on)
                UpdateStatusEnum.INCOMPLETE -> ContextCompat.getDrawable(context, R.drawable.ic_check_circle_off)
                UpdateStatusEnum.FAIL -> ContextCompat.getDrawable(context, R.drawable.ic_error_circle)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = RowUpdateItemBinding.inflate(layoutInflater, parent, false)
        return BindingViewHolder(binding)
    }

    inner class BindingViewHolder(var binding : RowUpdateItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Add a single item to the adapter
     *
     * @param item Item to add
     */
    fun addItem(item: UpdateProgressItem) {
        items.add(item)
        notifyDataSetChanged()
    }
}
