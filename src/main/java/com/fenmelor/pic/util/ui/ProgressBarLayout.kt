/*
 * Wraps a ConstraintLayout so callers can set the text of its progressbar_text child through
 * setMessage.
 */
package com.fenmelor.pic.util.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.axum2.R

class ProgressBarLayout(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var messageText: TextView? = null

    /**
     * Set the progress bar message.
     *
     * @param message      Message to be displayed.
     */

    fun setMessage(message: String) {
        // Looks the view up again on every call, so the child must already exist when setMessage
        // runs.
        findMessageView()
        messageText!!.text = message
    }

    private fun findMessageView() {
        messageText = findViewById(R.id.progressbar_text)
    }
}
