/*
 * Binds entries to expandable detail rows that show monthly real and target values, the daily
 * target, and a remaining count derived from the entry's subgroups. The daily target appears
 * either as text or as an editable field. Edits in the row's value field are reported through
 * TextChangeListener with the adapter position. Taps on the underlined remaining text go to
 * ItemClickListener. Tapping the row, the daily target text or the arrow expands or collapses a
 * details section whose state is held only in the row's views.
 */
package app.garnetor.ui

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoberturaDetailBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

class CoberturaDetailAdapter(
    mDataset: MutableList<GroupProductCoberturaAdapter>,
    private val coberturaChanged: TextChangeListener,
    private var text: String,
    private val textClicked: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held by reference and swapped out by setItems.
     */
    private var items = mDataset
    /**
     * Read only during binding, so a change shows up only in rows bound afterwards.
     */
    private var editable = false

    interface TextChangeListener {
        fun onValueChanged(position: Int, text: String)
    }

    interface ItemClickListener {
        fun onItemClick(cobertura: GroupProductCoberturaAdapter)
    }

    inner class DetailHolder(private val binding: CoberturaDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val valueField: EditText = itemView.findViewById(R.id.txt_cobertura_value)

        init {
            // A TextWatcher also fires when setText is called from code, so binding a value into
            // this field reports it just as typing does.
            valueField.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    coberturaChanged.onValueChanged(adapterPosition, s.toString())

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })

            // Leaving or entering an empty field puts "0" back, so the field never stays blank,
            // and the cursor moves to the end.
            valueField.setOnFocusChangeListener { view, focused ->
                if (valueField.text.toString() == ""){
                    valueField.setText("0")
                }

                valueField.setSelection(valueField.text.length)
            }

            // The touch is passed on to the field first so focus and the keyboard behave normally;
            // a lone "0" is then cleared so the user types a fresh number, and returning true
            // marks the event as consumed.
            valueField.setOnTouchListener { v, event ->

                valueField.onTouchEvent(event)
                if(valueField.text.toString() == "0" ) {
                    valueField.setText("")
                }
                valueField.setSelection(valueField.text.length)
                true
            }
        }

        fun getBinding(): CoberturaDetailBinding {
            return binding
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Does not notify the adapter; rows switch between text and input only when next bound, for
     * example after setItems.
     */
    fun setEditable(editable: Boolean){
        this.editable = editable
    }

    /**
     * Expanded rows show the details section, allow four name lines and an up arrow; collapsed
     * rows use two lines and a down arrow.
     */
    fun toggleDetails(holder: DetailHolder){
        val binding = holder.getBinding()

        if (binding.layoutDetails.visibility == View.GONE) {
            binding.layoutDetails.visibility = View.VISIBLE
            binding.txtName.maxLines = 4
            binding.imgArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.arrow_up
                )
            )
        } else {
            binding.layoutDetails.visibility = View.GONE
            binding.txtName.maxLines = 2
            binding.imgArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.arrow_down
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val holder = (viewHolder as DetailHolder)
        val binding = holder.getBinding()

        binding.txtName.text = item.groupProductCobertura.name
        // A null monthly value renders as the text "null", because toString is applied to the
        // nullable result.
        binding.txtRealMonthly.text = item.groupProductCobertura.realMonthly?.toInt().toString()
        binding.txtTargetMonthly.text = item.groupProductCobertura.targetMonthly?.toInt().toString()

        // The upper bound is the total number of items across all subgroups; for subgroups holding
        // 3 and 4 items it is 7, so the input filter rejects 8.
        var maxValue = item.subgroups.map { it.items.size}.sum()
        if (maxValue < 0){
            maxValue = 0
        }
        // Allows at most two digits, no decimals and no value above maxValue.
        binding.inputTargetDaily.filters = arrayOf(DecimalInputFilter(2, 0, maxValue.toDouble()))

        // realDaily must be non-null here; with maxValue 7 and realDaily 5 the row shows the label
        // text followed by 2, and a negative difference is shown as 0.
        var remainingValue = maxValue.toDouble() - item.groupProductCobertura.realDaily!!
        if (remainingValue < 0){
            remainingValue = 0.0
        }
        binding.txtRemaining.text =  text + " " + remainingValue.toInt()
        // ORs in the underline flag so any paint flags already set are kept.
        binding.txtRemaining.paintFlags = binding.txtRemaining.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.txtRemaining.setOnClickListener {
            onItemClick(item, it)
        }

        // INVISIBLE rather than GONE keeps the unused view's space, so the layout does not shift
        // between modes.
        if (editable) {
            binding.inputTargetDaily.setText(item.groupProductCobertura.targetDaily?.toInt().toString())
            binding.txtTargetDaily.visibility = View.INVISIBLE
            binding.inputTargetDaily.visibility = View.VISIBLE
            // The bound position is stored on the input so it can be read from the view itself.
            binding.inputTargetDaily.tag = position
        } else {
            binding.txtTargetDaily.text = item.groupProductCobertura.targetDaily?.toInt().toString()
            binding.txtTargetDaily.visibility = View.VISIBLE
            binding.inputTargetDaily.visibility = View.INVISIBLE
        }

        // The whole entry is attached to the row view as its tag.
        holder.itemView.tag = item

        // All three tap targets share toggleDetails, so any of them flips the expanded state.
        binding.txtTargetDaily.setOnClickListener {
            onHeaderClick(holder, it)
        }

        holder.itemView.setOnClickListener {
            onDetailClick(holder, it)
        }

        binding.imgArrow.setOnClickListener {
            onArrowClick(holder, it)
        }
    }

    private fun onHeaderClick(
        holder: DetailHolder,
        view: View?
    ) {
        toggleDetails(holder)
    }

    private fun onDetailClick(
        holder: DetailHolder,
        view: View?
    ) {
        toggleDetails(holder)
    }

    private fun onArrowClick(
        holder: DetailHolder,
        view: View?
    ) {
        toggleDetails(holder)
    }

    private fun onItemClick(resumeCobertura: GroupProductCoberturaAdapter, view: View){
        textClicked.onItemClick(resumeCobertura)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CoberturaDetailBinding.inflate(layoutInflater, parent, false)

        return DetailHolder(binding)
    }

    /**
     * Returns the same listener passed to the constructor.
     */
    fun getValueChangeListener(): TextChangeListener = coberturaChanged

    fun setItems(filteredList: MutableList<GroupProductCoberturaAdapter>) {
        items = filteredList
        notifyDataSetChanged()
    }
}
