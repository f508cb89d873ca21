/*
 * Shows the last-send status on a card. It sets title and icon, turns a timestamp into text
 * through the home_last_send string resource, and switches between a flat error look and a white,
 * raised look.
 */
package com.fenmelor.pic.views.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding.SendCardBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.MenuColorUtils
import java.text.Format
import java.text.SimpleDateFormat

class HomeSendCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr
) {
    companion object
    val binding = SendCardBinding.inflate(LayoutInflater.from(context), this, false)
    init {
        addView(binding.root)
    }

    /**
     * Each branch sets the background and both elevations, so calling with false after true
     * restores the normal look. Both elevations come from the home_card_elevation dimension passed
     * through MenuColorUtils.scaleToDensity.
     */
    fun setError(error: Boolean) {
        if (error) {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.home_card_background_error))
            binding.card.cardElevation = 0f
            binding.card.maxCardElevation = 0f
        } else {
            binding.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.card.cardElevation = MenuColorUtils.scaleToDensity(resources.getDimension(R.dimen.home_card_elevation), context)
            binding.card.maxCardElevation = MenuColorUtils.scaleToDensity(resources.getDimension(R.dimen.home_card_elevation), context)
        }
    }

    fun setIcon(resource: Int) {
        binding.icon.setImageResource(resource)
    }

    /**
     * 0 means no send recorded and shows "-". Any other value is read as epoch milliseconds and
     * formatted in the default time zone as day/month/year, a space, hour:minute and the suffix
     * "hs". That text fills the home_last_send placeholder.
     */
    fun setLastSend(lastSend: Long) {
        if(lastSend != 0L) {
            val dateFormat: Format = SimpleDateFormat("dd/MM/yyyy")
            val hourFormat: Format = SimpleDateFormat("HH:mm")
            binding.lastSendText.setText(context.getString(R.string.home_last_send, dateFormat.format(lastSend) + " " + hourFormat.format(lastSend) + "hs"))
        } else {
            binding.lastSendText.setText(context.getString(R.string.home_last_send, "-"))
        }
        requestLayout()
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }
}
