/*
 * Shows a list of orders. Each row has a title, an optional date, a total and volume line, a
 * source icon and a nested detail list that the header or the expand button shows and hides. Each
 * holder gets its own nested SubitemListAdapter once, in onCreateViewHolder. bindPedido then feeds
 * that adapter the current order's details and redraws it. updatePedidos replaces the whole order
 * list.
 */
package bees.pedidos.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.PedidoItemBinding

import com.fenmelor.axum2.R
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido
import com.fenmelor.pic.util.StringUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import formatting.CurrencyFormatter

class PedidoListAdapter(mDataset: List<BeesPedido>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PedidoViewHolder(val binding: PedidoItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var pedidos: List<BeesPedido> = mDataset

    override fun getItemCount(): Int = pedidos.size

    /**
     * Every row uses view type 1, so onCreateViewHolder ignores viewType and any recycled holder
     * can show any order.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindPedido(viewHolder as PedidoViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PedidoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val pedidoHolder = PedidoViewHolder(binding)

        // The nested list is set up once per holder, starting with an empty list. bindPedido casts
        // this adapter back to SubitemListAdapter, so assigning any other adapter type here would
        // make that cast throw.
        val rv = pedidoHolder.binding.recyclerViewSubitemsSell
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(pedidoHolder.itemView.context)
        rv.adapter = SubitemListAdapter(ArrayList())

        return pedidoHolder
    }

    private fun bindPedido(holder: PedidoViewHolder, position: Int) {
        val pedido = pedidos[position]

        // For a type X and order number 123, the title reads "X #123".
        holder.binding.textTitle.text = "${pedido.type} #${pedido.orderNumber}"
        // The type is matched against two string resources, ignoring case. Only those two types
        // show a date; every other type hides the date view.
        if (pedido.type.equals(holder.itemView.context.getString(R.string.bees_pedidos_type_pedido), true) ||
            pedido.type.equals(holder.itemView.context.getString(R.string.bees_pedidos_type_devolucion), true)
        ) {
            holder.binding.textDate.visibility = View.VISIBLE
            val formatoDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                // The input must be yyyy-MM-dd and is rewritten as dd/MM/yyyy. On a ParseException
                // the raw orderDate text is shown instead.
                val fecha = formatoDate.parse(pedido.orderDate)
                val formatoDate2: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                val fechaFormateada: String = formatoDate2.format(fecha)
                holder.binding.textDate.text = fechaFormateada
            } catch (e: ParseException) {
                holder.binding.textDate.text = pedido.orderDate
            }
        } else {
            holder.binding.textDate.visibility = View.GONE
        }
        // Both amounts are cut to two decimals by formatDecimals. The price then goes through
        // CurrencyFormatter behind a literal dollar sign, and the volume gets an HL suffix.
        holder.binding.textTotal.text = "$${CurrencyFormatter.format(StringUtils.formatDecimals(pedido.totalFinalPrice, 2))} / ${StringUtils.formatDecimals(pedido.hl, 2)} HL"

        val subitemAdapter = holder.binding.recyclerViewSubitemsSell.adapter as SubitemListAdapter
        // reset has an empty body, and setDetailItems only swaps the list without notifying. The
        // notifyDataSetChanged call below is therefore what makes the nested rows redraw.
        subitemAdapter.reset()
        subitemAdapter.setDetailItems(pedido.detail)
        holder.binding.recyclerViewSubitemsSell.adapter?.notifyDataSetChanged()

        // Toggle the expanded layout
        holder.binding.layoutHeader.setOnClickListener {
            toggleDetails(holder)
        }

        // Toggle the expanded layout
        holder.binding.buttonExpand.setOnClickListener(null)
        holder.binding.buttonExpand.setOnClickListener {
            toggleDetails(holder)
        }

        // Matching is exact and case sensitive. CHS and any unlisted value clear the icon.
        when (pedido.source) {
            "?" -> holder.binding.imageSource.setImageResource(R.drawable.ic_shopping)
            "CHS" -> holder.binding.imageSource.setImageDrawable(null)
            "PRE" -> holder.binding.imageSource.setImageResource(R.drawable.ic_bees_masuno)
            "BEES" -> holder.binding.imageSource.setImageResource(R.drawable.ic_bees_without_background)
            "TEL " -> holder.binding.imageSource.setImageResource(R.drawable.ic_call)
            else -> holder.binding.imageSource.setImageDrawable(null)
        }
        holder.binding.imageSource.requestLayout()

        // Empty listener: the row itself has no action
        holder.itemView.setOnClickListener {
        }
    }

    /**
     * The expanded state is read from layoutDetails itself. GONE opens it and shows the up arrow;
     * VISIBLE or INVISIBLE closes it to GONE and shows the down arrow.
     */
    private fun toggleDetails(holder: PedidoViewHolder) {
        if (holder.binding.layoutDetails.visibility == View.GONE) {
            holder.binding.layoutDetails.visibility = View.VISIBLE
            holder.binding.buttonExpand.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_up))
        } else {
            holder.binding.layoutDetails.visibility = View.GONE
            holder.binding.buttonExpand.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.arrow_down))
        }
    }

    /**
     * Every row is rebound after the swap, with no per-item diff.
     */
    fun updatePedidos(items: List<BeesPedido>) {
        pedidos = items
        notifyDataSetChanged()
    }

}
