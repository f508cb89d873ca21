/*
 * Fills a vertical list with one card per campaign group: a title, a date range, a horizontal
 * strip of point steps and a nested list of the group's campaigns. Collapse state lives in each
 * group model's collapse flag. A click flips that flag through toggleCollapse, and the rebind that
 * notifyItemChanged triggers brings the card in line with it. Every bind, including that rebind,
 * builds fresh child adapters.
 */
package rewards.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RewardsCampainItemBinding
import app.listeners2.ColorUtil
import app.rewards.model.CampaignGroupAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.rewards.RewardCampainStep
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class CampaignAdapter(private var campaigns: List<CampaignGroupAdapter>, private val expanded: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder call, so it only holds the binding inflated last;
     * binding work goes through each holder's own binding.
     */
    lateinit var binding: RewardsCampainItemBinding

    inner class CampaignHolder(val binding: RewardsCampainItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindCampaign(holder: CampaignHolder, position: Int){
        val item = campaigns[position]
        holder.binding.valueText.text = item.campaignGroup.name
        /**
         * The input is year-month-day, a literal T, then hours:minutes:seconds, and the output is
         * day/month/year; both use the default locale and time zone.
         */
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        var inputDateStr: Date;
        var inputDateStr2: Date;
        /**
         * If either date fails to parse, the exception is swallowed and the subtitle text is
         * cleared.
         */
        try {
            inputDateStr = inputFormat.parse(item.campaignGroup.startDate)
            inputDateStr2 = inputFormat.parse(item.campaignGroup.endDate)
            holder.binding.subtitleText.setText(outputFormat.format(inputDateStr)+" - "+ outputFormat.format(inputDateStr2))
        }catch (e: Exception){
            holder.binding.subtitleText.setText("")
        }

        holder.binding.secondRecyclerView.setHasFixedSize(true)
        holder.binding.secondRecyclerView.setNestedScrollingEnabled(false)
        val secondLayoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.secondRecyclerView.setLayoutManager(secondLayoutManager)
        /**
         * Step 0 is completed when progressStep > 0 and each later step k when progressStep >= k;
         * plus steps also get a "+N%" subtitle. Example: progressStep 2, base 100 points and plus
         * entries 200 at 10 and 300 at 20 mark 0, 100 and 200 completed and leave 300 open.
         */
        var list = ArrayList<RewardCampainStep>()
        /**
         * The !! throws a NullPointerException for a group whose pointGroup is null.
         */
        var pointAward = item.pointGroup!!
        var progressStep = item.campaignGroup.progressStep
        list.add(RewardCampainStep((progressStep > 0), "0", null))
        list.add(RewardCampainStep((progressStep >= 1 ), pointAward.points.toString(), null))
        /**
         * Starts at 2 so that, after the start and base steps, each plus step's threshold equals
         * its index.
         */
        var i = 2
        for (plus in pointAward.plus){
            list.add(RewardCampainStep((progressStep >= i ), plus.points.toString(), "+"+plus.percentAward.toString()+"%"))
            i++
        }
        val secondAdapter = RewardStepAdapter(list)
        val secondAdapter2 = secondAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        holder.binding.secondRecyclerView.setAdapter(secondAdapter2)
        secondAdapter2.notifyDataSetChanged()

        holder.binding.recyclerView.setHasFixedSize(true)
        holder.binding.recyclerView.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.binding.recyclerView.setLayoutManager(layoutManager)
        val adapter = CampaignListAdapter(item.campaignGroup.campaigns, expanded)
        val adapter2 = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        holder.binding.recyclerView.setAdapter(adapter2)
        adapter2.notifyDataSetChanged()

        /**
         * The check is against the current visibility because a recycled card keeps the previous
         * group's state. Only a mismatch changes anything: a collapsed group gets a down arrow and
         * an expanded group an up arrow.
         */
        if (item.campaignGroup.collapse && holder.binding.constraintLayout.visibility == View.VISIBLE){
            holder.binding.constraintLayout.visibility = View.GONE
            holder.binding.imageView.setImageDrawable(ColorUtil.getDrawable(holder.itemView.context, R.drawable.arrow_down_black))
        } else if (!item.campaignGroup.collapse && holder.binding.constraintLayout.visibility == View.GONE) {
            holder.binding.constraintLayout.visibility = View.VISIBLE
            holder.binding.imageView.setImageDrawable(ColorUtil.getDrawable(holder.itemView.context, R.drawable.arrow_up_black))
        }

        holder.binding.imageView.setOnClickListener { v -> onExpandClick(holder, v) }
        holder.binding.valueText.setOnClickListener { v -> onTitleClick(holder, v) }
    }

    private fun onExpandClick(holder: CampaignHolder, view: View) {
        toggleCollapse(holder.adapterPosition)
    }

    private fun onTitleClick(holder: CampaignHolder, view: View) {
        toggleCollapse(holder.adapterPosition)
    }

    /**
     * adapterPosition is NO_POSITION (-1) while the holder is not tied to an item, so negatives
     * are skipped. The flag must flip before notifyItemChanged because the rebind reads it.
     */
    fun toggleCollapse(position: Int) {
        if (position >= 0) {
            val item = campaigns[position]
            item.campaignGroup.collapse = !item.campaignGroup.collapse
            notifyItemChanged(position)
        }
    }

    /**
     * Swaps the list reference and redraws every row, with no diffing.
     */
    fun updateCampaigns(items: List<CampaignGroupAdapter>){
        this.campaigns = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return campaigns.size
    }

    /**
     * With a single row type, onBindViewHolder can cast every holder to CampaignHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindCampaign(viewHolder as CampaignHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        binding = RewardsCampainItemBinding.inflate(inflater, parent, false)
        holder = CampaignHolder(binding)
        return holder
    }

    companion object {

    }
}
