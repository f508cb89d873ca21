/*
 * Lists the payment entries of a collection, one row per entry, each showing its type label,
 * amount and optional detail text with edit and delete buttons. Every entry pairs a
 * CobranzaTipoPagoEnum with an untyped detail object, and getTotal, onBindViewHolder and the edit
 * handler cast that object to the class matching the enum, so the two must always agree or a
 * ClassCastException is thrown. Edit and delete taps are only forwarded to the callback with the
 * row position; the stored list changes here only through updateItem, which also tells the
 * callback. getTotal and getEntries let the caller read the sum and a copy of the list.
 */
package app.cobranzas.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentEntryItemBinding
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IComprobanteTipoPagoDetalleCallback
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzaTipoPagoEnum

@SuppressLint("NotifyDataSetChanged")
class PaymentEntryAdapter(
    private var mDataset: MutableList<CobranzasCargaTipoPagoGenericAdapter>,
    private val callback: IComprobanteTipoPagoDetalleCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on each inflation, so it refers only to the last created row; binding code uses
     * the holder's own binding instead.
     */
    lateinit var binding: PaymentEntryItemBinding

    /**
     * Adding to or removing from the returned list does not change the adapter's rows, but the
     * entry objects themselves are shared.
     */
    fun getEntries(): List<CobranzasCargaTipoPagoGenericAdapter> {
        return mDataset.map { it }
    }

    /**
     * Adds up the amount of every entry, reading the field that fits its type. Example: an
     * EFECTIVO entry of 100.0 and a CHEQUE of 50.5 give 150.5; a RETENCIONES entry with iibb 10,
     * iva 20, ganancias 0 and suss 5 adds 35. An empty list gives 0.0. The when is an expression,
     * so a new enum constant must be handled here before this compiles.
     */
    fun getTotal(): Double {
        return mDataset.sumOf { entry ->
            when (entry.tipoPagoEnum) {
                CobranzaTipoPagoEnum.EFECTIVO -> (entry.adapter as CobranzasCargaEfectivoAdapter).monto
                CobranzaTipoPagoEnum.OTROS -> (entry.adapter as CobranzasCargaOtrosAdapter).monto
                CobranzaTipoPagoEnum.CHEQUE -> (entry.adapter as CobranzasCargaChequeAdapter).monto
                // Retenciones count as the sum of all their amounts
                CobranzaTipoPagoEnum.RETENCIONES -> (entry.adapter as CobranzasCargaRetencionesAdapter).let { ret ->
                    ret.iibb + ret.iva + ret.ganancias + ret.suss
                }
                CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> (entry.adapter as CobranzasCargaDepositoBancarioAdapter).monto
                CobranzaTipoPagoEnum.TRANSFERENCIA -> (entry.adapter as CobranzasCargaTransferenciaAdapter).monto
            }
        }
    }

    /**
     * Replaces the entry at position (an index outside 0 until size throws), redraws all rows,
     * then reports the new item and position to the callback, so the callback sees the list
     * already updated.
     */
    fun updateItem(item: CobranzasCargaTipoPagoGenericAdapter, position: Int) {
        mDataset[position] = item
        notifyDataSetChanged()
        callback.onItemUpdated(item, position)
    }

    override fun getItemCount(): Int = mDataset.size
    /**
     * Only one row layout exists, so every holder is a PaymentEntryViewHolder and the cast in
     * onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = PaymentEntryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentEntryViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PaymentEntryViewHolder
        val context = vh.itemView.context
        val entry = mDataset[position]

        // Defaults used until the when below picks values for the entry's type.
        var tipoPagoLabel = ""
        var monto = 0.0
        var detalle: CharSequence? = ""

        when (entry.tipoPagoEnum) {
            CobranzaTipoPagoEnum.EFECTIVO -> {
                val adapter = entry.adapter as CobranzasCargaEfectivoAdapter
                tipoPagoLabel = CobranzaTipoPagoEnum.EFECTIVO.value
                monto = adapter.monto
                // Cash has no detail, so its detail row is always hidden.
                detalle = ""
            }
            CobranzaTipoPagoEnum.OTROS -> {
                val adapter = entry.adapter as CobranzasCargaOtrosAdapter
                // The generic OTROS code shows the enum's label; any other code shows that entry's
                // descripcionValor as the label.
                tipoPagoLabel = if (entry.codigoValor == CobranzaTipoPagoEnum.OTROS.codigo) {
                    CobranzaTipoPagoEnum.OTROS.value
                } else {
                    entry.descripcionValor
                }
                monto = adapter.monto
                detalle = adapter.observacion
            }
            CobranzaTipoPagoEnum.CHEQUE -> {
                val adapter = entry.adapter as CobranzasCargaChequeAdapter
                tipoPagoLabel = CobranzaTipoPagoEnum.CHEQUE.value
                monto = adapter.monto
                detalle = adapter.getDetalle(context)
            }
            CobranzaTipoPagoEnum.RETENCIONES -> {
                val adapter = entry.adapter as CobranzasCargaRetencionesAdapter
                tipoPagoLabel = CobranzaTipoPagoEnum.RETENCIONES.value
                monto = adapter.monto
                detalle = adapter.getDetalle(context)
            }
            CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> {
                val adapter = entry.adapter as CobranzasCargaDepositoBancarioAdapter
                tipoPagoLabel = CobranzaTipoPagoEnum.DEPOSITO_BANCARIO.value
                monto = adapter.monto
                detalle = adapter.getDetalle(context)
            }
            CobranzaTipoPagoEnum.TRANSFERENCIA -> {
                val adapter = entry.adapter as CobranzasCargaTransferenciaAdapter
                tipoPagoLabel = CobranzaTipoPagoEnum.TRANSFERENCIA.value
                monto = adapter.monto
                detalle = adapter.getDetalle(context)
            }
        }

        // The label gets a trailing colon and the amount a leading dollar sign; if formatAmount
        // yields null the amount shows only "$".
        vh.binding.tipoPagoLabel.text = "$tipoPagoLabel:"
        vh.binding.montoText.text = "$${StringUtils.formatAmount(monto) ?: ""}"
        vh.binding.detalleText.text = detalle

        // The detail area is hidden when the text is null or empty, e.g. an OTROS entry with an
        // empty observacion, and shown otherwise; both branches are set because recycled holders
        // keep their last visibility.
        if (detalle.isNullOrEmpty()) vh.binding.detalleLayout.visibility = View.GONE
        else vh.binding.detalleLayout.visibility = View.VISIBLE

        // The entry is read from mDataset when tapped, at the position captured during binding.
        // Each branch builds a new instance from the stored entry's fields and passes it to the
        // callback, so the stored detail object itself is never handed out for editing.
        vh.binding.editButton.setOnClickListener {
            val currentEntry = mDataset[position]
            when (currentEntry.tipoPagoEnum) {
                CobranzaTipoPagoEnum.EFECTIVO -> {
                    val adapter = currentEntry.adapter as CobranzasCargaEfectivoAdapter
                    val temp = CobranzasCargaEfectivoAdapter(adapter.monto)
                    callback.onEditEfectivoClick(temp, position)
                }
                CobranzaTipoPagoEnum.OTROS -> {
                    val adapter = currentEntry.adapter as CobranzasCargaOtrosAdapter
                    val temp = CobranzasCargaOtrosAdapter(
                        adapter.monto,
                        adapter.observacion,
                        adapter.codigoValor,
                        adapter.descripcionValor
                    )
                    // OTROS also passes its code and description separately, taken from the detail
                    // object rather than from the wrapping entry.
                    callback.onEditOtrosClick(temp, position, adapter.codigoValor, adapter.descripcionValor)
                }
                CobranzaTipoPagoEnum.CHEQUE -> {
                    val adapter = currentEntry.adapter as CobranzasCargaChequeAdapter
                    val temp = CobranzasCargaChequeAdapter(
                        adapter.nombreBanco,
                        adapter.fechaCobro,
                        adapter.fechaVencimiento,
                        adapter.cheque,
                        adapter.monto,
                        adapter.origenChequeId,
                        adapter.entidad
                    )
                    callback.onEditChequeClick(temp, position)
                }
                CobranzaTipoPagoEnum.RETENCIONES -> {
                    val adapter = currentEntry.adapter as CobranzasCargaRetencionesAdapter
                    val temp = CobranzasCargaRetencionesAdapter(
                        adapter.iibb,
                        adapter.bancoIIBB,
                        adapter.entidadBancariaIIBB,
                        adapter.iva,
                        adapter.bancoIVA,
                        adapter.entidadBancariaIVA,
                        adapter.ganancias,
                        adapter.bancoGanancias,
                        adapter.entidadBancariaGAN,
                        adapter.suss,
                        adapter.bancoSUSS,
                        adapter.entidadBancariaSUSS
                    )
                    callback.onEditRetencionesClick(temp, position)
                }
                CobranzaTipoPagoEnum.DEPOSITO_BANCARIO -> {
                    val adapter = currentEntry.adapter as CobranzasCargaDepositoBancarioAdapter
                    val temp = CobranzasCargaDepositoBancarioAdapter(
                        adapter.nombreBanco,
                        adapter.depositoNumero,
                        adapter.monto,
                        adapter.entidad,
                        adapter.referenciaEntidad
                    )
                    callback.onEditDepositoBancarioClick(temp, position)
                }
                CobranzaTipoPagoEnum.TRANSFERENCIA -> {
                    val adapter = currentEntry.adapter as CobranzasCargaTransferenciaAdapter
                    val temp = CobranzasCargaTransferenciaAdapter(
                        adapter.nombreBanco,
                        adapter.operacionNumero,
                        adapter.monto,
                        adapter.observacion,
                        adapter.entidad,
                        adapter.referenciaEntidad
                    )
                    callback.onEditTransferenciaClick(temp, position)
                }
            }
        }

        // Only forwards the position; this adapter's list is left unchanged here.
        vh.binding.deleteButton.setOnClickListener { callback.onDeleteClick(position) }
    }

    inner class PaymentEntryViewHolder(val binding: PaymentEntryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
