/*
 * Adapts a list of EmployeeRole to a spinner. The closed view and each drop-down row are both
 * built by getRowView as a RoleChangeRow.
 */
package app.roles.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.roleChange.spinner.RoleChangeRow

class RoleSpinnerAdapter(
        private val context: Context,
        private val data: List<EmployeeRole>
) : BaseAdapter() {

    companion object {
        /**
         * A position of -1 makes getItem return null instead of indexing the list.
         */
        const val NULL_VALUE = -1
    }

    override fun getItem(position: Int): EmployeeRole? {
        return if (position != NULL_VALUE)
            data[position]
        else
            null
    }

    /**
     * The flag passed is isNotLast, so only the final row gets false, the same as the closed view.
     * With 3 roles, positions 0 and 1 get true and position 2 gets false.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            getRowView(position, convertView, parent, isNotLast(position))

    /**
     * Every position reports the same id, 1.
     */
    override fun getItemId(position: Int): Long = 1

    override fun getCount(): Int = data.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            getRowView(position, convertView, parent, false)

    /**
     * A recycled convertView is reused only if it is a RoleChangeRow; otherwise the cast throws.
     * The inflated layout's root must also be a RoleChangeRow.
     */
    fun getRowView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?,
            isDropDown: Boolean
    ): View {

        val row = if (convertView != null)
            convertView as RoleChangeRow
        else
            LayoutInflater.from(context)
                    .inflate(R.layout.role_change_row_container, parent, false) as RoleChangeRow

        row.setData(data[position])
        row.setDropDown(isDropDown)

        return row
    }

    /**
     * For an empty list this is false for any position, since data.size - 1 is -1.
     */
    fun isNotLast(position: Int) = position < data.size - 1
}
