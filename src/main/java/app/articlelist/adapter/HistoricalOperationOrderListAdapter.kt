/*
 * Shows a client's past operations, one HistoricalOperationOrderItemView per row. Each view is
 * configured once when it is created, with the callback, icon provider and flags given to the
 * adapter. Binding then only hands the view its data and position.
 */
package app.articlelist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.icons.SourceIconMapper
import com.fenmelor.pic.domain.orders.HistoricalOrderItemData
import com.fenmelor.pic.orders.adapter.IHistoricalOperationOrderCallback
import com.fenmelor.pic.orders.adapter.item.HistoricalOperationOrderItemView

/**
 * The client's past operations, one HistoricalOperationOrderItemView a row: tap opens the
 * order, long press offers repeat and delete.
 */
class HistoricalOperationOrderListAdapter(
    private val isSeller: Boolean,
    private val isCommercialActionsEnabled: Boolean,
    private val items: List<HistoricalOrderItemData>,
    private val callback: IHistoricalOperationOrderCallback
) : RecyclerView.Adapter<HistoricalOperationOrderListAdapter.ViewHolder>() {

    class ViewHolder(val view: HistoricalOperationOrderItemView) : RecyclerView.ViewHolder(view)

    /**
     * A single mapper created with the adapter and handed to every row view.
     */
    private val iconProvider = SourceIconMapper()

    override fun getItemCount() = items.size

    /**
     * Sets callback, icon provider and both flags before updateBarWidth, so each view is fully set
     * up before its first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = HistoricalOperationOrderItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setCallback(callback)
        view.setIconProvider(iconProvider)
        view.setIsSeller(isSeller)
        view.setIsCommercialActionsEnabled(isCommercialActionsEnabled)
        view.updateBarWidth()
        return ViewHolder(view)
    }

    /**
     * The view does its own drawing and reports clicks through the callback set at creation.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.view.bind(items[position], position)
}
