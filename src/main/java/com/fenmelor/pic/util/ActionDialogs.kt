package com.fenmelor.pic.util

import androidx.fragment.app.Fragment

/** One-button dialog whose button is reported to the fragment as a confirm with tag. */
fun Fragment.showActionDialog(title: String, text: String, confirmText: String, icon: Int, tag: String) =
    showOkDialog(title, text, confirmText, icon, tag)

/** Information dialog with an accept button. */
fun Fragment.showNoticeDialog(title: String, message: String) = showMessageDialog(title, message)
