/*
 * Lists coverage groups as expandable rows, and each row holds a nested CoberturaBrandAdapter for
 * that group's brands. updateItems replaces the data and the showCheck flag, then rebinds every
 * row. On bind, showCheck controls two things: when it is true, the covered/uncovered icon is
 * hidden and the nested brand colors are neutral. Tapping a row toggles its brand panel. The
 * expanded state lives only in the holder's views, not in the data.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PdvFocosIpsRowBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaUpdateEvent

class CoberturaGroupAdapter(mDataSet: List<CoberturaUpdateEvent.IpItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var dataSet: List<CoberturaUpdateEvent.IpItem>

    init {
        dataSet = mDataSet
    }

    private var showCheck = false

    /**
     * Works from layoutRoot's current visibility. GONE means collapsed, so the tap lets the title
     * wrap to 5 lines, shows the up chevron and makes the panel VISIBLE. Otherwise the title goes
     * back to one line, the down chevron shows and the panel collapses. Both checks read the
     * visibility before the assignment changes it.
     */
    private fun toggleBrands(holder: GroupViewHolder, view: View) {
        if (holder.binding.layoutRoot.visibility == View.GONE) {
            holder.binding.textValue.maxLines = 5
        } else {
            holder.binding.textValue.maxLines = 1
        }
        holder.binding.layoutRoot.visibility =
            if (holder.binding.layoutRoot.visibility == View.GONE) {
                holder.binding.imageFirst.setImageResource(R.drawable.ic_chevron_up_solid)
                View.VISIBLE
            } else {
                holder.binding.imageFirst.setImageResource(R.drawable.ic_chevron_down_solid)
                View.GONE
            }
    }

    fun updateItems(items: List<CoberturaUpdateEvent.IpItem>, showCheck: Boolean) {
        // Stores a copy, so later changes to the caller's list are not seen until the next
        // updateItems call.
        dataSet = items.toMutableList()
        this.showCheck = showCheck
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brand = dataSet[position]
        holder as GroupViewHolder
        holder.binding.textValue.text = brand.group?.name
        if (!showCheck) {
            holder.binding.imageSecond.visibility = View.VISIBLE
            if (brand.isCovered) {
                holder.binding.imageSecond.setImageResource(R.drawable.ic_check_circle_regular)
            } else {
                holder.binding.imageSecond.setImageResource(R.drawable.ic_times_circle_regular)
            }
        } else {
            holder.binding.imageSecond.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            toggleBrands(
                holder,
                it
            )
        }

        holder.binding.textSubtitle.text =
            holder.itemView.context.getString(R.string.info_pdv_cobertura_ip_title)


        holder.binding.textHeader.visibility = View.GONE

        // A new nested adapter is built on every bind, so a reused row shows the current group's
        // brands with the current showCheck setting.
        val adapter = CoberturaBrandAdapter(
            brand.brands,
            showCheck
        )

        holder.binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            this.adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }

    private lateinit var binding: PdvFocosIpsRowBinding

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = PdvFocosIpsRowBinding.inflate(layoutInflater, parent, false)
        return GroupViewHolder(binding)
    }

    inner class GroupViewHolder internal constructor(binding: PdvFocosIpsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: PdvFocosIpsRowBinding


        init {
            this.binding = binding
        }
    }
}
