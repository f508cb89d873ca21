/*
 * Shows a list of Foco entries, one row each, with progress toward the monthly or daily target
 * chosen by timeType, and passes row taps on to a FocoClickListener. onCreateViewHolder inflates a
 * RowFocoItemBinding row, and onBindViewHolder hands it to bindFoco, which fills every field on
 * each bind.
 */
package app.coverage.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.RowFocoItemBinding

import com.fenmelor.axum2.R
import com.fenmelor.pic.model.focos.Foco
import com.fenmelor.pic.util.enums.TimeTypeEnum
import com.bumptech.glide.Glide

class FocoAdapter(
    val dataSet: List<Foco>,
    val timeType: TimeTypeEnum,
    val callback: FocoClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region INNER CLASS
    inner class FocoViewHolder(var binding: RowFocoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // endregion

    // region BINDING METHODS

    fun bindFoco(holder: FocoViewHolder, position: Int) {
        val foco = dataSet[position]
        /**
         * Picks figures the same way as CoberturaAdapter's summary: MONTHLY reads the monthly
         * pair, any other timeType reads the daily pair, and missing values become 0.
         */
        val target = (if (timeType === TimeTypeEnum.MONTHLY) foco.targetMonthly
            ?: 0 else foco.targetDaily ?: 0).toInt()
        val real = (if (timeType === TimeTypeEnum.MONTHLY) foco.realMonthly
            ?: 0 else foco.realDaily ?: 0).toInt()

        holder.binding.txtTitle.setText(foco.name)
        /**
         * Integer percentage: real 1 and target 3 give 100 / 3 = 33. The result is 0 whenever
         * either value is not positive, so target 0 never causes a division.
         */
        holder.binding.progressBar.setProgress(if (real > 0 && target > 0) real * 100 / target else 0)
        holder.binding.progressBar.setProgressDrawable(
            ContextCompat.getDrawable(
                holder.itemView.getContext(),
                R.drawable.progress_bar_custom_progress_on_way
            )
        )

        Glide.with(holder.itemView.context)
            .load(foco.urlLogo)
            .centerInside()
            .placeholder(R.drawable.genericos)
            .into(holder.binding.imgItem)

        /**
         * Passes on the foco and the position this row was bound at; rebinding the holder replaces
         * the listener.
         */
        holder.itemView.setOnClickListener { onFocoItemClicked(foco, position) }

        holder.binding.txtSubtitle.setText("$real/$target")

        /**
         * Shows on way when real is below target and completed otherwise. The target == 0 check
         * below must stay after this so it overrides the completed state set for 0/0.
         */
        if (real < target) {
            holder.binding.btnAction.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.primary_dark
                )
            )
            holder.binding.btnAction.setText(holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_on_way))
        } else {
            holder.binding.btnAction.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.cobertura_status_completed_background
                )
            )
            holder.binding.btnAction.setText(holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_completed))
        }

        if (target == 0) {
            holder.binding.btnAction.setBackgroundColor(
                holder.itemView.context.resources.getColor(
                    R.color.cobertura_status_not_scheduled_background
                )
            )
            holder.binding.btnAction.setText(holder.itemView.context.getString(R.string.garnetor_cobertura_daily_not_scheduled))
        }

        holder.binding.btnAction.setClickable(false)
    }

    private fun onFocoItemClicked(foco: Foco, position: Int) {
        callback.onFocoClick(foco, position)
    }

    // endregion

    // region OVERRIDE METHODS

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindFoco(holder as FocoViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowFocoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FocoViewHolder(binding)
    }

    // endregion
}
