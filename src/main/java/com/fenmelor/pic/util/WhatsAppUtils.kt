package com.fenmelor.pic.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object WhatsAppUtils {
    /** Opens the mail app with a message to receiver; nothing happens without a mail app. */
    @JvmStatic
    fun sendMessage(context: Context?, receiver: String, subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$receiver"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
