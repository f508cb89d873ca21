package com.fenmelor.pic.views.pedidositems

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView

/**
 * Receives the bitmap Glide loads and puts it into the logo view, then requests a new layout so
 * the view takes its size.
 */
class LogoImageTarget(private val imageView: PDFImageView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        imageView.view.requestLayout()
    }

    /**
     * Nothing is reset here, so the bitmap already set stays in the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Aquí puedes manejar la limpieza de la carga de la imagen si es necesario
    }
}
