/*
 * Shows one card per OrdersByClientItem in a RecyclerView, each with a nested list of that
 * client's orders drawn by OrderDetailsUIAdapter. onBindViewHolder calls bindMissingClient for
 * items whose client is null and bindClient otherwise, and both end in bindTotals, which writes
 * the card's money total. Button taps go out through the constructor callbacks with the whole
 * item, and the readOnly, sendEnabled and deleteEnabled flags decide which buttons appear. Whether
 * the nested list is open is kept in the item's expanded field, which toggleOrders changes and
 * onBindViewHolder reads back, so the state follows the data when holders are recycled.
 */
package com.fenmelor.pic.detailsSendResumeByClient.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClientOrdersItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.StringUtils
import formatting.CurrencyFormatter
import com.fenmelor.pic.model.Pedido

/**
 * mDataset is read by position on every bind, and the adapter itself never changes the list's
 * size.
 */
class ClientOrdersAdapter(
    private var mDataset: MutableList<OrdersByClientItem>,
    private val onSendOrder: (OrdersByClientItem) -> Unit,
    private val onGoToProfile: (OrdersByClientItem) -> Unit,
    private val onDeleteOrders: (OrdersByClientItem) -> Unit,
    private val readOnly: Boolean,
    private val sendEnabled: Boolean,
    private val deleteEnabled: Boolean
) : RecyclerView.Adapter<ClientOrdersAdapter.ViewHolder>() {

    /**
     * Each field is read from the freshly inflated layout before any bind touches it, so it holds
     * the layout's own styling. bindClient puts these values back, so a holder last used for a
     * missing-client row drops its error colors, two-line name and normal typeface.
     */
    inner class ViewHolder(val binding: ClientOrdersItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultCardColor = binding.card.cardBackgroundColor
        val defaultCodeColors = binding.clientCodeText.textColors
        val defaultNameColors = binding.clientNameText.textColors
        val defaultErrorColors = binding.errorText.textColors
        val defaultCountColors = binding.ordersCountText.textColors
        val defaultNameMaxLines = binding.clientNameText.maxLines
        val defaultCodeTypeface = binding.clientCodeText.typeface
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ClientOrdersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)

        /**
         * Rows start with an empty nested list. Each bind installs the item's orders adapter.
         */
        viewHolder.binding.recyclerViewSubitems.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = OrderDetailsUIAdapter(mutableListOf())
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataset[position]
        when (item.client) {
            null -> bindMissingClient(holder, item)
            else -> bindClient(holder, item)
        }

        // A new OrderDetailsUIAdapter is installed on each bind, replacing whatever list the
        // recycled holder showed before.
        holder.binding.recyclerViewSubitems.adapter = OrderDetailsUIAdapter(item.ordersList)
        holder.binding.subitemsLayout.visibility = if (item.expanded) View.VISIBLE else View.GONE
        holder.binding.expandIcon.setImageResource(if (item.expanded) R.drawable.arrow_up else R.drawable.arrow_down)
        holder.binding.expandText.text = holder.itemView.context.getString(if (item.expanded) R.string.ocultar_pedidos else R.string.ver_pedidos)

        // Listeners are set again on each bind so the lambdas capture this item, not the one the
        // holder showed earlier.
        holder.binding.expandIcon.setOnClickListener { toggleOrders(holder, item) }
        holder.binding.expandText.setOnClickListener { toggleOrders(holder, item) }
    }

    override fun getItemCount(): Int = mDataset.size

    private fun bindMissingClient(holder: ViewHolder, item: OrdersByClientItem) {
        val context = holder.itemView.context

        bindErrorColors(holder, item)

        // Two lines leave room for the uppercased missing-client message, and bindClient restores
        // the default maxLines.
        holder.binding.clientNameText.maxLines = 2
        holder.binding.clientNameText.text = context.getString(R.string.no_existe_cliente).uppercase()
        holder.binding.clientCodeText.setTypeface(null, Typeface.NORMAL)
        // first() requires at least one order in the item, and an empty ordersList throws
        // NoSuchElementException here.
        holder.binding.clientCodeText.text = context.getString(R.string.msj_explicativo_del_error, item.ordersList.first().clienteCodigo)

        holder.binding.profileButton.visibility = View.GONE
        holder.binding.sendButton.visibility = View.GONE
        // deleteButton is only ever made visible here, and bindClient hides it in both of its
        // branches, so a recycled holder never keeps it visible on a client row.
        if (deleteEnabled) holder.binding.deleteButton.visibility = View.VISIBLE
        holder.binding.deleteButton.setOnClickListener {
            onDeleteOrders(item)
        }

        holder.binding.ordersCountText.text = "${item.ordersList.size}"

        bindTotals(holder, item)
    }

    private fun bindClient(holder: ViewHolder, item: OrdersByClientItem) {
        // These calls reset the card to the holder's saved defaults before the text is filled in,
        // undoing any error styling from bindErrorColors.
        holder.binding.card.setCardBackgroundColor(holder.defaultCardColor)
        holder.binding.clientCodeText.setTextColor(holder.defaultCodeColors)
        holder.binding.clientNameText.setTextColor(holder.defaultNameColors)
        holder.binding.errorText.setTextColor(holder.defaultErrorColors)
        holder.binding.ordersCountText.setTextColor(holder.defaultCountColors)
        holder.binding.clientNameText.maxLines = holder.defaultNameMaxLines
        holder.binding.clientCodeText.typeface = holder.defaultCodeTypeface
        // client is non-null on this path, so the safe calls yield the real name and code.
        holder.binding.clientNameText.text = item.client?.nombre
        holder.binding.clientCodeText.text = "# ${item.client?.codigo}"
        holder.binding.ordersCountText.text = "${item.ordersList.size}"

        // In readOnly mode the profile button stays visible but is disabled at half opacity, and
        // send and delete are hidden.
        if (!readOnly && item.client != null) {
            holder.binding.profileButton.visibility = View.VISIBLE
            holder.binding.profileButton.isEnabled = true
            holder.binding.profileButton.alpha = 1f
            holder.binding.profileButton.setOnClickListener {
                onGoToProfile(item)
            }
            // sendEnabled is checked both for visibility and inside the listener, so a tap calls
            // onSendOrder only when sending is enabled.
            holder.binding.sendButton.visibility = if (sendEnabled) View.VISIBLE else View.GONE
            holder.binding.sendButton.setOnClickListener {
                if (sendEnabled) {
                    onSendOrder(item)
                }
            }
            holder.binding.deleteButton.visibility = View.GONE
        } else {
            holder.binding.profileButton.isEnabled = false
            holder.binding.profileButton.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.inactive_button))
            holder.binding.profileButton.alpha = 0.5f
            holder.binding.profileButton.visibility = View.VISIBLE

            holder.binding.sendButton.visibility = View.GONE
            holder.binding.deleteButton.visibility = View.GONE
        }

        bindTotals(holder, item)
    }

    /**
     * Colors change only when client is null, and this method is reached only from
     * bindMissingClient, so the check always passes there.
     */
    private fun bindErrorColors(holder: ViewHolder, item: OrdersByClientItem) {
        val onErrorContainerColor = ContextCompat.getColor(holder.itemView.context, R.color.on_error_container)

        if (item.client == null) {
            holder.binding.card.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.error_container))
            holder.binding.clientCodeText.setTextColor(onErrorContainerColor)
            holder.binding.clientNameText.setTextColor(onErrorContainerColor)
            holder.binding.errorText.setTextColor(onErrorContainerColor)
            holder.binding.ordersCountText.setTextColor(onErrorContainerColor)
        }
    }

    /**
     * The method sums order totals per operation type and picks one formula. restarDevolucion is
     * checked first, so it wins when both flags are set, and orders of any other type are left
     * out. For example, sales of 100, budgets of 50 and returns of 30 give 120 when returns are
     * subtracted, 180 when they are added, and 150 otherwise.
     */
    private fun bindTotals(holder: ViewHolder, item: OrdersByClientItem) {
        val totalVenta = item.ordersList
            .filter {
                it.tipoOperacion == Pedido.TIPO_OPERACION_VENTA
            }
            .sumOf { it.total }
        val totalDev = item.ordersList
            .filter {
                it.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION
            }
            .sumOf { it.total }
        val totalPres = item.ordersList
            .filter {
                it.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO
            }
            .sumOf { it.total }

        when {
            item.restarDevolucion -> {
                val totalResta = totalVenta + totalPres - totalDev
                holder.binding.totalText.text = CurrencyFormatter.format(StringUtils.formatDecimal(totalResta))
            }

            item.sumarDevolucion -> {
                val totalSuma = totalVenta + totalPres + totalDev
                holder.binding.totalText.text = CurrencyFormatter.format(StringUtils.formatDecimal(totalSuma))
            }

            else -> {
                val total = totalVenta + totalPres
                holder.binding.totalText.text = CurrencyFormatter.format(StringUtils.formatDecimal(total))
            }
        }
    }

    /**
     * The method reinstalls the nested adapter, then flips item.expanded and sets the same views
     * onBindViewHolder sets from it, so a later rebind shows the same state.
     */
    private fun toggleOrders(holder: ViewHolder, item: OrdersByClientItem) {
        val context = holder.itemView.context
        val ordersDetailsAdapter = OrderDetailsUIAdapter(item.ordersList)
        holder.binding.recyclerViewSubitems.adapter = ordersDetailsAdapter

        if (item.expanded) {
            holder.binding.subitemsLayout.visibility = View.GONE
            item.expanded = false
            holder.binding.expandIcon.setImageResource(R.drawable.arrow_down)
            holder.binding.expandText.text = context.getString(R.string.ver_pedidos)
        } else {
            holder.binding.subitemsLayout.visibility = View.VISIBLE
            item.expanded = true
            holder.binding.expandIcon.setImageResource(R.drawable.arrow_up)
            holder.binding.expandText.text = context.getString(R.string.ocultar_pedidos)
        }
    }
}
