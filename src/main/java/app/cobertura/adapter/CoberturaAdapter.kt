/*
 * Shows one group product's coverage as a single flat RecyclerView list: a header with progress
 * and logo, a title plus rows for clients without sales, then a title plus rows for clients with
 * sales. Position alone decides the row kind through getItemViewType, and each bind method maps
 * the position back to an index in noSellItems or sellItems, so the two must agree on the layout.
 * periodType 1 selects the daily texts and figures, and any other value selects the monthly ones.
 * updateData swaps both lists and redraws everything, and each row's expanded state lives only in
 * its views and is reset on every bind.
 */
package app.cobertura.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.CoberturaDetailItemBinding
import app.binding.CoberturaDetailSummaryBinding
import app.binding.GroupProductCoberturaBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import status.CoberturaStatus
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily

/**
 * The group product comes from groupProductAdapter, which is fixed; only the two row lists can be
 * replaced later through updateData.
 */
class CoberturaAdapter(
    private val groupProductAdapter: GroupProductCoberturaAdapter,
    private var noSellItems: List<CoberturaDetailItemAdapter>,
    private var sellItems: List<CoberturaDetailItemAdapter>,
    private val periodType: Int) : RecyclerView.Adapter<ViewHolder>() {

    inner class GroupProductViewHolder(val binding: GroupProductCoberturaBinding) : ViewHolder(binding.root)
    inner class SummaryViewHolder(val binding: CoberturaDetailSummaryBinding) : ViewHolder(binding.root)
    /**
     * The two item holders use the same layout class, but separate types tie the casts in
     * onBindViewHolder to view types 3 and 5.
     */
    inner class NoSellItemViewHolder(val binding: CoberturaDetailItemBinding) : ViewHolder(binding.root)
    inner class SellItemViewHolder(val binding: CoberturaDetailItemBinding) : ViewHolder(binding.root)

    /**
     * There are three fixed rows (the header and two titles) plus one row per item; with 2 no-sell
     * and 3 sell items the count is 8.
     */
    override fun getItemCount(): Int {
        return 3 + noSellItems.size  + sellItems.size
    }

    // 1: group header, 2: no-sell title, 3: no-sell item, 4: sell title, 5: sell item
    override fun getItemViewType(position: Int): Int {
        // The layout is position 0 header, 1 no-sell title, 2..n+1 no-sell rows, n+2 sell title,
        // then sell rows, where n is noSellItems.size. With n = 2, position 3 gives 3, position 4
        // gives 4 and position 5 gives 5.
        if (position == 0) {
            return 1
        }
        if (position == 1) {
            return 2
        }
        if (noSellItems.size > 0) {
            if ((position - 2) < noSellItems.size) {
                return 3
            }
            if ((position - 2) == noSellItems.size) {
                return 4
            }
            return 5
        } else if (position == 2) {
            return 4
        } else if (position - 1 == noSellItems.size) {
            return 4
        } else {
            return 5
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Titles 2 and 4 share the summary layout, and an unknown type falls back to the header
        // holder.
        return when (viewType) {
            1 -> createNewGroupProductViewHolder(parent)
            2, 4 -> createNewSummaryViewHolder(parent)
            3 -> createNewNoSellItemViewHolder(parent)
            5 -> createNewSellItemViewHolder(parent)
            else -> createNewGroupProductViewHolder(parent)
        }
    }

    private fun createNewNoSellItemViewHolder(parent: ViewGroup): ViewHolder {
        val holder = NoSellItemViewHolder(CoberturaDetailItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        // The nested list starts with an empty TextListAdapter; the bind methods cast to it and
        // fill it, so the adapter type here must stay TextListAdapter.
        with(holder.binding.recyclerViewSubitemsSell) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(holder.itemView.context)
            adapter = TextListAdapter(mutableListOf())
        }

        return holder
    }

    private fun createNewSellItemViewHolder(parent: ViewGroup): ViewHolder {
        val holder = SellItemViewHolder(CoberturaDetailItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        with(holder.binding.recyclerViewSubitemsSell) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(holder.itemView.context)
            adapter = TextListAdapter(mutableListOf())
        }

        return holder
    }

    private fun createNewSummaryViewHolder(parent: ViewGroup): ViewHolder {
        val holder = SummaryViewHolder(CoberturaDetailSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        return holder
    }

    private fun createNewGroupProductViewHolder(parent: ViewGroup): ViewHolder {
        val holder = GroupProductViewHolder(GroupProductCoberturaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

        return holder
    }

    /**
     * Recomputes the view type from the position and casts the holder; this holds only while
     * onCreateViewHolder keeps the same type-to-holder mapping.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> bindGroupProduct(holder as GroupProductViewHolder)
            2 -> bindNoSellTitle(holder as SummaryViewHolder)
            3 -> bindNoSellItem(holder as NoSellItemViewHolder, position)
            4 -> bindSellTitle(holder as SummaryViewHolder)
            else -> bindSellItem(holder as SellItemViewHolder, position)
        }
    }

    /**
     * Both strings take the no-sell row count as text, so the title counts exactly the rows shown
     * below it.
     */
    fun bindNoSellTitle(holder: SummaryViewHolder) {
        if (periodType == 1) {
            holder.binding.txtTitle.text = holder.itemView.context.getString(
                R.string.avance_cobertura_detail_daily_withoutsell_title, noSellItems.size.toString())
        } else {
            holder.binding.txtTitle.text = holder.itemView.context.getString(
                R.string.avance_cobertura_detail_monthly_withoutsell_title, noSellItems.size.toString())
        }
    }

    /**
     * The daily title shows the group product's realDaily truncated to an integer, or "0" when it
     * is null, rather than the row count; the monthly title shows sellItems.size.
     */
    fun bindSellTitle(holder: SummaryViewHolder) {
        if (periodType == 1) {
            holder.binding.txtTitle.text = holder.itemView.context.getString(
                R.string.avance_cobertura_detail_daily_sell_title, groupProductAdapter.groupProductCobertura.realDaily?.toInt() ?: "0")
        } else {
            holder.binding.txtTitle.text = holder.itemView.context.getString(
                R.string.avance_cobertura_detail_monthly_sell_title, sellItems.size.toString())
        }
    }

    fun bindNoSellItem(holder: NoSellItemViewHolder, position: Int) {
        // No-sell rows start at position 2, so position 2 maps to index 0.
        val noSellItem = noSellItems[position - 2]

        holder.binding.txtName.text = noSellItem.name
        holder.binding.txtAddress.text = "#" + noSellItem.clientCode + " - " + noSellItem.address

        // Stripes alternate by adapter position, not by list index; the first no-sell row sits at
        // position 2 and takes background1.
        if (position % 2 == 0) {
            holder.binding.background.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.cobertura_detail_item_without_sell_background1))
        } else {
            holder.binding.background.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.cobertura_detail_item_without_sell_background2))
        }

        // The nested adapter is emptied, refilled with this item's subitems and fully redrawn,
        // since a recycled holder still carries the previous item's list.
        val recyclerView = holder.binding.recyclerViewSubitemsSell
        (recyclerView.adapter as TextListAdapter).releaseItems()
        (recyclerView.adapter as TextListAdapter).replaceItems(noSellItem.subItems)
        recyclerView.adapter?.notifyDataSetChanged()

        // Every bind collapses the row and reattaches listeners for this holder, so an expanded
        // row is not remembered once it scrolls out or the list is refreshed.
        holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down_black))
        holder.binding.containerSubitems.visibility = View.GONE
        holder.itemView.setOnClickListener { toggleNoSellItem(holder) }
        holder.binding.imgOpen.setOnClickListener(null)
        holder.binding.imgOpen.setOnClickListener { toggleNoSellItem(holder) }
    }

    fun bindSellItem(holder: SellItemViewHolder, position: Int) {
        // Sell rows start after the header, both titles and all no-sell rows; with 2 no-sell items
        // position 5 maps to index 0, and with none position 3 does.
        val noSellItem = sellItems[position - noSellItems.size - 3]

        holder.binding.txtName.text = noSellItem.name
        holder.binding.txtAddress.text = "#" + noSellItem.clientCode + " - " + noSellItem.address

        // Because sell rows follow the no-sell rows, the first sell row's stripe depends on how
        // many no-sell rows there are: with 2 it sits at position 5 and takes background2.
        if (position % 2 == 0) {
            holder.binding.background.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.cobertura_detail_item_sell_background1))
        } else {
            holder.binding.background.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.cobertura_detail_item_sell_background2))
        }

        val recyclerView = holder.binding.recyclerViewSubitemsSell
        (recyclerView.adapter as TextListAdapter).releaseItems()
        (recyclerView.adapter as TextListAdapter).replaceItems(noSellItem.subItems)
        recyclerView.adapter?.notifyDataSetChanged()

        holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down_black))
        // Sell rows also hide layoutSellDetail, which toggleSellItem shows together with the
        // subitems.
        holder.binding.layoutSellDetail.visibility = View.GONE
        holder.binding.containerSubitems.visibility = View.GONE
        holder.itemView.setOnClickListener { toggleSellItem(holder) }
        holder.binding.imgOpen.setOnClickListener(null)
        holder.binding.imgOpen.setOnClickListener { toggleSellItem(holder) }
    }

    /**
     * Fills the header from groupProductAdapter's data, choosing daily or monthly figures by
     * periodType.
     */
    fun bindGroupProduct(holder: GroupProductViewHolder) {
        holder.binding.txtName.text = groupProductAdapter.groupProductCobertura.name
        val context = holder.itemView.context
        // Figures are truncated to Int, and a null value counts as 0.
        val realQ = if (periodType == 1) {
            groupProductAdapter.groupProductCobertura.realDaily?.toInt() ?: 0
        } else {
            groupProductAdapter.groupProductCobertura.realMonthly?.toInt() ?: 0
        }
        val targetQ = if (periodType == 1) {
            groupProductAdapter.groupProductCobertura.targetDaily?.toInt() ?: 0
        } else {
            groupProductAdapter.groupProductCobertura.targetMonthly?.toInt() ?: 0
        }

        // The status label is shown only for monthly views, and the card only for daily ones.
        holder.binding.txtStatus.visibility = if (periodType == 1) View.GONE else View.VISIBLE
        holder.binding.cardView.visibility = if (periodType == 1) View.VISIBLE else View.GONE

        holder.binding.txtProgress.text = holder.itemView.context.getString(
            R.string.garnetor_cobertura_progress, realQ.toString(), targetQ.toString())
        // The percentage is integer division with a zero target guarded: a real of 3 against a
        // target of 8 gives 300 / 8 = 37.
        if (targetQ != 0) {
            holder.binding.progressBar.setProgress(realQ * 100 / targetQ)
        } else {
            holder.binding.progressBar.setProgress(0)
        }

        // Each of the three known statuses sets the bar drawable and the label's colour and text;
        // any other status leaves them as they were.
        if (groupProductAdapter.groupProductCobertura.status == CoberturaStatus.ALERT) {
            holder.binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_alert)
            holder.binding.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.tomato))
            holder.binding.txtStatus.text = context.getString(R.string.garnetor_cobertura_monthly_alert)
        }

        if (groupProductAdapter.groupProductCobertura.status == CoberturaStatus.ON_WAY) {
            holder.binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_on_way)
            holder.binding.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.primary_dark))
            holder.binding.txtStatus.text = context.getString(R.string.garnetor_cobertura_monthly_on_way)
        }

        if (groupProductAdapter.groupProductCobertura.status == CoberturaStatus.COMPLETED) {
            holder.binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_completed)
            holder.binding.txtStatus.setBackgroundColor(context.getResources().getColor(R.color.primary_dark))
            holder.binding.txtStatus.text = context.getString(R.string.garnetor_cobertura_monthly_completed)
        }

        val logo = holder.binding.imgObjetivo

        if(context != null) {
            val radius = context.getResources().getDimension(R.dimen.default_corner_radius)
            // Rounds every corner of the logo by the default corner radius before the image loads.
            logo.shapeAppearanceModel = logo.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, radius)
                .build()

            // Glide loads the logo URL into the view, showing the generic drawable until the image
            // arrives.
            Glide.with(context)
                .load(groupProductAdapter.groupProductCobertura.logourl)
                .centerInside()
                .placeholder(R.drawable.genericos)
                .into(logo)
        }
    }

    /**
     * Replaces both row lists and redraws the whole list, since the row count and every position's
     * type can change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(noSell: List<CoberturaDetailItemAdapter>, sell: List<CoberturaDetailItemAdapter>) {

        noSellItems = noSell
        sellItems = sell

        notifyDataSetChanged()
    }

    /**
     * The subitem container's current visibility is the only state; each call flips it and swaps
     * the arrow to match.
     */
    fun toggleNoSellItem(holder: NoSellItemViewHolder) {
        if (holder.binding.containerSubitems.visibility == View.GONE) {
            holder.binding.containerSubitems.visibility = View.VISIBLE
            holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_up_black))
        } else {
            holder.binding.containerSubitems.visibility = View.GONE
            holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down_black))
        }
    }

    /**
     * Keys on containerSubitems and moves layoutSellDetail with it, so the two stay in step
     * because bindSellItem starts both hidden.
     */
    fun toggleSellItem(holder: SellItemViewHolder) {
        if (holder.binding.containerSubitems.visibility == View.GONE) {
            holder.binding.layoutSellDetail.visibility = View.VISIBLE
            holder.binding.containerSubitems.visibility = View.VISIBLE
            holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_up_black))
        } else {
            holder.binding.layoutSellDetail.visibility = View.GONE
            holder.binding.containerSubitems.visibility = View.GONE
            holder.binding.imgOpen.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down_black))
        }
    }
}
