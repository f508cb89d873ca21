/*
 * Shows coverage brands in a RecyclerView, one text line per brand. The adapter keeps its own
 * list, copied from the constructor argument. updateItems swaps that list's contents and redraws
 * the rows, and onBindViewHolder formats each row from the same list.
 */
package app.ui.marca

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandRowBinding
import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import java.util.Locale

/**
 * Brands of a business unit in the client's coverage tab: name, volume (hl) and coverage
 * percentage; starred brands are drawn bold. updateItems replaces the rows shown.
 */
class MarcaAdapter(items: List<PDVInfoCoberturaMarca>) : RecyclerView.Adapter<MarcaAdapter.MarcaViewHolder>() {

    private val items = ArrayList(items)

    /**
     * Later changes to the caller's list do not reach the rows, because only a copy is kept.
     * notifyDataSetChanged rebinds every row, since no per-row difference is worked out.
     */
    fun updateItems(newItems: List<PDVInfoCoberturaMarca>) {
        val copy = ArrayList(newItems)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarcaViewHolder =
        MarcaViewHolder(BrandRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MarcaViewHolder, position: Int) {
        val marca = items[position]
        // For example, name "X" with hl 12.5 and perc 87.6 gives "X  12.50 hl  88%". The decimal
        // mark follows the device locale.
        holder.binding.textBrand.text =
            String.format(Locale.getDefault(), "%s  %.2f hl  %.0f%%", marca.name, marca.hl, marca.perc)
        // Both faces are set explicitly, because a recycled holder may still carry the bold face
        // of a starred brand.
        holder.binding.textBrand.setTypeface(null, if (marca.star) Typeface.BOLD else Typeface.NORMAL)
    }

    class MarcaViewHolder(val binding: BrandRowBinding) : RecyclerView.ViewHolder(binding.root)
}
