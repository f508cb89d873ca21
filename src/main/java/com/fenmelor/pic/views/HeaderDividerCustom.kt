/*
 * A ConstraintLayout that inflates the header divider binding into itself and offers two actions:
 * hiding the divider, and filling the date text with today's date formatted in Spanish.
 */
package com.fenmelor.pic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderDividerBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HeaderDividerCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: HeaderDividerBinding
    init {
        // Inflated without attaching, then added explicitly, so the binding root becomes this
        // view's child.
        binding = HeaderDividerBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
    }

    fun hideDivider(){
        binding.divider.visibility = View.GONE
    }

    /** Shows today's date, e.g. "Lunes 05 de mayo, 2025". */
    fun setup() {
        val currentDate = SimpleDateFormat("EEEE dd 'de' MMMM',' yyyy", Locale("es")).format(Date())
        // Upper-cases only the first character and leaves the rest of the formatted date
        // unchanged.
        binding.dateText.text = currentDate.substring(0, 1).uppercase(Locale.getDefault()) + currentDate.substring(1)
    }
}
