/*
 * Shows a title and a points total on a card built from an inflated rewards layout that the init
 * block attaches.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import app.binding.RewardsCardBaseBinding

class HomeRewardsCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr
) {
    val binding = RewardsCardBaseBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }

    /**
     * Points are shown as decimal text, and requestLayout re-measures for the new width.
     */
    fun setTotalPoints(totalPoints: Int) {
        binding.totalPoints.setText(totalPoints.toString())
        requestLayout()
    }
}
