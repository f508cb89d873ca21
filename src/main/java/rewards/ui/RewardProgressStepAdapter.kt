/*
 * Draws a timeline of reward steps, each with a point title ending in "P", an optional subtitle
 * and a marker joined by line segments. getItemViewType and onCreateViewHolder pick one of three
 * layouts by position: first, last or in between. onBindViewHolder then routes to the matching
 * bind method using the same position checks. Each bind method colors the start line by its own
 * step's completion and the end line by the next step's, so neighbouring cells agree on the
 * segment they share.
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

class RewardProgressStepAdapter(private var mDataset: List<RewardCampainStep>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ProgressMiddleStepHolder(val binding: MiddleStepBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ProgressLastStepHolder(val binding: LastStepBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ProgressFirstStepHolder(val binding: RewardsCampaignStepStartBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindFirstStep(holder: ProgressFirstStepHolder, position: Int){
        val item = mDataset[position]
        /**
         * The title must parse as a Long, because toLong throws NumberFormatException otherwise.
         * The number goes through PedidoUtils.formatLongWithDots before "P" is appended.
         */
        holder.binding.textDate.text = PedidoUtils.formatLongWithDots(item.title.toLong()) + "P"
        /**
         * A null subtitle hides the view with GONE. Because holders are recycled, VISIBLE is set
         * again whenever text is present.
         */
        if (item.subtitle != null) {
            holder.binding.textTitle.visibility = View.VISIBLE
            holder.binding.textTitle.text = item.subtitle
        } else {
            holder.binding.textTitle.visibility = View.GONE
        }

        /**
         * A completed step gets the check marker and a green start line. Otherwise position 0 gets
         * the start icon, any other position the unchecked icon, and the start line is grey.
         */
        if (item.completed){
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_check))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.progress_green), 0)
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
         * The end segment follows the next step: it is green once that step is completed and grey
         * otherwise. Example: with steps completed, completed, open, the first cell's end line is
         * green and the second cell's is grey. With a single step there is no next item, and the
         * end color is left as it was.
         */
        if (position + 1 < mDataset.size) {
            if (mDataset[position+1].completed){
                holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.progress_green), 0)
            } else {
                holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
            }
        }

        /**
         * Requests a new layout pass after the marker and line settings change.
         */
        holder.binding.timelineView.requestLayout()

    }

    /**
     * Bound only for positions 1 to size-2, so position+1 always exists and the unguarded lookup
     * below stays in range; position != 0 also holds here, so the marker is centered.
     */
    fun bindMiddleStep(holder: ProgressMiddleStepHolder, position: Int){
        val item = mDataset[position]
        holder.binding.textDate.text = PedidoUtils.formatLongWithDots(item.title.toLong()) + "P"

        if (item.subtitle != null) {
            holder.binding.textTitle.visibility = View.VISIBLE
            holder.binding.textTitle.text = item.subtitle
        } else {
            holder.binding.textTitle.visibility = View.GONE
        }

        if (item.completed){
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_check))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.progress_green), 0)
        } else {
            holder.binding.timelineView.setMarker(ColorUtil.getDrawable(holder.itemView.context, R.drawable.ic_rewards_unchecked))
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }

        holder.binding.timelineView.setMarkerInCenter(position != 0)
        holder.binding.timelineView.setLineStyle(0)

        if (mDataset[position+1].completed){
            holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.progress_green), 0)
        } else {
            holder.binding.timelineView.setEndLineColor(ColorUtil.getColor(holder.itemView.context, R.color.greyVeryLgt), 0)
        }

        holder.binding.timelineView.requestLayout()

    }

    /**
     * The final step has nothing after it, so its end line is set transparent while its start line
     * follows its own completion.
     */
    fun bindLastStep(holder: ProgressLastStepHolder, position: Int){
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
            holder.binding.timelineView.setStartLineColor(ColorUtil.getColor(holder.itemView.context, R.color.progress_green), 0)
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
     * With one item, position 0 is also the last; the position 0 test runs first, so that item
     * uses the first-step layout. onBindViewHolder keeps the same test order, which keeps its
     * casts matching the holder type created here.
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
            bindFirstStep(viewHolder as ProgressFirstStepHolder, position)
        } else if ( position == ( mDataset.size-1 ) ) {
            bindLastStep(viewHolder as ProgressLastStepHolder, position)
        } else {
            bindMiddleStep(viewHolder as ProgressMiddleStepHolder, position)
        }
    }

    /**
     * viewType 0 inflates the start layout, 2 the last-step layout, and any other value the middle
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = RewardsCampaignStepStartBinding.inflate(inflater, parent, false)
            holder = ProgressFirstStepHolder(binding)
        } else if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LastStepBinding.inflate(inflater, parent, false)
            holder = ProgressLastStepHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MiddleStepBinding.inflate(inflater, parent, false)
            holder = ProgressMiddleStepHolder(binding)
        }
        return holder
    }

}
