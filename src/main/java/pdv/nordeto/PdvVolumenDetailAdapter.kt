/*
 * Shows volume rows in a RecyclerView, each with left and right labels and a progress bar animated
 * from zero to the item's percentage. updateItems replaces the whole list and triggers a full
 * rebind. Every row uses one view type and one holder class. The first row gets a different
 * progress drawable from the others.
 */
package pdv.nordeto

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPdvNordeToDetailBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter.PDVNordeToDetailItem

class PdvVolumenDetailAdapter(
    mDataset: List<PDVNordeToDetailItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class PdvVolumenViewHolder(val binding: ItemPdvNordeToDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<PDVNordeToDetailItem> = mDataset
    /**
     * Holds the binding of the most recently inflated row only; binding goes through each holder's
     * own binding instead.
     */
    lateinit var binding: ItemPdvNordeToDetailBinding

    fun updateItems(filteredList: List<PDVNordeToDetailItem>) {
        this.items = filteredList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = viewHolder as PdvVolumenViewHolder

            holder.binding.tvLeft.text = item.leftText
            // The right text gets an HL suffix, e.g. "12.5" shows as "12.5 HL".
            holder.binding.tvRight.text = item.rightText + " HL"
            // Animación para cada progress bar
            if (position == 0) {
                holder.binding.progressBar.progress = item.percent.toInt()
                holder.binding.progressBar.progressDrawable = ColorUtil.getDrawable(
                    holder.itemView.context, R.drawable.progress_bar_profile_pdv_volumen_hl_tendence
                )
            } else {
                holder.binding.progressBar.progress = item.percent.toInt()
                holder.binding.progressBar.progressDrawable = ColorUtil.getDrawable(
                    holder.itemView.context, R.drawable.progress_bar_profile_pdv_volumen_hl
                )
            }
            // The animator resets the bar to 0 and drives it back to the same value over the
            // configured duration, so the value set above is the final state.
            val animator = ObjectAnimator.ofInt(holder.binding.progressBar, "progress", 0, item.percent.toInt())
            animator.duration =
                holder.itemView.context.resources.getInteger(R.integer.animation_duration).toLong()
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()

        holder.itemView.tag = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemPdvNordeToDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PdvVolumenViewHolder(binding)
    }
}
