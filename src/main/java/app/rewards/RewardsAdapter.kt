/*
 * Shows reward point transactions in a RecyclerView using one view type. Each row gets its date,
 * description and points, and the points are coloured by sign. The separator is hidden only on the
 * last row.
 */
package app.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RewardsItemBinding
import app.listeners2.ColorUtil
import app.rewards.model.RewardTransactionAdapter
import com.fenmelor.axum2.R

class RewardsAdapter(mDataset: MutableList<RewardTransactionAdapter>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mDataset
    /**
     * Holds only the most recently inflated binding. bindItem always reads the holder's own
     * binding instead.
     */
    private lateinit var binding: RewardsItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RewardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates RewardsViewHolder.
        val item = holder as RewardsViewHolder
        bindItem(item, position)
    }

    override fun getItemCount(): Int = items.size

    private fun bindItem(holder: RewardsViewHolder, position: Int) {
        items[position].let { transaction ->
            holder.binding.date.text = transaction.date
            holder.binding.description.text = transaction.description
            holder.binding.points.text = transaction.points.toString()
            // Zero counts as a loss, so 0 points uses rewards_points_loss.
            if (transaction.points > 0)
                holder.binding.points.setTextColor(ColorUtil.getColor(holder.itemView.context, R.color.rewards_points_add))
            else
                holder.binding.points.setTextColor(ColorUtil.getColor(holder.itemView.context, R.color.rewards_points_loss))
            // Both branches set visibility because a recycled holder keeps its earlier value. With
            // 5 items, only position 4 hides the separator.
            if (position == items.size - 1)
                holder.binding.separator.visibility = View.GONE
            else
                holder.binding.separator.visibility = View.VISIBLE
        }
    }

    /**
     * Always returns the same type, so every row is interchangeable.
     */
    override fun getItemViewType(position: Int): Int = ITEM_ELEMENT

    inner class RewardsViewHolder(val binding: RewardsItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEM_ELEMENT = 1
    }
}
