/*
 * Shows one EmployeeRole as a row from role_change_row_layout: a shortened role name, a user code
 * and distributor line, and a separator shown only in drop-down mode.
 */
package com.fenmelor.pic.roleChange.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.EmployeeRole

class RoleChangeRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

  private val roleText: TextView
  private val distributionText: TextView
  private val separatorView: View

  init {
    // Inflating must come first, since the three views are found among the inflated children.
    inflate(context, R.layout.role_change_row_layout, this)
    roleText = findViewById(R.id.role_change_row_role)
    distributionText = findViewById(R.id.role_change_row_distribution)
    separatorView = findViewById(R.id.role_change_row_separator)
  }

  /**
   * Drops the first 12 characters of a role name that is at least 13 characters long.
   */
  private fun stripRolePrefix(string: String): String {
    return string.let {
      // For example, a 15-character name keeps its last 3 characters.
      if (it.length >= 13) {
        it.substring(12)
      } else it
    }
  }

  fun setData(employeeRole: EmployeeRole) {
    roleText.text = stripRolePrefix(employeeRole.role)
    // The digits are minimum widths, not argument indexes, so userCode "A1" with distributor "X"
    // gives "A1 -  X".
    distributionText.text = String.format("%1s - %2s", employeeRole.userCode, employeeRole.distributor)
  }

  fun setDropDown(isDropDown: Boolean) {
    if (isDropDown) {
      separatorView.visibility = View.VISIBLE
    } else {
      // GONE also removes the separator's space from the layout, unlike INVISIBLE.
      separatorView.visibility = View.GONE
    }
  }


  companion object {

  }
}
