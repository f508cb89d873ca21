/*
 * Feeds a list of Vendedor objects to a spinner. Each row is a ZallaNiaSpinnerRow, reused from
 * convertView or inflated, and bound to the vendor at its position. The closed spinner never shows
 * a separator, and the drop-down shows one under every row but the last.
 */
package app.zallania

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.clientlist.zallaNiaView.adapter.ZallaNiaSpinnerRow
import com.fenmelor.pic.model.Vendedor

class VendorSpinnerAdapter(@JvmField val context: Context, @JvmField val data: List<Vendedor>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? =
        bindView(position, convertView, parent, hasSeparator = false)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? =
        bindView(position, convertView, parent, hasSeparator(position))

    /**
     * Position -1 yields null; any other position outside data throws from the list index.
     */
    override fun getItem(position: Int): Vendedor? = if (position == -1) null else data[position]
    /**
     * Every row reports id 1, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long = 1
    override fun getCount(): Int = data.size

    /**
     * With three vendors, positions 0 and 1 get a separator and position 2 does not.
     */
    fun hasSeparator(position: Int): Boolean = position < data.size - 1

    fun bindView(position: Int, convertView: View?, parent: ViewGroup, hasSeparator: Boolean): View {
        // A recycled convertView is cast straight to ZallaNiaSpinnerRow, so it must come from this
        // adapter's own layout.
        val view = convertView as ZallaNiaSpinnerRow? ?:
        LayoutInflater.from(context).inflate(R.layout.vendor_filter_spinner_row_container, parent, false) as ZallaNiaSpinnerRow

        view.setVendor(data[position])
        view.setSeparator(hasSeparator)

        return view
    }

    companion object
}
