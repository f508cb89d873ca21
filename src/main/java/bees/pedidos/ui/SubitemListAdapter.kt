/*
 * Shows the detail lines of one order, each as "#code description" on a background that alternates
 * by position. The quantity text is built from the units and packages counts, using singular or
 * plural strings. PedidoListAdapter creates one empty instance per row. On each bind it calls
 * reset, then setDetailItems, then notifyDataSetChanged.
 */
package bees.pedidos.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ArticleUnitsBaseBinding

import com.fenmelor.axum2.R
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedidoDetail

class SubitemListAdapter(mDataset: List<BeesPedidoDetail>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class SubitemViewHolder(val binding: ArticleUnitsBaseBinding) : RecyclerView.ViewHolder(binding.root)

    private var detailItems: List<BeesPedidoDetail> = mDataset

    /**
     * Only swaps the list reference and does not notify, so the caller must call
     * notifyDataSetChanged before the rows change.
     */
    fun setDetailItems(filteredList: List<BeesPedidoDetail>) {
        this.detailItems = filteredList
    }

    override fun getItemCount(): Int = detailItems.size

    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Data item at current position
        val detailItem = detailItems[position]
        val holder = viewHolder as SubitemViewHolder
        // Set data in item contents
        if (detailItem.articleDescription.isNullOrEmpty()) {
            // A null or empty description is replaced by the item-deleted string, so code 42 shows
            // "#42 " followed by that string.
            holder.binding.textArticleDescription.text = "#${detailItem.articleCode} ${holder.itemView.context.getString(R.string.bees_pedidos_item_deleted)}"
        } else {
            holder.binding.textArticleDescription.text = "#${detailItem.articleCode} ${detailItem.articleDescription}"
        }

        // Even positions (0, 2, 4 and so on) take the colored background and odd positions take
        // white. The color is set on every bind because holders are recycled.
        holder.binding.layoutItem.setBackgroundColor(
            if (position % 2 == 0) ContextCompat.getColor(holder.itemView.context, R.color.cobertura_detail_item_without_sell_background1)
            else ContextCompat.getColor(holder.itemView.context, R.color.white)
        )


        // Se agrega estilo
        if (detailItem.units > 0 && detailItem.packages > 0) {
            // When both counts are positive, packages and units go into separate views. For
            // example, 3 packages and 1 unit give the plural packages string filled with "3" and
            // the singular units string.
            holder.binding.textQuantity.visibility = View.GONE
            holder.binding.textPackages.visibility = View.VISIBLE
            holder.binding.textUnits.visibility = View.VISIBLE
            holder.binding.textPackages.text = if (detailItem.packages > 1) holder.itemView.context.getString(R.string.bees_pedidos_item_packages_plural, detailItem.packages.toString())
            else holder.itemView.context.getString(R.string.bees_pedidos_item_packages_single)
            holder.binding.textUnits.text = if (detailItem.units > 1) holder.itemView.context.getString(R.string.bees_pedidos_item_units_plural, detailItem.units.toString())
            else holder.itemView.context.getString(R.string.bees_pedidos_item_units_single)
        } else {
            // Otherwise a single quantity view shows units if they are positive, else packages.
            // With both counts at 0 the packages branch runs, and since 0 is not above 1 it shows
            // the singular packages string.
            holder.binding.textQuantity.visibility = View.VISIBLE
            holder.binding.textPackages.visibility = View.GONE
            holder.binding.textUnits.visibility = View.GONE
            if (detailItem.units > 0) {
                holder.binding.textQuantity.text = if (detailItem.units > 1) holder.itemView.context.getString(R.string.bees_pedidos_item_units_plural, detailItem.units.toString())
                else holder.itemView.context.getString(R.string.bees_pedidos_item_units_single)
            } else {
                holder.binding.textQuantity.text = if (detailItem.packages > 1) holder.itemView.context.getString(R.string.bees_pedidos_item_packages_plural, detailItem.packages.toString())
                else holder.itemView.context.getString(R.string.bees_pedidos_item_packages_single)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ArticleUnitsBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubitemViewHolder(binding)
    }

    fun reset() {
        // Nothing to reset
    }

}
