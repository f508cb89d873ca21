package com.fenmelor.pic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderDividerBinding

class HeaderDividerCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: HeaderDividerBinding
    init {
        // The binding is inflated with attachToParent false and then added explicitly, so
        // binding.root becomes a direct child of this layout.
        binding = HeaderDividerBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
    }

    fun hideDivider(){
        binding.divider.visibility = View.GONE
    }
}
