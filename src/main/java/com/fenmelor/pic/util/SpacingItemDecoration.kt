package com.fenmelor.pic.util

import androidx.recyclerview.widget.RecyclerView

// ==================== Decoration para espaciado entre RecyclerView items ====================
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: android.view.View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        // Only the bottom is offset, so every item, including the last, gets space below it and
        // none above.
        outRect.bottom = spacing
    }
}

/** The same decoration under the name some pages use. */
typealias SpaceItemDecoration = SpacingItemDecoration
