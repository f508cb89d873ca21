/*
 * Binds a list of GroupProductCoberturaAdapter entries to RecyclerView rows. Each row shows the
 * entry's name, its subgroup names, real-versus-target progress, a status badge and a logo. The
 * adapter keeps one list reference, which setItems replaces wholesale. The time type is fixed at
 * construction, so every row uses the same monthly or daily figures and view visibilities. Row and
 * badge taps go to the supplied CoberturaClickListener, except for entries flagged manual.
 */
package app.garnetor.ui

import com.google.android.material.shape.CornerFamily
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoberturaBindingBase
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.util.enums.TimeTypeEnum
import status.CoberturaStatus
import com.bumptech.glide.Glide

/**
 * mDataset becomes the items reference as given, so later changes to that same list show up here
 * after a notify call.
 */
class CoberturaAdapter(
    mDataset: MutableList<GroupProductCoberturaAdapter>,
    private val callback: CoberturaClickListener,
    private val timeType: TimeTypeEnum
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned by every onCreateViewHolder call, so it refers to the most recently inflated row;
     * binding work uses each holder's own binding instead.
     */
    lateinit var binding: CoberturaBindingBase
    private var items = mDataset

    inner class ProgressHolder(private val binding: CoberturaBindingBase) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): CoberturaBindingBase {
            return binding
        }
    }

    /**
     * Only one view type exists, which is what lets onBindViewHolder cast every holder to
     * ProgressHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = (viewHolder as ProgressHolder)
        val binding = holder.getBinding()
        binding.txtName.text = item.groupProductCobertura.name
        // Names are joined with a trailing ", " that is trimmed below; for subgroups A and B, "A,
        // B, " becomes "A, B", and no subgroups leave an empty string.
        var groupProductsString = ""
        for (subgroup in item.subgroups) {
            groupProductsString += subgroup.groupProduct.name + ", "
        }
        if (groupProductsString.isNotEmpty()) {
            groupProductsString = groupProductsString.substring(0, groupProductsString.length - 2)
        }
        binding.txtSubgroups.text = groupProductsString

        // Monthly mode may leave either value null, which is displayed as "0"; daily mode
        // substitutes 0 for a missing daily figure.
        var realValue = if (timeType == TimeTypeEnum.MONTHLY) item.groupProductCobertura.realMonthly?.toInt() else (item.groupProductCobertura.realDailyGeneral ?:0)
        var targetValue = if (timeType == TimeTypeEnum.MONTHLY) item.groupProductCobertura.targetMonthly?.toInt() else (item.groupProductCobertura.targetDaily ?:0)

        binding.txtProgress.text = holder.itemView.context.getString(R.string.garnetor_cobertura_progress, realValue?.toString()?:"0", targetValue?.toString()?:"0")

        // Percentage by integer division: real 30 and target 120 give 30*100/120 = 25; a null
        // value or a zero target sets 0 and so avoids dividing by zero.
        if (targetValue != null && targetValue?.toInt() != 0 && realValue != null)
            binding.progressBar.progress = realValue*100/targetValue!!.toInt()
        else
            binding.progressBar.progress = 0

        val context = holder.itemView.context

        // The status picks the bar drawable, the badge colour and the badge text; ON_WAY and
        // COMPLETED share the same colour and differ only in drawable and text.
        if (item.groupProductCobertura.status == CoberturaStatus.ALERT){
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_alert)
            binding.btnStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.tomato))
            binding.btnStatus.text = holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_alert)
        }
        if (item.groupProductCobertura.status == CoberturaStatus.ON_WAY) {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_on_way)
            binding.btnStatus.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.primary_dark
                )
            )
            binding.btnStatus.text =
                holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_on_way)
        }
        if (item.groupProductCobertura.status == CoberturaStatus.COMPLETED) {
            binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_custom_progress_completed)
            binding.btnStatus.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.primary_dark
                )
            )
            binding.btnStatus.text =
                holder.itemView.context.getString(R.string.garnetor_cobertura_monthly_completed)
        }

        // Rounds all four corners of the logo view to the default corner radius each time a row is
        // bound.
        binding.imgObjetivo.shapeAppearanceModel =
            binding.imgObjetivo.shapeAppearanceModel.toBuilder().setAllCorners(
                CornerFamily.ROUNDED,
                holder.itemView.resources.getDimension(R.dimen.default_corner_radius)
            ).build()

        // The generic placeholder shows while the logo URL loads.
        Glide.with(holder.itemView.context)
            .load(item.groupProductCobertura.logourl)
            .centerInside()
            .placeholder(R.drawable.genericos)
            .into(binding.imgObjetivo)

        // The last row hides its divider; INVISIBLE keeps the divider's space, so row heights stay
        // equal.
        binding.divider.visibility =
            if (position == this.items.size - 1) View.INVISIBLE else View.VISIBLE
        // Manual entries get a disabled badge, and both click handlers below ignore them.
        binding.btnStatus.isEnabled = !item.groupProductCobertura.manual

        holder.itemView.setOnClickListener {
            if (!item.groupProductCobertura.manual)
                // adapterPosition is read at click time, so it reflects the row's current place
                // even if the list shifted after binding.
                callback.onCoberturaClick(
                    item,
                    holder.adapterPosition
                )
        }

        binding.btnStatus.setOnClickListener {
            if (!item.groupProductCobertura.manual)
                callback.onCoberturaClick(
                    item,
                    holder.adapterPosition
                )
        }

        // Monthly rows hide the daily views and return early, which skips the daily block below.
        if (timeType == TimeTypeEnum.MONTHLY){
            binding.txtDailyProgress.visibility = View.GONE
            binding.dailyLabel.visibility = View.GONE
            binding.btnStatus.visibility = View.VISIBLE
            return
        }

        // Daily figures fall back to 0 when missing and reuse the same "real of target" string
        // format as the main progress text.
        val daily = item.groupProductCobertura.realDaily?.toInt() ?: 0
        val dailyTarget = item.groupProductCobertura.targetDaily?.toInt() ?: 0
        binding.txtDailyProgress.text = holder.itemView.context.getString(
            R.string.garnetor_cobertura_progress,
            daily.toString(),
            dailyTarget.toString()
        )

        // In daily mode the badge and the main progress text are hidden, leaving the daily text
        // and the bar.
        binding.btnStatus.visibility = View.GONE
        binding.txtProgress.visibility = View.GONE

    }

    /**
     * Each call inflates a fresh row and also overwrites the shared binding field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        binding = CoberturaBindingBase.inflate(layoutInflater, parent, false)

        return ProgressHolder(binding)
    }

    /**
     * notifyDataSetChanged rebinds every visible row against the new list.
     */
    fun setItems(filteredList: MutableList<GroupProductCoberturaAdapter>) {
        items = filteredList
        notifyDataSetChanged()
    }
}
