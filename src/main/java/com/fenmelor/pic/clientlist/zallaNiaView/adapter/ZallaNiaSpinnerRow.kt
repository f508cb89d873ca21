/*
 * Row view for the vendor spinner, holding a text label and a separator line. setVendor sets the
 * label text and keeps the vendor's code on the row, so the code can be read from the view itself.
 */
package com.fenmelor.pic.clientlist.zallaNiaView.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Vendedor

/**
 * One spinner row. ZallaNiaView reads vendorCode back from the selected row.
 */
class ZallaNiaSpinnerRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {}

    private val label: TextView
    private val separator: View
    /**
     * Empty string until setVendor runs, and null if the vendor's codigo is null. It can only be
     * changed from inside this class.
     */
    var vendorCode: String? = ""
        private set

    init {
        View.inflate(context, R.layout.vendor_filter_spinner_row_layout, this)
        label = findViewById(R.id.vendor_filter_view_row_text)
        separator = findViewById(R.id.vendor_filter_view_row_separator)
    }

    fun setVendor(vendor: Vendedor) {
        // The "-1" sentinel shows only its name. Any other vendor shows "code - name", so codigo
        // "12" with nombre "Norte" gives "12 - Norte".
        label.text = if (vendor.codigo == "-1") displayName(vendor) else "${vendor.codigo} - ${displayName(vendor)}"
        vendorCode = vendor.codigo
    }

    fun setSeparator(enabled: Boolean) {
        // Setting isVisible to false hides the separator as GONE, so it takes no space.
        separator.isVisible = enabled
    }

    private fun displayName(vendedor: Vendedor): String {
        // A null or blank name falls back to the code, so codigo "12" with nombre " " shows "12 -
        // 12".
        return vendedor.nombre
            ?.takeIf { it.isNotBlank() }
            ?: vendedor.codigo
    }
}
