/*
 * Binds a list of FocosGroupAdapter entries to expandable RecyclerView rows. Each row shows a
 * foco's name, HTML formula, monthly real and target values, a Glide-loaded logo and a remaining
 * count worked out from the distinct clients across its subgroups. updateFocos swaps the list, and
 * setDailyMode chooses whether the daily target appears as text or as an editable field. Taps on
 * the row, the arrow or the daily target text expand or collapse the details. Each view holder
 * watches one EditText and reports every change, with its adapter position, through focoChanged.
 */
package app.garnetor.ui

import com.google.android.material.shape.CornerFamily
import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.FocoItemBinding
import app.listeners2.ColorUtil
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.GroupProductIPClienteFocoAdapter
import com.fenmelor.pic.model.focos.Foco
import com.bumptech.glide.Glide

class FocoListAdapter(
        mDataset: MutableList<FocosGroupAdapter>,
        val focoChanged: OnFocoValueChangedListener,
        private var text: String,
        private val textClicked: OnFocoClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only during binding. setDailyMode does not notify, so rows show a change only after
     * they are rebound, for example through updateFocos.
     */
    private var dailyMode: Boolean = false

    /**
     * Holds the caller's list by reference, so changes made to it elsewhere appear on the next
     * bind.
     */
    private var focos: MutableList<FocosGroupAdapter> = mDataset

    fun setDailyMode(dailyMode: Boolean) {
        this.dailyMode = dailyMode
    }

    /**
     * Reads the current visibility of detailsLayout to decide the direction. Expanding lets the
     * name take 4 lines and shows the up arrow, and collapsing limits it to 2 lines with the down
     * arrow. The state lives in the views, not in the data.
     */
    private fun toggleDetails(holder: FocoViewHolder) {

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
     * Replaces the list reference and rebinds every row, so remaining counts and inputs are all
     * recomputed.
     */
    fun updateFocos(filteredList: MutableList<FocosGroupAdapter>) {
        focos = filteredList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return focos.size
    }

    /**
     * A single type is why onCreateViewHolder can ignore viewType and onBindViewHolder can cast
     * straight to FocoViewHolder.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = focos[position]

        val holder = viewHolder as FocoViewHolder

        holder.binding.txtName.text = item.foco.name
        val formula = item.foco.formula
        // The formula's markup is rendered as styled text; FROM_HTML_MODE_COMPACT needs API 24 or
        // later.
        holder.binding.txtFormula.text =
            Html.fromHtml(formula, Html.FROM_HTML_MODE_COMPACT)
        // toInt truncates toward zero. A null value shows as the text "null", because toString is
        // called on the nullable result.
        holder.binding.txtRealMonthly.text = item.foco.realMonthly?.toInt().toString()
        holder.binding.txtTargetMonthly.text = item.foco.targetMonthly?.toInt().toString()

        // Flattens the subgroups in order, so the entry kept for each client code below is the one
        // from the earliest subgroup.
        val items = ArrayList<GroupProductIPClienteFocoAdapter>()
        item.listSubgroup.forEach { subgroup ->
            items.addAll(subgroup.items)
        }

        // Keep only the first entry per client code
        val set = HashSet<String?>()
        val list = mutableListOf<GroupProductIPClienteFocoAdapter>()

        for (x in items) {
            if (set.add(x.clientCode)) {
                list.add(x)
            }
        }

        // The number of distinct clients caps the daily target input
        val maxHl: Double = list.distinct().size.toDouble()
        holder.binding.inputTargetDaily.filters = arrayOf<InputFilter>(DecimalInputFilter(2, 0, maxHl))
        // realDaily must be non-null here or the !! throws. With 5 distinct clients and realDaily
        // 7.0, q = -2.0 is clamped to 0 and the label reads the prefix then 0; with realDaily 3.0
        // it reads 2.
        var q = maxHl - item.foco.realDaily!!
        if (q < 0) {
            q = 0.0
        }

        holder.binding.txtRemaining.text = "$text ${q.toInt()}"
        // Or-ing keeps the existing paint flags and adds the underline.
        holder.binding.txtRemaining.paintFlags = holder.binding.txtRemaining.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        holder.binding.txtRemaining.setOnClickListener {
            // The lambda captures the item of this bind, and rebinding replaces the listener, so a
            // recycled row reports its current foco.
            textClicked.onFocoClicked(item.foco)
        }

        if (dailyMode) {
            holder.binding.inputTargetDaily.setText(item.foco.targetDaily?.toInt().toString())
            holder.binding.txtTargetDaily.visibility = View.INVISIBLE
            holder.binding.inputTargetDaily.visibility = View.VISIBLE
            // Stores the row position on the input, only in daily mode.
            holder.binding.inputTargetDaily.tag = position
        } else {
            holder.binding.txtTargetDaily.text = item.foco.targetDaily?.toInt().toString()
            holder.binding.txtTargetDaily.visibility = View.VISIBLE
            holder.binding.inputTargetDaily.visibility = View.INVISIBLE
        }

        val imgObjetivo = holder.binding.imgObjetivo
        // Rounds all corners using default_corner_radius before the logo is loaded into the view.
        imgObjetivo.shapeAppearanceModel = imgObjetivo.shapeAppearanceModel
                .toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, holder.itemView.resources.getDimension(R.dimen.default_corner_radius))
                .build()
        val source = item.foco.urlLogo
        // Glide shows genericos until urlLogo loads, then scales the image to fit inside the view
        // without cropping.
        Glide.with(holder.itemView.context)
                .load(source)
                .centerInside()
                .placeholder(R.drawable.genericos)
                .into(imgObjetivo)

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

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = FocoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FocoViewHolder(itemView)
    }
    interface OnFocoClickListener {
        fun onFocoClicked(foco: Foco)
    }

    interface OnFocoValueChangedListener {
        fun onValueChanged(position: Int, value: String?)
    }

    inner class FocoViewHolder(val binding: FocoItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Looked up by id rather than through binding. The listeners below are installed once per
         * holder, not on each bind.
         */
        var valueInput:EditText = itemView.findViewById(R.id.txt_focos_value)

        init {
            valueInput.addTextChangedListener(object:TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every change, including setText calls from code. adapterPosition is
                    // RecyclerView.NO_POSITION (-1) while the holder is not bound to a position.
                    focoChanged.onValueChanged(adapterPosition, s?.toString())
                }

            })

            // Runs on both gaining and losing focus. An empty field is filled with 0, then the
            // cursor moves to the end.
            valueInput.onFocusChangeListener =
                View.OnFocusChangeListener { view, isFocused ->
                    if(valueInput.text.toString() == "")
                        valueInput.setText("0")

                    valueInput.setSelection(valueInput.text.length)
                }
            // Passes the touch to the EditText's own handling, then clears a lone 0 so typing
            // replaces it. It moves the cursor to the end and returns true to consume the event.
            valueInput.setOnTouchListener { v, event ->
                valueInput.onTouchEvent(event)

                if(valueInput.text.toString() == "0")
                    valueInput.setText("")

                valueInput.setSelection(valueInput.text.length)

                true
            }
        }
    }
}
