/*
 * Shows a list of DiscountItemModel values in a RecyclerView. Each row is inflated as a
 * DiscountItemView, and each model is wrapped in a DiscountItemData when its row is bound.
 */
package app.discount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discount.model.DiscountItemData
import app.discount.model.DiscountItemModel
import com.fenmelor.axum2.R
import com.fenmelor.pic.orders.adapter.discount.discountItem.DiscountItemView

class DiscountItemAdapter() : RecyclerView.Adapter<DiscountItemAdapter.DiscountItemViewHolder>(){

    private var items: List<DiscountItemModel> = emptyList()

    /**
     * Replaces the whole list and redraws every row. No per-item change is computed, so any list,
     * including an empty one, is shown as given.
     */
    fun setItems(value: List<DiscountItemModel>){
        items = value
        notifyDataSetChanged()
    }

    class DiscountItemViewHolder(val view: DiscountItemView) : RecyclerView.ViewHolder(view){
        fun bind(data: DiscountItemData){
            view.setUpDiscountItemView(data)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountItemViewHolder {
        // The root of discount_item_container must be a DiscountItemView, otherwise this cast
        // throws ClassCastException.
        return DiscountItemViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.discount_item_container, parent, false) as DiscountItemView)
    }

    override fun onBindViewHolder(viewHolder: DiscountItemViewHolder, position: Int) {
        // A new DiscountItemData is built on every bind, so the view always reflects the model
        // currently at that position.
        viewHolder.bind(DiscountItemData(items[position]))
    }


}
