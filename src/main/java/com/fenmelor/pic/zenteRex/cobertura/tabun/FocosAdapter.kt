/*
 * Shows foco items in a RecyclerView, one row per item with its name, an HTML subtitle and a check
 * or cross icon for its selected state. Tapping a row opens or closes a details panel that shows
 * the item's description. updateItems replaces the list and the hideStatus flag together and then
 * rebinds every row. When hideStatus is set, the subtitle and the icon are hidden.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PdvFocosIpsRowBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaUpdateEvent

class FocosAdapter(mDataSet: List<CoberturaUpdateEvent.FocoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mDataSet
    /**
     * Reassigned on every onCreateViewHolder, so it points at the most recently inflated row; the
     * bind and toggle code use each holder's own binding instead.
     */
    lateinit var binding: PdvFocosIpsRowBinding
    var hideStatus = false

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // onCreateViewHolder only ever creates ItemViewHolder, so this cast holds for every holder
        // passed here.
        holder as ItemViewHolder

        holder.binding.textValue.text = item.info.name

        if (!hideStatus) {
            holder.binding.textSubtitle.visibility = View.VISIBLE
            holder.binding.imageSecond.visibility = View.VISIBLE
            if (item.selected)
                holder.binding.imageSecond.setImageResource(R.drawable.ic_check_circle_regular)
            else
                holder.binding.imageSecond.setImageResource(R.drawable.ic_times_circle_regular)
        }
        else {
            holder.binding.textSubtitle.visibility = View.GONE
            holder.binding.imageSecond.visibility = View.GONE
        }

        // Set whether or not the subtitle is visible; the HTML in item.html is rendered as styled
        // text.
        holder.binding.textSubtitle.text = Html.fromHtml(item.html, Html.FROM_HTML_MODE_LEGACY)
        holder.itemView.setOnClickListener {
            toggleDetails(holder, item, it)
        }

        // The header line is shown only when there is a description to reveal when the row opens.
        if ( item.info.description.isNullOrBlank() ) {
            holder.binding.textHeader.visibility = View.GONE
        } else {
            holder.binding.textHeader.visibility = View.VISIBLE
        }

        // The nested list is hidden on every bind.
        holder.binding.recyclerView.visibility = View.GONE

    }

    /**
     * The current layoutRoot visibility drives both steps and is read before it is reassigned: a
     * closed row (GONE) gets maxLines 5 and opens, and an open row gets maxLines 1 and closes.
     */
    private fun toggleDetails(holder: ItemViewHolder, item: CoberturaUpdateEvent.FocoItem, it: View?) {

        holder.binding.textValue.maxLines =
            if ( holder.binding.layoutRoot.visibility == View.GONE )  5 else 1

        holder.binding.layoutRoot.visibility =
            if (holder.binding.layoutRoot.visibility == View.GONE) {
                holder.binding.imageFirst.setImageResource(R.drawable.ic_chevron_up_solid)
                // The description is copied into the header only when opening.
                holder.binding.textHeader.text = item.info.description
                View.VISIBLE
            } else {
                holder.binding.imageFirst.setImageResource(R.drawable.ic_chevron_down_solid)
                View.GONE
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = PdvFocosIpsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Copies the list, so later changes to the caller's list don't alter the rows;
     * notifyDataSetChanged rebinds all rows with the new hideStatus.
     */
    fun updateItems(items: List<CoberturaUpdateEvent.FocoItem>, hideStatus: Boolean) {
        this.items = items.toMutableList()
        this.hideStatus = hideStatus
        notifyDataSetChanged()

    }

    inner class ItemViewHolder(val binding: PdvFocosIpsRowBinding) : RecyclerView.ViewHolder(binding.root)

}
