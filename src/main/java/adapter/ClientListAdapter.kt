/*
 * Shows client rows in a searchable list while keeping two lists in step. allItems holds every row
 * passed in or added, and the ArrayAdapter's own list holds only the rows that match the last
 * search text. add and clear update both lists. The filter rebuilds the visible list from allItems
 * and swaps it in through publishResults. getView fills each row, and marks builds the operation
 * line only when isVendedor is true.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.EstadoClienteEnum
import rows.ArticleItem

/**
 * Rows of the client list: name and address lines, last activity, the extra datum chosen in the
 * settings and the marks of the day's operations (orders, budgets, returns, no-purchase, ...).
 * Only a seller sees the operation marks; the search keeps the rows whose lines contain the text.
 */
class ClientListAdapter(
    context: Context,
    private val resource: Int,
    private val isVendedor: Boolean,
    items: MutableList<ArticleItem>?,
    private val config: Config
) : ArrayAdapter<ArticleItem>(context, resource, items ?: ArrayList()) {

    /** Every row given or added, whatever the search shows. */
    private val allItems = ArrayList<ArticleItem>(items.orEmpty())
    /**
     * The trimmed text of the last search, where empty means every row matches. add reads it too,
     * so a row added after a search shows only if it matches that search.
     */
    private var query: String = ""

    /**
     * A null item is ignored. The row always goes into allItems, so clearing the search later
     * brings it back even when it is hidden now.
     */
    override fun add(item: ArticleItem?) {
        if (item == null) return
        allItems.add(item)
        if (matches(item)) super.add(item)
    }

    /**
     * Both lists must be emptied: if allItems kept its rows, the next search would bring the
     * removed rows back.
     */
    override fun clear() {
        allItems.clear()
        super.clear()
    }

    /**
     * The match runs on item.toString(), so whatever ArticleItem puts in its string is what can be
     * searched. For example, the query "sur" matches a row whose string holds "Av. Sur 12".
     */
    private fun matches(item: ArticleItem) = query.isEmpty() || item.toString().contains(query, ignoreCase = true)

    /** Rows whose name, code or address contain the text (any case). */
    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null or blank constraint trims to "", which makes every row match.
            query = constraint?.toString()?.trim() ?: ""
            // Builds a new list, so allItems itself is never narrowed by a search.
            val found = allItems.filter { matches(it) }
            return FilterResults().apply { values = found; count = found.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Stops clear and addAll from each redrawing the list.
            // ArrayAdapter.notifyDataSetChanged turns automatic notification back on, so the
            // single call below restores it.
            setNotifyOnChange(false)
            // Calls the base clear, not the override, so allItems keeps every row while the
            // visible list is replaced.
            super@ClientListAdapter.clear()
            (results?.values as? List<ArticleItem>)?.let { super@ClientListAdapter.addAll(it) }
            notifyDataSetChanged()
        }
    }

    /** What the rows show besides the two lines: the extra datum and the last activity. */
    class Config(val showDatoExtra: Boolean, val showLastActivity: Boolean = true)

    /**
     * Reuses convertView when one is given, and returns it unchanged when no item sits at the
     * position. Each optional line is set to GONE when it is switched off or has no text, so a
     * recycled row never shows the previous client's data.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val item = getItem(position) ?: return view
        view.findViewById<TextView>(R.id.tvClienteTitulo).apply {
            text = item.title
            setTextColor(item.color)
            setTypeface(null, if (item.isFoco) Typeface.BOLD else Typeface.NORMAL)
        }
        view.findViewById<TextView>(R.id.tvClienteDireccion).text = item.subtitle
        view.findViewById<TextView>(R.id.tvClienteUltimaActividad).apply {
            text = item.lastSync
            visibility = if (config.showLastActivity && !item.lastSync.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        view.findViewById<TextView>(R.id.tvClienteDatoExtra).apply {
            text = item.datoExtra
            visibility = if (config.showDatoExtra && !item.datoExtra.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        val marcas = if (isVendedor) marks(item) else ""
        view.findViewById<TextView>(R.id.tvClienteEstados).apply {
            text = marcas
            visibility = if (marcas.isEmpty()) View.GONE else View.VISIBLE
        }
        return view
    }

    /**
     * Collects string ids in a fixed order and joins their texts with " · ". For example, a
     * suspended client without GPS gives the suspended text, then " · ", then the no-GPS text. No
     * marks give "", which hides the view in getView.
     */
    private fun marks(item: ArticleItem): String {
        val ids = ArrayList<Int>()
        if (item.estadoCliente == EstadoClienteEnum.SUSPENDIDO) ids.add(R.string.client_row_suspendido)
        if (item.hasPedido() || item.hasPedidoEspecial()) ids.add(R.string.client_row_pedido)
        if (item.hasPedidoSinFinalizar()) ids.add(R.string.client_row_pedido_sin_finalizar)
        if (item.isWithUnconfirmedOrders) ids.add(R.string.client_row_pedido_sin_confirmar)
        if (item.hasPresupuesto()) ids.add(R.string.client_row_presupuesto)
        if (item.hasDevolucion()) ids.add(R.string.client_row_devolucion)
        if (item.hasNoCompra()) ids.add(R.string.client_row_no_compra)
        if (item.hasRespuestaSinFinalizar()) ids.add(R.string.client_row_relevamiento)
        if (item.hasAccion()) ids.add(R.string.client_row_accion)
        if (item.hasOperacionEspecial()) ids.add(R.string.client_row_especial)
        if (item.isAtrasado) ids.add(R.string.client_row_atrasado)
        if (item.rechazoFaltaStock > 0) ids.add(R.string.client_row_rechazo_stock)
        // This is the only mark added for something the client lacks rather than has.
        if (!item.hasGps()) ids.add(R.string.client_row_sin_gps)
        return ids.joinToString(" · ") { context.getString(it) }
    }
}
