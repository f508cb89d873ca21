package com.fenmelor.pic.detailsSendResumeByClient.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderDetailsItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.StringUtils
import formatting.CurrencyFormatter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Shows the orders of one client, one row per Pedido, with a colored operation label, a running
 * number, the short date and an amount or reason.
 */
class OrderDetailsUIAdapter(mDataset: List<Pedido>) :
    RecyclerView.Adapter<OrderDetailsUIAdapter.ViewHolder>() {

    var pedidos: List<Pedido> = mDataset

    /**
     * The label and color for each operation code. The color is applied to both the type label and
     * the row number.
     */
    enum class OperationType(val text: String, @ColorRes val colorResId: Int) {
        VENTA("Pedido", R.color.estadoPedidos),
        PRESUPUESTO("Presupuesto", R.color.estadoPresupuesto),
        NO_COMPRA("No Compra", R.color.estadoNoCompra),
        DEVOLUCION("Devolución", R.color.estadoDevoluciones)
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OrderDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pedido = pedidos[position]
        bindOperationType(holder, pedido)
        // The number is the 1-based row position in the list, not an identifier taken from the
        // order.
        holder.binding.orderNumberText.text = "# ${position + 1}"
        holder.binding.dateText.text = formatDate(pedido.fecha)
        bindDetailText(holder, pedido)
    }

    /**
     * Vincula el tipo de operación y aplica el color correspondiente.
     */
    private fun bindOperationType(holder: ViewHolder, pedido: Pedido) {
        val context = holder.itemView.context
        // Codes 1 to 4 are the only known operations. Any other value leaves the label empty and
        // sets no color.
        val type = when (pedido.tipoOperacion) {
            1 -> OperationType.VENTA
            2 -> OperationType.PRESUPUESTO
            3 -> OperationType.NO_COMPRA
            4 -> OperationType.DEVOLUCION
            else -> null
        }
        if (type != null) {
            holder.binding.operationTypeText.text = type.text
            holder.binding.operationTypeText.setTextColor(ContextCompat.getColor(context, type.colorResId))
            holder.binding.orderNumberText.setTextColor(ContextCompat.getColor(context, type.colorResId))
        } else {
            holder.binding.operationTypeText.text = ""
        }
    }

    /**
     * Vincula el texto de detalle basado en el tipo de operación.
     */

    private fun bindDetailText(holder: ViewHolder, pedido: Pedido) {
        // Codes 1, 2 and 4 show the formatted total. Code 3 shows the no-purchase reason in
        // lowercase with only its first letter raised, e.g. "SIN STOCK" -> "Sin stock". Unknown
        // codes show nothing.
        val detailText = when (pedido.tipoOperacion) {
            1, 2 -> CurrencyFormatter.format(StringUtils.formatDecimal(pedido.total))
            3 -> pedido.motivoNoCompra.lowercase().replaceFirstChar { it.uppercase() }
            4 -> CurrencyFormatter.format(StringUtils.formatDecimal(pedido.total))
            else -> ""
        }
        holder.binding.detailText.text = detailText
        // The tooltip carries the same text, so the full value can still be read when the view
        // cuts it short.
        holder.binding.detailText.tooltipText = detailText
    }

    override fun getItemCount(): Int {
        return pedidos.size
    }

    /**
     * Keeps only day and month. Input must match dd/MM/yyyy exactly, or LocalDate.parse throws
     * DateTimeParseException and the bind fails.
     */
    private fun formatDate(dateString: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val outputFormatter = DateTimeFormatter.ofPattern("dd/MM")
        val date = LocalDate.parse(dateString, inputFormatter)
        return date.format(outputFormatter)
    }

    /**
     * Provides a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class ViewHolder(val binding: OrderDetailsItemBinding) : RecyclerView.ViewHolder(binding.root)

}
