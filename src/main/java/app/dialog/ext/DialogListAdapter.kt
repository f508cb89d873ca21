/*
 * Returns the adapter of the dialog's list, or null when the dialog has no list.
 */
package app.dialog.ext

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getListAdapter(): RecyclerView.Adapter<*>? = view.contentLayout.recyclerView?.adapter
