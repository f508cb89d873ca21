/*
 * Draws the strip of point steps inside each CampaignAdapter card: a starting value, then the base
 * award and the plus awards. Each step is a marker with a title ending in "P" and an optional
 * percentage subtitle. Position alone picks the layout, both in getItemViewType and in
 * onBindViewHolder: 0 is the first step, size-1 the last, and the rest are middle steps. Completed
 * steps and the segments leading to them use R.color.LightGreen, and open ones are grey.
 */
package rewards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LastStepBinding
import app.binding.MiddleStepBinding
import app.binding.RewardsCampaignStepStartBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.rewards.RewardCampainStep
import com.fenmelor.pic.util.PedidoUtils

/**
 * mDataset is read by position on every bind and is never replaced; an empty list shows nothing.
 */
class RewardStepAdapter(private var mDataset: List<RewardCampainStep>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MiddleStepHolder(val binding: MiddleStepBinding) : RecyclerView.ViewHolder(binding.root)
    inner class LastStepHolder(val binding: LastStepBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FirstStepHolder(val binding: RewardsCampaignStepStartBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindFirstStep(holder: FirstStepHolder, position: Int){
        val item = mDataset[position]
        /**
         * Unlike the other binders, this shows the title as given, without toLong or
         * formatLongWithDots, so a non-numeric first title does not throw here; CampaignAdapter
         * passes "0".
         */
        holder.binding.textDate.text = item.title + "P"
        if (item.subtitle != null) {
            holder.binding.textTitle.visibility = View.VISIBLE
            holder.binding.textTitle.text = item.subtitle
        } else {
            holder.binding.textTitle.visibility = View.GONE
        }

        /**
         * The marker and start line follow this step's completion, and an incomplete step at
         * position 0 gets the start icon.
         */
        if (item.completed){
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_check))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.LightGreen), 0)
        } else {
            if (position != 0) {
                holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_unchecked))
            } else {
                holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_start))
            }
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }
        holder.binding.timelineView.setMarkerInCenter(position != 0)
        holder.binding.timelineView.setLineStyle(0)
        /**
         * Guards the lookup of the next step, which is missing only when the list has one item.
         * The end line turns green exactly when the step it leads to is completed.
         */
        if (position + 1 < mDataset.size) {
            if (mDataset[position+1].completed){
                holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.LightGreen), 0)
            } else {
                holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
            }
        }

        holder.binding.timelineView.requestLayout()

    }

    /**
     * Only called for positions strictly between the first and the last, so mDataset[position+1]
     * below is always in range. A non-numeric title throws NumberFormatException on toLong.
     */
    fun bindMiddleStep(holder: MiddleStepHolder, position: Int){
        val item = mDataset[position]
        holder.binding.textDate.text = PedidoUtils.formatLongWithDots(item.title.toLong()) + "P"
        // GONE, unlike INVISIBLE, frees the subtitle's space; VISIBLE is set again each time
        // because a recycled holder may arrive hidden.
        if (item.subtitle != null) {
            holder.binding.textTitle.visibility = View.VISIBLE
            holder.binding.textTitle.text = item.subtitle
        } else {
            holder.binding.textTitle.visibility = View.GONE
        }

        if (item.completed){
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_check))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.LightGreen), 0)
        } else {
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_unchecked))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }

        holder.binding.timelineView.setMarkerInCenter(position != 0)
        holder.binding.timelineView.setLineStyle(0)
        holder.binding.timelineView.setMarkerInCenter(position != 0)
        holder.binding.timelineView.setLineStyle(0)
        // Example: in the CampaignAdapter strip for progressStep 2 with two plus entries, the cell
        // at index 2 is completed but index 3 is not. That cell therefore gets a green start line
        // and a grey end line.
        if (mDataset[position+1].completed){
            holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.LightGreen), 0)
        } else {
            holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }

        holder.binding.timelineView.requestLayout()

    }

    /**
     * The last step has no following segment, so its end line is transparent, while its marker and
     * start line follow its own completion.
     */
    fun bindLastStep(holder: LastStepHolder, position: Int){
        val item = mDataset[position]
        holder.binding.textDate.text = PedidoUtils.formatLongWithDots(item.title.toLong()) + "P"
        if (item.subtitle != null) {
            holder.binding.textTitle.visibility = View.VISIBLE
            holder.binding.textTitle.text = item.subtitle
        } else {
            holder.binding.textTitle.visibility = View.GONE
        }

        holder.binding.timelineView.setMarkerInCenter(position != 0)
        holder.binding.timelineView.setLineStyle(0)
        if (item.completed){
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_check))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.LightGreen), 0)
        } else {
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_unchecked))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }
        holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.transparent), 0)
        holder.binding.timelineView.requestLayout()
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    /**
     * A one-item list takes the first-step layout because position 0 is tested before size-1.
     * onBindViewHolder tests in the same order, which keeps its casts matching the holder created
     * here.
     */
    override fun getItemViewType(position: Int): Int {

        if  ( position == 0) {
            return 0
        } else if ( position == ( mDataset.size-1 ) ) {
            return 2
        } else {
            return 1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if ( position == 0) {
            bindFirstStep(viewHolder as FirstStepHolder, position)
        } else if ( position == ( mDataset.size-1 ) ) {
            bindLastStep(viewHolder as LastStepHolder, position)
        } else {
            bindMiddleStep(viewHolder as MiddleStepHolder, position)
        }
    }

    /**
     * Each view type inflates its own binding, and anything other than 0 or 2 falls to the middle
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RewardsCampaignStepStartBinding.inflate(inflater, parent, false)
            holder = FirstStepHolder(binding)
        } else if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LastStepBinding.inflate(inflater, parent, false)
            holder = LastStepHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MiddleStepBinding.inflate(inflater, parent, false)
            holder = MiddleStepHolder(binding)
        }
        return holder
    }

}
