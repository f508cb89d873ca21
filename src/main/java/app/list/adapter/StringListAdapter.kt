/*
 * Shows each string of a fixed list as one RecyclerView row, using an inflated ItemStringBinding.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStringBinding

/**
 * The list is read on every bind, and this adapter never calls notify itself.
 */
class StringListAdapter(
    private val mDataSet: List<String>
) : RecyclerView.Adapter<StringListAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemStringBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = mDataSet.size

    /**
     * position indexes mDataSet directly, so it must be below getItemCount.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = mDataSet[position]
        holder.binding.itemText.text = item
    }

    inner class ItemViewHolder(val binding: ItemStringBinding) : RecyclerView.ViewHolder(binding.root)
}
