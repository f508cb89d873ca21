/*
 * Shows an array of value descriptions as a list of clickable text rows and reports which entry
 * was tapped. Each row puts one element's valorDescripcion in a label. Tapping the label passes
 * that element and its position to the callback given at construction.
 */
package app.cobranzas.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowCobranzasSpinnerTextBinding
import com.fenmelor.pic.zenteRex.cobranzas.adapter.ITipoPagoCustomSpinnerDialogItemCallback
import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument

class CobranzaValorAdapter(var valores: Array<CobranzaValorDescripcionEntidadArgument>, private val callback: ITipoPagoCustomSpinnerDialogItemCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each onCreateViewHolder call overwrites this field, so it only holds the most recently
     * inflated row. Binding uses each holder's own binding instead.
     */
    lateinit var binding: RowCobranzasSpinnerTextBinding

    override fun getItemCount(): Int = valores.size


    private fun handleItemClick(valor: CobranzaValorDescripcionEntidadArgument, index: Int, view: View) {
        // The element and index are the ones captured when the row was last bound.
        callback.onItemClick(valor, index)
    }


    /**
     * All rows share one view type, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RowCobranzasSpinnerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val valor = valores[position]

        val viewHolder = holder as ValorViewHolder

        viewHolder.binding.label.text = valor.valorDescripcion

        // The listener is replaced on every bind, so a recycled row reports its current element
        // rather than the one it showed before.
        viewHolder.binding.label.setOnClickListener { handleItemClick(valor ,position, it) }

    }

    // ViewHolder para el tipo CobranzaValorDescripcionEntidadArgument
    inner class ValorViewHolder(var binding: RowCobranzasSpinnerTextBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
