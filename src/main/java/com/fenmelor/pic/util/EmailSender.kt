package com.fenmelor.pic.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.fenmelor.axum2.R
import java.io.File

object EmailSender {

    /**
     * Opens the mail apps with the address, subject and the named files of dirPath attached (files
     * that do not exist are left out).
     */
    @JvmStatic
    fun send(context: Context?, email: String, subject: String, attachments: Array<String>, dirPath: String) {
        val ctx = context ?: return
        val authority = ctx.getString(R.string.axum2_fileprovider)
        val uris = ArrayList<Uri>()
        for (name in attachments) {
            val file = File(dirPath, name)
            if (file.exists()) uris.add(FileProvider.getUriForFile(ctx, authority, file))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        ctx.startActivity(Intent.createChooser(intent, subject))
    }
}
