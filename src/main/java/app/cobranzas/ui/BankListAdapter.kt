/*
 * Shows bank names as clickable text rows and reports the tapped name and its row index to the
 * callback. updateItems swaps in a new list and redraws every row.
 */
package app.cobranzas.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowCobranzasSpinnerTextBinding
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IBancoCustomSpinnerDialogItemCallback

class BankListAdapter(
    private var mDataset: Array<String>,
    private val callback: IBancoCustomSpinnerDialogItemCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every row inflation, so it only points at the last created row; each holder
     * keeps its own binding.
     */
    lateinit var binding: RowCobranzasSpinnerTextBinding

    fun updateItems(filteredBanks: ArrayList<String>) {
        mDataset = filteredBanks.toTypedArray()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDataset.size
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RowCobranzasSpinnerTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bank = mDataset[position]

        val vh = holder as BankViewHolder
        vh.binding.label.text = bank
        // Reports the name and position as they were when this row was bound.
        vh.binding.label.setOnClickListener { callback.onItemClick(bank, position) }
    }

    inner class BankViewHolder(val binding: RowCobranzasSpinnerTextBinding) : RecyclerView.ViewHolder(binding.root)
}
