/*
 * Lists companies with their totals as tappable rows, colouring every total by the list mode given
 * at construction. Each row's click hands the company item and its position to the callback. The
 * list is set at construction, and no method here replaces it.
 */
package app.cobranzas.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompanyItemBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IEmpresaCallback
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum

class CompanyListAdapter(
    private var mDataset: List<CobranzasEmpresaListAdapter>,
    private val callback: IEmpresaCallback,
    private val cobranzasEmpresaListEnum: CobranzasEmpresaListEnum
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on each inflation; rows use the binding kept in their own holder.
     */
    lateinit var binding: CompanyItemBinding

    override fun getItemCount(): Int = mDataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = CompanyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompanyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mDataset[position]
        val vh = holder as CompanyViewHolder
        val context = vh.itemView.context
        vh.binding.empresaText.text = item.empresa
        // Puts a dollar sign before the formatted total; if formatAmount yields null the text is
        // just "$".
        vh.binding.totalText.text = "$${StringUtils.formatAmount(item.total) ?: ""}"

        // FACTURAS totals use the accent colour and COBROS totals the primary colour; the mode is
        // the same for all rows of this adapter.
        when (cobranzasEmpresaListEnum) {
            CobranzasEmpresaListEnum.FACTURAS -> vh.binding.totalText.setTextColor(ContextCompat.getColor(context, R.color.accent))

            CobranzasEmpresaListEnum.COBROS -> vh.binding.totalText.setTextColor(ContextCompat.getColor(context, R.color.primary))
        }

        vh.binding.container.setOnClickListener { callback.onEmpresaClick(mDataset[position], position) }
    }

    inner class CompanyViewHolder(val binding: CompanyItemBinding) : RecyclerView.ViewHolder(binding.root)
}
