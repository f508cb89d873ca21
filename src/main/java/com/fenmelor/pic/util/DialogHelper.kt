package com.fenmelor.pic.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.databinding.UpdateFragmentDirections
import com.fenmelor.axum2.R

/**
 * The dialogs and navigation of the progress and KPI pages, opened on the main navigation host
 * through the graph's custom dialog. The answer comes back through CustomDialogViewModel under the
 * tag given here. A detached fragment shows nothing.
 */
object DialogHelper {

    fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)

    /** A message with the accept button. */
    fun showMessageDialog(targetFragment: Fragment, title: String, message: String, requestKey: String = "") =
        targetFragment.showMessageDialog(title, message, requestKey)

    /** A message with an icon; an empty ok text keeps the dialog's own button text. */
    fun showDialog(fragment: Fragment, title: String, message: String, ok: String, icon: Int = 0, tag: String = "") =
        open(fragment, title, message, ok.ifEmpty { null }, icon, 0, null, true, tag)

    /** A warning with the accept button. */
    fun showAlertDialog(fragment: Fragment, title: String, message: String, tag: String, icon: Int = 0) =
        open(fragment, title, message, fragment.getString(R.string.accept), icon, 0, null, true, tag)

    /** Two buttons: ok confirms, cancel answers Cancel; both under tag. */
    fun showConfirmationDialog(
        fragment: Fragment, title: String, message: String, cancelText: String, okText: String,
        icon: Int, cancelable: Boolean, tag: String
    ) = open(fragment, title, message, okText, icon, 0, cancelText, cancelable, tag)

    /** A long text laid out with gravity (Gravity.START aligns it to the start). */
    fun showInfoDialog(fragment: Fragment, title: String, gravity: Int, message: String, ok: String, icon: Int = 0, tag: String = "") =
        open(fragment, title, message, ok.ifEmpty { null }, icon, gravity, null, true, tag)

    private fun open(
        fragment: Fragment, title: String, message: String, ok: String?, icon: Int, gravity: Int,
        negative: String?, cancelable: Boolean, tag: String
    ) {
        fragment.activity?.let {
            getMainNavController(it).navigate(
                UpdateFragmentDirections.actionCustomDialog(title, message, ok, null, icon, gravity, null, negative, 0, cancelable, tag)
            )
        }
    }
}
