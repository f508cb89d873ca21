/*
 * Shows a general home card with title, subtitle and icon taken from an inflated item layout. The
 * title setter can also switch the card to a greyed, flat disabled look.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.CardItemBindingBase
import com.fenmelor.axum2.R

class HomeGeneralCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CardView(context, attrs, defStyleAttr) {
    val binding = CardItemBindingBase.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    /**
     * Passing true, the default, only sets the text and leaves colors and elevation as they are.
     * Passing false applies the disabled text and background colors and zeroes both elevations so
     * the card casts no shadow.
     */
    fun setTitleAndEnabled(title: String, enabled: Boolean = true) {
        binding.title.setText(title)
        if (!enabled) {
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.home_card_title_textcolor_disable))
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.home_card_background_disable))
            binding.card.cardElevation = 0f
            binding.card.maxCardElevation = 0f
        }
    }

    fun setIcon(resource: Int) {
        binding.icon.setImageResource(resource)
    }

    fun setSubtitle(subtitle: String) {
        binding.subtitle.text = subtitle
    }
}
