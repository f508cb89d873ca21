/*
 * Binds each RewardCampaign to a row. The name is always set. A horizontal ladder of
 * RewardCampainStep items is built from the campaign's point and its plus tiers, but only when the
 * adapter was created expanded and the campaign has a point. One inflated value row is added per
 * progress entry, with progress and target formatted by PedidoUtils.formatLongWithDots. Each bind
 * rebuilds the ladder with a new RewardProgressStepAdapter.
 */
package rewards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RewardsCampainSubitemBinding
import app.binding.RewardsCampainSubitemValueBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.rewards.RewardCampaign
import com.fenmelor.pic.model.rewards.RewardCampainStep
import com.fenmelor.pic.util.PedidoUtils

/**
 * The campaigns of one group: each row shows the campaign's name, its points ladder (when
 * expanded) and the progress against the target of each progress row.
 */
class CampaignListAdapter(private val campaigns: List<RewardCampaign>, private val expanded: Boolean) :
    RecyclerView.Adapter<CampaignListAdapter.CampaignListHolder>() {

    inner class CampaignListHolder(val binding: RewardsCampainSubitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignListHolder =
        CampaignListHolder(RewardsCampainSubitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CampaignListHolder, position: Int) {
        val campaign = campaigns[position]
        val context = holder.itemView.context
        holder.binding.campaignName.text = campaign.name

        val point = campaign.point
        /**
         * The else branch must set GONE because holders are recycled and could still show the
         * previous campaign's ladder.
         */
        if (expanded && point != null) {
            val steps = ArrayList<RewardCampainStep>()
            // Reached flags: step "0" when progressStep > 0, base points at >= 1, and plus tier k
            // (from 0) at >= k + 2. E.g. progressStep 2 with two plus tiers marks 0, base and the
            // first plus as reached, and the second plus (needs 3) as not.
            steps.add(RewardCampainStep(campaign.progressStep > 0, "0", null))
            steps.add(RewardCampainStep(campaign.progressStep >= 1, point.points.toString(), null))
            var i = 2
            for (plus in point.plus) {
                steps.add(RewardCampainStep(campaign.progressStep >= i, plus.points.toString(), "+" + plus.percentAward + "%"))
                i++
            }
            holder.binding.stepsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.stepsRecyclerView.adapter = RewardProgressStepAdapter(steps)
            holder.binding.stepsRecyclerView.visibility = View.VISIBLE
        } else {
            holder.binding.stepsRecyclerView.visibility = View.GONE
        }

        /**
         * Value rows are appended, so the layout is cleared first; without this a recycled holder
         * would keep the previous campaign's rows too.
         */
        holder.binding.valuesLayout.removeAllViews()
        for (progress in campaign.progress) {
            val row = RewardsCampainSubitemValueBinding.inflate(LayoutInflater.from(context), holder.binding.valuesLayout, false)
            row.valueProgress.text = context.getString(R.string.rewards_campaign_progress, PedidoUtils.formatLongWithDots(progress.progressValue))
            row.valueTarget.text = context.getString(R.string.rewards_campaign_target, PedidoUtils.formatLongWithDots(progress.target))
            holder.binding.valuesLayout.addView(row.root)
        }
    }

    override fun getItemCount(): Int = campaigns.size
}
