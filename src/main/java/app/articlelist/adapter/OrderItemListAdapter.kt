/*
 * Shows the lines of an order as card_pedido_item rows. Setting items or isExpanded redraws the
 * whole list. Binding fills each row from its OrderItemModel, and a long press can open an edit
 * and delete menu whose choice is passed to the callback with the row's position.
 */
package app.articlelist.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.orders.adapter.IOrderItemListAdapterCallback
import orderitem.OrderItemModel

/**
 * The lines of the order on the order screen (card_pedido_item). A long press offers edit and
 * delete while the list is expanded (the order can still be changed) and
 * the line was not sent.
 */
class OrderItemListAdapter(
    private val callback: IOrderItemListAdapterCallback,
    private val isHistorical: Boolean,
    private val isReadOnly: Boolean,
    private val clientCode: String?,
    private val pedido: Pedido,
    private val orderActionsEnabled: Boolean,
    private val setupEnabled: Boolean,
    private val ciCoValidationEnabled: Boolean
) : RecyclerView.Adapter<OrderItemListAdapter.ViewHolder>() {

    /**
     * Assigning a new list redraws every row.
     */
    var items: List<OrderItemModel> = emptyList()
        set(value) { field = value; notifyDataSetChanged() }

    /** Whether edit and delete are offered (the order is still open to changes). */
    var isExpanded: Boolean = false
        set(value) { field = value; notifyDataSetChanged() }

    /**
     * Looks up the row's views once, so binding only sets text and visibility.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val codigo: TextView = view.findViewById(R.id.tv_card_pedido_item_codigo)
        val descripcion: TextView = view.findViewById(R.id.tv_card_pedido_item_descripcion)
        val cantidad: TextView = view.findViewById(R.id.tv_card_pedido_item_cantidad)
        val precio: TextView = view.findViewById(R.id.tv_card_pedido_item_precio)
        val descuento: TextView = view.findViewById(R.id.tv_card_pedido_item_descuento)
        val listap: TextView = view.findViewById(R.id.tv_card_pedido_item_listap)
        val sincargo: TextView = view.findViewById(R.id.tv_card_pedido_item_sincargo)
        val motivo: TextView = view.findViewById(R.id.tv_card_pedido_item_motivocambio)
        val total: TextView = view.findViewById(R.id.tv_card_pedido_item_total)
        val outStock: View = view.findViewById(R.id.tv_card_pedido_item_out_stock)
        val status: ImageView = view.findViewById(R.id.icon_status)
        val combo: View = view.findViewById(R.id.icon_combo)
        val free: View = view.findViewById(R.id.icon_free_of_charge_applicable)
        val authorized: View = view.findViewById(R.id.icon_authorized_discounts)
        val unauthorized: View = view.findViewById(R.id.icon_unauthorized_discounts)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_pedido_item, parent, false))

    /**
     * Sets every view on each bind, including visibility and colour filter, so a recycled row
     * keeps nothing from the previous line.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        with(holder) {
            codigo.text = model.articleCodeDisplay
            descripcion.text = model.articleNameFullDisplay
            cantidad.text = model.quantity
            precio.text = model.unitPrice
            descuento.text = model.discountPercent
            listap.text = model.listaPrecio
            sincargo.text = model.sinCargoDisplay
            motivo.text = model.motCambioText
            // The reason line is hidden when its text is empty.
            motivo.isVisible = model.motCambioText.isNotEmpty()
            total.text = model.formattedSubtotal
            outStock.isVisible = model.isCalreTix
            combo.isVisible = model.isInCombo
            free.isVisible = model.shouldShowFreeOfCharge
            // hasQuariNiaDiscounts is a nullable flag. false shows only the authorized icon, true
            // shows only the unauthorized icon, and null hides both.
            authorized.isVisible = model.hasQuariNiaDiscounts == false
            unauthorized.isVisible = model.hasQuariNiaDiscounts == true
            // The status icon shows for a sent line or one sent with error. The check image is set
            // only for isSent. The red filter is set only on error and cleared otherwise.
            status.isVisible = model.isSent || model.isSentWithError
            if (model.isSent) status.setImageResource(R.mipmap.check_envio)
            if (model.isSentWithError) status.setColorFilter(Color.RED) else status.clearColorFilter()
            itemView.setOnLongClickListener {
                // Checked at press time, so the current isExpanded applies. Historical, read-only,
                // collapsed or sent lines return false, which leaves the press unconsumed and
                // opens no menu.
                if (isHistorical || isReadOnly || !isExpanded || model.isSent) return@setOnLongClickListener false
                PopupMenu(itemView.context, itemView, Gravity.END).apply {
                    // The first entry is a disabled heading with the article name. Its id of -1
                    // matches no branch of the when below.
                    menu.add(Menu.NONE, -1, Menu.NONE, model.articleNameFullDisplay).isEnabled = false
                    menu.add(Menu.NONE, 1, Menu.NONE, itemView.context.getString(R.string.editar))
                    menu.add(Menu.NONE, 2, Menu.NONE, itemView.context.getString(R.string.borrar))
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            // adapterPosition is read when the menu item is chosen, so it reflects
                            // the row's position at that moment.
                            1 -> callback.onOrderItemListUIAdapterEditarItemEvent(model, holder.adapterPosition)
                            2 -> callback.onOrderItemListUIAdapterBorrarItemEvent(model, holder.adapterPosition)
                        }
                        true
                    }
                }.show()
                // Returning true consumes the long press once the menu is shown.
                true
            }
        }
    }
}
