/*
 * Binds GroupProductVolumenAdapter entries to expandable RecyclerView rows with a product group's
 * volumes. These are the 7- and 14-day values, the real and needed averages, the monthly tendency
 * against target, and the daily target. Volume values are rounded to one decimal and daily targets
 * to two, both through CurrencyFormatter's default number formatter. updateVolumenes swaps the
 * list, and setDailyMode chooses between a read-only and an editable daily target. Each view
 * holder reports every change of its watched EditText, with its adapter position, through
 * volumenChanged.
 */
package app.garnetor.ui

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.VolumenItemBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.util.StringUtils
import formatting.CurrencyFormatter

class VolumenListAdapter(
        mDataset: MutableList<GroupProductVolumenAdapter>,
        val volumenChanged: OnVolumenValueChangedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only during binding. Changing it does not notify, so rows change only when rebound.
     */
    private var dailyMode: Boolean = false

    private var volumenes: MutableList<GroupProductVolumenAdapter> = mDataset

    fun setDailyMode(dailyMode: Boolean) {
        this.dailyMode = dailyMode
    }

    /**
     * Same expand and collapse as the foco list, with the state read from detailsLayout's
     * visibility. Expanded gives the name 4 lines and the up arrow; collapsed gives 2 lines and
     * the down arrow.
     */
    private fun toggleDetails(holder: VolumenViewHolder) {

        if (holder.binding.detailsLayout.visibility == View.GONE) {
            holder.binding.detailsLayout.visibility = View.VISIBLE
            holder.binding.txtName.maxLines = 4
            holder.binding.imgArrow.setImageDrawable(ColorUtil.getDrawable(holder.itemView.context, R.drawable.arrow_up))
        } else {
            holder.binding.detailsLayout.visibility = View.GONE
            holder.binding.txtName.maxLines = 2
            holder.binding.imgArrow.setImageDrawable(ColorUtil.getDrawable(holder.itemView.context, R.drawable.arrow_down))
        }

    }

    /**
     * Rounds through StringUtils.roundTo with 1 before formatting, while formatDailyHl passes 2
     * for daily targets.
     */
    fun formatHl(hl: Double?):String {
        return CurrencyFormatter.DefaultNumberFormatter.format(StringUtils.roundTo(hl, 1))
    }

    fun formatDailyHl(hl: Double?):String {
        return CurrencyFormatter.DefaultNumberFormatter.format(StringUtils.roundTo(hl, 2))
    }

    /**
     * Keeps the new list by reference and rebinds all rows.
     */
    fun updateVolumenes(filteredList: MutableList<GroupProductVolumenAdapter>) {
        volumenes = filteredList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return volumenes.size
    }

    /**
     * The constant type is what lets onBindViewHolder cast to VolumenViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = volumenes[position]

        val holder = viewHolder as VolumenViewHolder

        holder.binding.txtName.text = item.groupProduct.name

        // Each volume gets the hl suffix appended after formatting.
        holder.binding.txtValue7D.text = formatHl(item.groupProductVolumen.value7D)+"hl"
        holder.binding.txtValue14D.text = formatHl(item.groupProductVolumen.value14D)+"hl"
        holder.binding.txtMediaReal.text = formatHl(item.groupProductVolumen.mediaReal)+"hl"
        holder.binding.txtMediaNecesaria.text = formatHl(item.groupProductVolumen.mediaNecesaria)+"hl"
        // Shows tendency and target in one text as tendency/target, each formatted by formatHl,
        // with no hl suffix.
        holder.binding.txtTendenciaMonthly.text = formatHl(item.groupProductVolumen.tendenciaMonthly)+"/"+formatHl(item.groupProductVolumen.targetMonthly)

        if (dailyMode) {
            holder.binding.inputTargetDaily.setText(formatDailyHl(item.groupProductVolumen.targetDaily))
            holder.binding.txtTargetDaily.visibility = View.INVISIBLE
            holder.binding.inputTargetDaily.visibility = View.VISIBLE
            // Stores the row position on the input, only in daily mode.
            holder.binding.inputTargetDaily.tag = position
        } else {
            holder.binding.txtTargetDaily.text = formatDailyHl(item.groupProductVolumen.targetDaily)
            holder.binding.txtTargetDaily.visibility = View.VISIBLE
            holder.binding.inputTargetDaily.visibility = View.INVISIBLE
        }

        holder.itemView.tag = item

        holder.binding.txtTargetDaily.setOnClickListener {
            toggleDetails(holder)
        }

        holder.itemView.setOnClickListener {
            toggleDetails(holder)
        }

        holder.binding.imgArrow.setOnClickListener {
            toggleDetails(holder)
        }

        // Replaced on every bind with the same filter, using a fixed 999.99 as its last argument
        // instead of the per-row client count used in the foco list.
        holder.binding.inputTargetDaily.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 2, 999.99))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching, since RecyclerView attaches the row itself.
        val itemView = VolumenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VolumenViewHolder(itemView)
    }

    interface OnVolumenValueChangedListener {
        fun onValueChanged(position: Int, value: String?)
    }

    /**
     * Inner so its listeners can reach volumenChanged; they are installed once per holder in init,
     * not on each bind.
     */
    inner class VolumenViewHolder(val binding: VolumenItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var valueInput:EditText = itemView.findViewById(R.id.txt_objetivo_value)

        init {
            valueInput.addTextChangedListener(object:TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Fires on setText calls from code too. adapterPosition is
                    // RecyclerView.NO_POSITION (-1) while the holder is unbound.
                    volumenChanged.onValueChanged(adapterPosition, s?.toString())
                }

            })

            // Only moves the cursor to the end on focus gain or loss. Unlike the foco list, no 0
            // is filled in or cleared.
            valueInput.onFocusChangeListener =
                View.OnFocusChangeListener { view, isFocused ->
                    valueInput.setSelection(valueInput.text.length)
                }
            // Lets the EditText handle the touch first, then puts the cursor at the end and
            // consumes the event by returning true.
            valueInput.setOnTouchListener { v, event ->
                valueInput.onTouchEvent(event)

                valueInput.setSelection(valueInput.text.length)

                true
            }
        }
    }
}
