/*
 * Lays out one RecyclerView list for a single Foco: a summary card at position 0, then an optional
 * titled block of rows from mDataSetUncovered, then an optional titled block of rows from
 * mDataSetCovered. getItemCount, getItemViewType and onBindViewHolder each work out the same
 * position map from the two list sizes. Any change to that layout must be made in all three, and
 * in the index arithmetic of bindUncoveredItem and bindSellItem. onCreateViewHolder gives each row
 * a nested list once; each bind refills that list and resets the row to collapsed, and row or
 * arrow taps then expand or collapse it through the toggle methods.
 */
package app.coverage.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.CoberturaDetailItemBinding
import app.binding.CoberturaDetailSummaryBinding
import app.binding.CoverageBindingBase

import app.cobertura.adapter.TextListAdapter

import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.bumptech.glide.Glide

/**
 * In labels, each inner list is one group of labels, and the summary joins the groups into one
 * line. timeType decides whether the monthly or the daily figures of foco are shown.
 */
class CoberturaAdapter(
    val foco: Foco,
    val labels: List<List<String>>?,
    val timeType: TimeTypeEnum,
    val mDataSetUncovered: List<CoberturaDetailItemAdapter>,
    val mDataSetCovered: List<CoberturaDetailItemAdapter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region INNER CLASSES
    inner class SummaryViewHolder(val binding: CoverageBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both section headers use this holder; only the text put into textTitle differs between them.
     */
    inner class TitleViewHolder(val binding: CoberturaDetailSummaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The uncovered and sell holders wrap the same binding type. Keeping them as separate classes
     * lets onBindViewHolder cast to the holder that matches each section.
     */
    inner class UncoveredItemViewHolder(val binding: CoberturaDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SellItemViewHolder(val binding: CoberturaDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    //endregion

    // region BINDING METHODS
    fun bindSummary(holder: SummaryViewHolder) {
        /**
         * Missing figures count as 0. Any timeType other than MONTHLY reads the daily values.
         */
        val target = (if (timeType === TimeTypeEnum.MONTHLY) foco.targetMonthly
            ?: 0 else foco.targetDaily ?: 0).toInt()

        val real = (if (timeType === TimeTypeEnum.MONTHLY) foco.realMonthly
            ?: 0 else foco.realDaily ?: 0).toInt()

        holder.binding.textName.setText(foco.name)
        /**
         * Integer percentage: real 3 and target 4 give 300 / 4 = 75. If real or target is zero or
         * negative the bar shows 0, which also avoids dividing by zero.
         */
        holder.binding.progressBar.setProgress(if (real > 0 && target > 0) real * 100 / target else 0)
        holder.binding.progressBar.setProgressDrawable(
            ContextCompat.getDrawable(
                holder.itemView.getContext(),
                R.drawable.progress_bar_custom_progress_on_way
            )
        )

        /**
         * Builds HTML so the separators can be coloured: labels in a group are joined by a blue
         * "ó", groups with more than one label are wrapped in blue parentheses, and groups are
         * joined by a bold "y". For [["A","B"],["C"]] the result reads "(A ó B) y C".
         */
        var labelsText = ""
        if (labels != null) {
            // The loop variable shadows the foco property; inside the loop it is one group of
            // label strings.
            for (foco in labels) {
                if (foco.size > 1) {
                    labelsText += "<span style='color: #2bb1ff;'>(</span>"
                }
                for (label in foco) {
                    labelsText += "$label <span style='color: #2bb1ff;'>ó</span> "
                }
                // drops the trailing " ó " separator
                labelsText = labelsText.substring(0, labelsText.length - 40)
                if (foco.size > 1) {
                    // Both branches end with the same 59-character joiner, a space, the bold "y"
                    // span and a space. The final trim below depends on that.
                    labelsText += "<span style='color: #2bb1ff;'>)</span> <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                } else {
                    labelsText += " <span style='color: #1e72bb; font-weight: bold;'>y</span> "
                }
            }
        }

        // drops the trailing " y " joiner
        if (labelsText.length >= 59) {
            // 59 is the length of that closing joiner. The length check leaves the empty string
            // untouched when labels is null or empty.
            labelsText = labelsText.substring(0, labelsText.length - 59)
        }

        holder.binding.textLabels.text = Html.fromHtml(labelsText, Html.FROM_HTML_MODE_LEGACY)
        holder.binding.textDescription.text = foco.description

        if (foco.description.isNullOrEmpty()) {
            holder.binding.textDescription.visibility = View.GONE
        }

        /**
         * The placeholder drawable shows while Glide loads the logo into imageLogo.
         */
        Glide.with(holder.itemView.context)
            .load(foco.urlLogo)
            .centerInside()
            .placeholder(R.drawable.genericos)
            .into(holder.binding.imageLogo)

        holder.binding.textProgress.text = "$real/$target"

        /**
         * The status comes from comparing real with target: real 4 and target 5 gives on way,
         * while real 5 and target 5 gives completed.
         */
        if (real < target) {
            holder.binding.textStatus.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.primary_dark
                )
            )
            holder.binding.textStatus.text =
                holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_on_way)
        } else {
            holder.binding.textStatus.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.cobertura_status_completed_background
                )
            )
            holder.binding.textStatus.text =
                holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_completed)
        }

        /**
         * This must stay after the branch above so that it overrides it. With target 0, real 0 has
         * already been marked completed by the else branch, and this replaces that with not
         * scheduled.
         */
        if (target == 0) {
            holder.binding.textStatus.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.cobertura_status_not_scheduled_background
                )
            )
            holder.binding.textStatus.text =
                holder.itemView.context.getString(R.string.garnetor_cobertura_daily_not_scheduled)
        }

        holder.binding.textStatus.isClickable = false
    }

    /**
     * Only reached at position 1, and only when mDataSetUncovered is non-empty. The row count is
     * passed to the string resource as text.
     */
    fun bindUncoveredTitle(holder: TitleViewHolder) {
        holder.binding.textTitle.text = holder.itemView.context.getString(
            R.string.avance_focos_cobertura_detail_uncovered_title,
            mDataSetUncovered.size.toString()
        )
    }

    fun bindUncoveredItem(holder: UncoveredItemViewHolder, position: Int) {
        // Uncovered rows start at position 2, after the summary and the title, so position 2 maps
        // to index 0.
        val item = mDataSetUncovered[position - 2]

        holder.binding.textName.text = item.name
        holder.binding.textCodeAddress.text = "#${item.clientCode} - ${item.address}"

        // The stripe follows the parity of the adapter position, not of the list index. The first
        // uncovered row, at position 2, gets background1.
        if (position % 2 == 0) {
            holder.binding.layoutItem.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cobertura_detail_item_without_sell_background1
                )
            )
        } else {
            holder.binding.layoutItem.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.cobertura_detail_item_without_sell_background2
                )
            )
        }

        (holder.binding.recyclerViewSubitemsSell.adapter as TextListAdapter).let {
            // The nested adapter was attached in onCreateViewHolder, and the cast depends on that.
            // Its contents are replaced with this item's subItems on every bind because holders
            // are recycled across rows.
            it.releaseItems()
            it.replaceItems(item.subItems)
            it.notifyDataSetChanged()
        }

        // Every bind resets the row to collapsed with a down arrow, so an expanded state left by a
        // previously bound item never carries over.
        holder.binding.imageArrow.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.arrow_down_black
            )
        )
        holder.binding.layoutSubitems.visibility = View.GONE
        holder.binding.layoutSubitems.visibility = View.GONE
        // The row and the arrow both lead to toggleUncoveredItems, so tapping either one expands
        // or collapses the same row.
        holder.itemView.setOnClickListener { onUncoveredRowClicked(holder) }
        holder.binding.imageArrow.setOnClickListener(null)
        holder.binding.imageArrow.setOnClickListener { onUncoveredToggleClicked(holder) }
    }

    private fun onUncoveredRowClicked(holder: UncoveredItemViewHolder) {
        this.toggleUncoveredItems(holder)
    }

    private fun onUncoveredToggleClicked(holder: UncoveredItemViewHolder) {
        this.toggleUncoveredItems(holder)
    }

    fun bindCoveredTitle(holder: TitleViewHolder) {
        // DAILY shows the daily covered title and any other timeType shows the accumulated title;
        // both receive the covered count as text.
        if (timeType == TimeTypeEnum.DAILY) {
            holder.binding.textTitle.text = holder.itemView.context.getString(
                R.string.avance_focos_cobertura_detail_daily_covered_title,
                mDataSetCovered.size.toString()
            )
        } else {
            holder.binding.textTitle.text = holder.itemView.context.getString(
                R.string.avance_focos_cobertura_detail_accumulated_covered_title,
                mDataSetCovered.size.toString()
            )
        }
    }

    fun bindSellItem(holder: SellItemViewHolder, position: Int) {
        // With U uncovered rows, covered rows start after the summary, the uncovered title, the U
        // rows and the covered title, at position U + 3. Without uncovered rows they start at 2.
        // With U = 3, position 6 maps to index 0 and position 7 to index 1.
        val item = mDataSetCovered[if (mDataSetUncovered.isNullOrEmpty()) position - 2 else position - mDataSetUncovered.size - 3]

        holder.binding.textName.setText(item.name)
        holder.binding.textCodeAddress.setText("#${item.clientCode} - ${item.address}")

        // Uses the same position-parity striping as uncovered rows, with the covered colour pair.
        if (position % 2 == 0) {
            holder.binding.layoutItem.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.getContext(),
                    R.color.cobertura_detail_item_sell_background1
                )
            )
        } else {
            holder.binding.layoutItem.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.getContext(),
                    R.color.cobertura_detail_item_sell_background2
                )
            )
        }

        (holder.binding.recyclerViewSubitemsSell.adapter as TextListAdapter).let {
            it.releaseItems()
            it.replaceItems(item.subItems)
            it.notifyDataSetChanged()
        }

        holder.binding.imageArrow.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.arrow_down_black
            )
        )
        // Sell rows also collapse layoutSellDetail, which toggleSellItems shows and hides together
        // with layoutSubitems.
        holder.binding.layoutSellDetail.visibility = View.GONE
        holder.binding.layoutSubitems.visibility = View.GONE
        // The row and the arrow both lead to toggleSellItems.
        holder.itemView.setOnClickListener { onSellRowClicked(holder) }
        holder.binding.imageArrow.setOnClickListener(null)
        holder.binding.imageArrow.setOnClickListener { onSellToggleClicked(holder) }
    }

    private fun onSellRowClicked(holder: SellItemViewHolder) {
        this.toggleSellItems(holder)
    }

    private fun onSellToggleClicked(holder: SellItemViewHolder) {
        this.toggleSellItems(holder)
    }

    /**
     * Reads the visibility of layoutSubitems as the expanded flag. GONE means collapsed, so both
     * the detail and subitem areas are shown and the arrow points up; otherwise both are hidden
     * and the arrow points down.
     */
    fun toggleSellItems(holder: SellItemViewHolder) {
        if (holder.binding.layoutSubitems.visibility == View.GONE) {
            holder.binding.layoutSellDetail.visibility = View.VISIBLE
            holder.binding.layoutSubitems.visibility = View.VISIBLE
            holder.binding.imageArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.arrow_up_black
                )
            )
        } else {
            holder.binding.layoutSellDetail.visibility = View.GONE
            holder.binding.layoutSubitems.visibility = View.GONE
            holder.binding.imageArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.arrow_down_black
                )
            )
        }
    }

    /**
     * Same toggle as toggleSellItems, but it only switches layoutSubitems, because
     * bindUncoveredItem never touches layoutSellDetail.
     */
    fun toggleUncoveredItems(holder: UncoveredItemViewHolder) {
        if (holder.binding.layoutSubitems.visibility == View.GONE) {
            holder.binding.layoutSubitems.visibility = View.VISIBLE
            holder.binding.imageArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.arrow_up_black
                )
            )
        } else {
            holder.binding.layoutSubitems.visibility = View.GONE
            holder.binding.imageArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.getContext(),
                    R.drawable.arrow_down_black
                )
            )
        }
    }
    // endregion

    // region OVERRIDE METHODS

    override fun getItemViewType(position: Int): Int {
        // Position map with U uncovered and C covered rows: 0 is the summary, 1 the uncovered
        // title, 2 to U + 1 the uncovered rows, U + 2 the covered title, and the covered rows come
        // after. With no uncovered rows the covered title moves to 1. Example with U = 3 and C =
        // 2: positions 2 to 4 are uncovered rows, 5 is the title, and 6 to 7 are sell rows.
        return if (position == 0) COBERTURA_ITEM_SUMMARY
        else if (!mDataSetUncovered.isNullOrEmpty()) {
            if (position == 1) COBERTURA_ITEM_UNCOVERED_TITLE
            else if (position - 2 < mDataSetUncovered.size) COBERTURA_ITEM_UNCOVERED_ROW
            else if (!mDataSetCovered.isNullOrEmpty() && position - 2 == mDataSetUncovered.size) COBERTURA_ITEM_COVERED_TITLE
            else if (!mDataSetCovered.isNullOrEmpty()) COBERTURA_ITEM_SELL
            else COBERTURA_ITEM_NONE
        } else if (!mDataSetCovered.isNullOrEmpty()) {
            if (position == 1) COBERTURA_ITEM_COVERED_TITLE
            else COBERTURA_ITEM_SELL
        } else COBERTURA_ITEM_NONE
    }

    override fun getItemCount(): Int {
        // Adds one for the summary and one title for each non-empty section. Both lists non-empty
        // gives U + C + 3, and one empty list gives U + C + 2, since the empty list adds 0. Both
        // empty leaves only the summary.
        return if (!mDataSetCovered.isNullOrEmpty() && !mDataSetUncovered.isNullOrEmpty()) {
            mDataSetUncovered.size + mDataSetCovered.size + 3
        } else if (!mDataSetCovered.isNullOrEmpty() && mDataSetUncovered.isNullOrEmpty() || mDataSetCovered.isNullOrEmpty() && !mDataSetUncovered.isNullOrEmpty()) {
            mDataSetUncovered.size + mDataSetCovered.size + 2
        } else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Follows the same position rules as getItemViewType, so each cast matches the holder type
        // onCreateViewHolder built for that position. Positions outside those rules bind nothing.
        if (position == 0) bindSummary(holder as SummaryViewHolder)
        else if (!mDataSetUncovered.isNullOrEmpty()) {
            if (position == 1) bindUncoveredTitle(holder as TitleViewHolder)
            else if (position - 2 < mDataSetUncovered.size) bindUncoveredItem(
                holder as UncoveredItemViewHolder,
                position
            )
            else if (!mDataSetCovered.isNullOrEmpty() && position - 2 == mDataSetUncovered.size) bindCoveredTitle(
                holder as TitleViewHolder
            )
            else if (!mDataSetCovered.isNullOrEmpty()) bindSellItem(
                holder as SellItemViewHolder,
                position
            )
        } else if (!mDataSetCovered.isNullOrEmpty()) {
            if (position == 1) bindCoveredTitle(holder as TitleViewHolder)
            else bindSellItem(holder as SellItemViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both title types share CoberturaDetailSummaryBinding. Any other type, including
        // COBERTURA_ITEM_NONE, falls to the else branch and gets a summary layout.
        return when (viewType) {
            COBERTURA_ITEM_SUMMARY -> SummaryViewHolder(
                CoverageBindingBase.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            COBERTURA_ITEM_UNCOVERED_TITLE -> TitleViewHolder(
                CoberturaDetailSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            COBERTURA_ITEM_COVERED_TITLE -> TitleViewHolder(
                CoberturaDetailSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            COBERTURA_ITEM_UNCOVERED_ROW -> UncoveredItemViewHolder(
                CoberturaDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                // The nested list is set up once per holder, with an empty TextListAdapter that
                // each bind refills. The bind methods cast to TextListAdapter and rely on this
                // setup.
                it.binding.recyclerViewSubitemsSell.setHasFixedSize(true)
                it.binding.recyclerViewSubitemsSell.layoutManager = LinearLayoutManager(it.itemView.context)
                it.binding.recyclerViewSubitemsSell.adapter = TextListAdapter(ArrayList())
            }
            COBERTURA_ITEM_SELL -> SellItemViewHolder(
                CoberturaDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).also {
                // Sets up the nested list the same way, which bindSellItem's cast relies on.
                it.binding.recyclerViewSubitemsSell.setHasFixedSize(true)
                it.binding.recyclerViewSubitemsSell.layoutManager = LinearLayoutManager(it.itemView.context)
                it.binding.recyclerViewSubitemsSell.adapter = TextListAdapter(ArrayList())
            }
            else -> SummaryViewHolder(
                CoverageBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    // endregion

    companion object {
        /**
         * View type codes only need to differ from one another, because getItemViewType and
         * onCreateViewHolder compare against these same constants.
         */
        private const val COBERTURA_ITEM_SUMMARY = 1
        private const val COBERTURA_ITEM_UNCOVERED_TITLE = 2
        private const val COBERTURA_ITEM_UNCOVERED_ROW = 3
        private const val COBERTURA_ITEM_COVERED_TITLE = 4
        private const val COBERTURA_ITEM_SELL = 5
        private const val COBERTURA_ITEM_NONE = 404
    }
}
