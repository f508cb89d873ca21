/*
 * Binds the receipt report rows. Each row shows a label and an amount, and then the row's enum
 * picks its styling: invoice rows show a clickable items icon, and payment rows show an optional
 * note. The adapter keeps the item list it was given and passes icon clicks to the callback, with
 * the row's item and its position.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemReporteReciboBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.gestionventas.cobranzas.adapter.IReporteReciboDetalleCallback
import com.fenmelor.pic.util.enums.CobranzaReporteReciboPreviewEnum
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum

class CobranzasReporteReciboAdapter(
    private val items: List<CobranzasReporteReciboPreviewAdapter>,
    private val callback: IReporteReciboDetalleCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Reassigned on every onCreateViewHolder, so it only points at the most recently inflated row.
     * Binding reads each holder's own binding instead.
     */
    lateinit var binding: ItemReporteReciboBinding

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemReporteReciboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val viewHolder = holder as ViewHolder
        val context = viewHolder.itemView.context
        viewHolder.binding.tvNumeroComprobanteOTipoPago.text = "${item.numeroComprobanteOTipoPago}: "
        viewHolder.binding.tvMontoCobrado.text = item.montoCobradoFacturaOTipoPago

        when (item.reporteReciboPreviewEnum) {
            CobranzaReporteReciboPreviewEnum.FACTURAS -> {
                viewHolder.binding.tvNumeroComprobanteOTipoPago.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
                viewHolder.binding.tvObservacionTipoPago.visibility = View.GONE
                viewHolder.binding.ivFacturaPedidoItems.visibility = View.VISIBLE
            }

            CobranzaReporteReciboPreviewEnum.RECIBOS -> {
                viewHolder.binding.tvNumeroComprobanteOTipoPago.setTextColor(ContextCompat.getColor(context, R.color.primary_dark))
                viewHolder.binding.tvObservacionTipoPago.text = item.observacionTipoPago
                // Hidden first because recycled rows keep the visibility of their previous item.
                // It becomes visible only in the check below.
                viewHolder.binding.tvObservacionTipoPago.visibility = View.GONE

                // The comparison ignores case. A payment type equal to EFECTIVO's value never
                // shows its note, and any other type shows its note when it is not null or empty.
                if (!item.numeroComprobanteOTipoPago.equals(CobranzaTipoPagoEnum.EFECTIVO.value, true)) {
                    if (!item.observacionTipoPago.isNullOrEmpty()) {
                        viewHolder.binding.tvObservacionTipoPago.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.binding.tvObservacionTipoPago.visibility = View.GONE
                }

                viewHolder.binding.ivFacturaPedidoItems.visibility = View.GONE
            }
        }

        // Set again on each bind and captures this bind's position. The icon is GONE for RECIBOS
        // rows, so clicks only come from FACTURAS rows.
        viewHolder.binding.ivFacturaPedidoItems.setOnClickListener {
            onFacturaPedidoItemClick(position, it)
        }
    }

    private fun onFacturaPedidoItemClick(position: Int, view: View) {
        val item = items[position]
        callback.onImageFacturaPedidoItemClick(item, position)
    }

    inner class ViewHolder(val binding: ItemReporteReciboBinding) : RecyclerView.ViewHolder(binding.root) {}
}
