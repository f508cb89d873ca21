/*
 * Shows a current and a total PDV number on a card, plus a label/value details pair that can be
 * hidden. Each setter writes into the layout the init block attached.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.PDVCardBinding

class HomePDVCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr
) {
    val binding = PDVCardBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    /**
     * GONE rather than INVISIBLE, so hidden details take no space and the card shrinks. Label and
     * value always change together.
     */
    fun setDetailsVisible(visible: Boolean) {
        if (visible) {
            binding.detailsLabel.visibility = View.VISIBLE
            binding.detailsValue.visibility = View.VISIBLE
        } else {
            binding.detailsLabel.visibility = View.GONE
            binding.detailsValue.visibility = View.GONE
        }
    }

    /**
     * The number is written as decimal text, so 3 becomes "3". requestLayout re-measures because
     * the text width may change.
     */
    fun setCurrentPDV(selectedPdv: Int) {
        binding.currentPdv.setText(selectedPdv.toString())
        requestLayout()
    }

    fun setIcon(resource: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }

    /**
     * Same as setCurrentPDV, for the total field.
     */
    fun setTotalPDV(totalPdv: Int) {
        binding.totalPdv.setText(totalPdv.toString())
        requestLayout()
    }
}
