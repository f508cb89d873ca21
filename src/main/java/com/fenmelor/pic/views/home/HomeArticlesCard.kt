/*
 * Shows an article count as a card: the init block inflates the articles layout and attaches its
 * root, then setters write an icon, a title and a count into its views, in any order.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.ArticlesCardBinding

class HomeArticlesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): CardView(context, attrs, defStyleAttr
) {
    /**
     * Inflated with attachToParent false, so the init block can add the root as the card's child.
     */
    val binding = ArticlesCardBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    fun setIcon(resource: Int) {
       binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }

    /**
     * The count is shown as its decimal text, so 12 becomes "12". requestLayout re-measures
     * because the text width may change.
     */
    fun setTotalArticles(totalArticles: Int) {
        binding.total.setText(totalArticles.toString())
        requestLayout()
    }
}
