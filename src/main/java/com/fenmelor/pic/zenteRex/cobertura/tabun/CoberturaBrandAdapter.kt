/*
 * Shows each brand item as a one-line row with its name, and colors the text by coverage.
 * onCreateViewHolder inflates a BrandRowBinding and a BrandViewHolder keeps it. onBindViewHolder
 * reads the item at the given position and sets that holder's text and color.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrandRowBinding
import com.fenmelor.pic.domain.zenterex.cobertura.CoberturaUpdateEvent

class CoberturaBrandAdapter(private val items: List<CoberturaUpdateEvent.BrandItem>,
                            private val neutralColors: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brand = items[position]
        holder as BrandViewHolder
        holder.binding.textBrand.text = brand.name
        // When neutralColors is true, every row gets one fixed color. Otherwise isCovered picks
        // one of two fixed colors. Every branch sets a color, so a reused row never keeps the
        // previous item's color.
        if (!neutralColors) {
            if (brand.isCovered) {
                holder.binding.textBrand.setTextColor(Color.parseColor("#2E8B57"))
            } else {
                holder.binding.textBrand.setTextColor(Color.parseColor("#B11F24"))
            }
        } else {
            holder.binding.textBrand.setTextColor(Color.parseColor("#000000"))
        }
    }

    /**
     * Holds only the most recently inflated binding. Each row's own binding is kept by its
     * BrandViewHolder.
     */
    lateinit var binding: BrandRowBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        binding = BrandRowBinding.inflate(layoutInflater, viewGroup, false)
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder internal constructor(binding: BrandRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: BrandRowBinding

        init {
            this.binding = binding
        }
    }
}
