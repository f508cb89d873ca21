/*
 * Shows the last-update time on a card. It sets title and icon and turns a timestamp into text
 * through the home_last_update string resource, with "-" when no update is recorded.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.UpdateCardBinding
import com.fenmelor.axum2.R
import java.text.Format
import java.text.SimpleDateFormat

class HomeUpdateCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr
) {
    companion object
    val binding = UpdateCardBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    fun setIcon(resource: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resource))
    }

    /**
     * Both formatters are built on every call, even when the value is 0. A nonzero value is read
     * as epoch milliseconds in the default time zone, giving date and hour:minute joined by a
     * space and followed by "hs". requestLayout then re-measures the changed text.
     */
    fun setLastUpdate(lastUpdate: Long) {
        val dateFormat: Format = SimpleDateFormat("dd/MM/yyyy")
        val hourFormat: Format = SimpleDateFormat("HH:mm")
        if (lastUpdate != 0L) {
            binding.lastUpdateText.setText(context.getString(R.string.home_last_update, dateFormat.format(lastUpdate) + " " + hourFormat.format(lastUpdate) + "hs"))
        } else {
            binding.lastUpdateText.setText(context.getString(R.string.home_last_update, "-"))
        }
        requestLayout()
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }
}
