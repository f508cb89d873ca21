/*
 * Sets the text of a dialog's message view. setMessage applies a line-spacing multiplier once,
 * then shows the given text, rendered as HTML when the html flag is set, or else a resolved string
 * resource.
 */
package app.dialogs

import android.text.Html
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.utils.MDUtil

internal class MessageTextController(
        val dialog: MaterialDialog,
        val messageTextView: TextView
) {
  var html = false
  var lineSpacingSet = false

  fun applyLineSpacing(multiplier: Float): MessageTextController {
    lineSpacingSet = true
    messageTextView.setLineSpacing(0f, multiplier)
    return this
  }

  fun formatMessage(
    text: CharSequence?,
    useHtml: Boolean
  ): CharSequence? {
    if (text == null) return null
    return if (useHtml) {
      Html.fromHtml(text.toString())
    } else {
      text
    }
  }

  fun setMessage(
    attr: Int?,
    value: CharSequence?
  ) {
    // Spacing comes from the theme attribute, defaulting to 1.1. It is applied only if
    // applyLineSpacing was not called first, because that call sets lineSpacingSet.
    if (!lineSpacingSet) {
      applyLineSpacing(MDUtil.resolveFloat(dialog.windowContext, R.attr.md_line_spacing_body, 1.1f))
    }
    val formatted = formatMessage(value, html)
    // Without text, the string resource is resolved instead
    messageTextView.text = formatted ?: MDUtil.resolveString(dialog, attr, html = html)
  }
}
