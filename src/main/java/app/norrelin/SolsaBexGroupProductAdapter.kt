/*
 * Binds a list of group-product totals to RecyclerView rows. Each row shows the group's name, its
 * total in HL, and its share of the overall total as both a bar and a percentage.
 * onCreateViewHolder inflates one GroupProductBindingBase per row and wraps it in
 * GroupProductViewHolder, and onBindViewHolder fills that holder from mDataset at the row's
 * position. Row clicks reach the callback only when historicalMonth is the current month.
 */
package app.norrelin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupProductBindingBase
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.volumen_mix_general.adapter.SolsaBexGroupProductCervezaUseCaseAdapter
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.HistoricalMonth

class SolsaBexGroupProductAdapter(
        var mDataset: List<SolsaBexGroupProductCervezaUseCaseAdapter>,
        val callback: SolsaBexGroupProductClickListener,
        val historicalMonth: HistoricalMonth,
        val total: Double
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the binding most recently inflated by onCreateViewHolder; rows are filled through each
     * holder's own binding, not through this field.
     */
    lateinit var binding: GroupProductBindingBase

        /**
         * One drawable per row position; positions past the ninth wrap around to the start of
         * this list.
         */
        private val progressDrawables = listOf(
            R.drawable.progress_bar_custom_progress_gp1,
            R.drawable.progress_bar_custom_progress_gp2,
            R.drawable.progress_bar_custom_progress_gp3,
            R.drawable.progress_bar_custom_progress_gp4,
            R.drawable.progress_bar_custom_progress_gp5,
            R.drawable.progress_bar_custom_progress_gp6,
            R.drawable.progress_bar_custom_progress_gp7,
            R.drawable.progress_bar_custom_progress_gp8,
            R.drawable.progress_bar_custom_progress_gp9
    )

    inner class GroupProductViewHolder(val binding: GroupProductBindingBase) :
            RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return this.mDataset.size
    }

    /**
     * Every row uses the same layout, so a single constant view type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupProductElement = mDataset[position]
        (holder as SolsaBexGroupProductAdapter.GroupProductViewHolder).run {
            // The drawable cycles by position: position 10 gets 10 % 9 = 1, which is the second
            // drawable.
            binding.progressBar.progressDrawable = ColorUtil.getProgressDrawable(
                context = holder.itemView.context,
                resId = progressDrawables[position % progressDrawables.size]
            )
            val totalForGroupProcuct = groupProductElement.realTotalGroupProduct
            // Share of the overall total, guarded against a zero total: 25.0 HL out of 200.0 gives
            // 12.5, and a zero total gives 0.
            val percentage = if (total != 0.0)( (100 * totalForGroupProcuct) / total ) else 0.0
            binding.groupProductName.text = groupProductElement.groupProduct?.name
            // The bar takes an integer, so 12.5 is truncated to 12, while the label formats the
            // untruncated value.
            binding.progressBar.progress = percentage.toInt()
            binding.groupProductTotal.text =
                    (StringUtils.formatDecimal(totalForGroupProcuct, 2)).toString() + " HL  (" + StringUtils.formatDecimal(
                            percentage,
                            1
                    ) + "%)"

            // Clicks only act for the current month
            itemView.setOnClickListener{
                if (historicalMonth == HistoricalMonth.CURRENT_MONTH) {
                    callback.onGroupProductClick(groupProductElement)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        binding = GroupProductBindingBase.inflate(inflater, parent, false)
        return GroupProductViewHolder(binding)
    }


}
