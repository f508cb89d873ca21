/*
 * Binds a list of detail rows, each a left label, a right value and a progress bar, into a
 * RecyclerView. All rows share one view type and one binding layout. Each bind reapplies the
 * progress drawable and replays a fill animation, and updateData swaps the whole list and redraws
 * every row.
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

class PDVNordeToDetailAdapter(mDataset: List<PDVNordeToDetailItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = mDataset


    override fun getItemCount() = items.size

    /**
     * Every row reports type 1, so onCreateViewHolder always takes its first branch.
     */
    override fun getItemViewType(position: Int) = 1


    inner class DetailViewHolder(val binding: ItemPdvNordeToDetailBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ItemPdvNordeToDetailBinding.inflate(view, parent, false)
                DetailViewHolder(binding)
            }
            else -> {
                val binding = ItemPdvNordeToDetailBinding.inflate(view, parent, false)
                DetailViewHolder(binding)
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as DetailViewHolder
        holder.binding.leftText.text = item.leftText
        holder.binding.rightText.text = item.rightText
        // The percent is truncated to an integer, so 72.9 shows as 72.
        holder.binding.progressBar.progress = item.percent.toInt()

        val drawable = ColorUtil.getDrawable(
            holder.itemView.context,
            R.drawable.progress_bar_custom_avance_volumen)
        holder.binding.progressBar.progressDrawable = drawable
        // The animation runs from 0 up to the value set above, so each bind refills the bar from
        // empty over the animation_duration resource. This includes rebinds after scrolling or
        // updateData.
        val animation = ObjectAnimator.ofInt(holder.binding.progressBar, "progress", 0,
            item.percent.toInt())
        animation.duration =
            holder.itemView.context.resources.getInteger(R.integer.animation_duration).toLong()
        animation.interpolator = AccelerateDecelerateInterpolator()
        animation.start()
        // The row view carries its bound item as its tag, replaced on each rebind.
        holder.itemView.tag = item
    }
    /**
     * Replaces the list wholesale and rebinds all visible rows, so every bar animates again.
     */
    fun updateData(filteredList: List<PDVNordeToDetailItem>){
        items = filteredList
        notifyDataSetChanged()
    }
}
