/*
 * Detects barcodes in one bitmap per scan call, building a fresh detector each time and releasing
 * it in finally. Each call reports through onScanFailed or onBarcodesDetected, unless detection
 * throws.
 */
package com.fenmelor.pic.util.barcodereader

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * Reads the barcodes in a picture with Play services' barcode detector and reports them to the
 * listener, or why none was read.
 */
class BarcodeScanner(context: Context, private val listener: BarcodeResultListener) {

    interface BarcodeResultListener {
        fun onBarcodesDetected(vararg barcode: Barcode)
        fun onScanFailed(reason: String)
    }

    /**
     * The application context is kept so the scanner does not hold on to the caller's Activity.
     */
    private val appContext = context.applicationContext

    fun scan(bitmap: Bitmap) {
        val detector = BarcodeDetector.Builder(appContext).build()
        try {
            if (!detector.isOperational) {
                listener.onScanFailed("detector not operational")
                return
            }
            val found = detector.detect(Frame.Builder().setBitmap(bitmap).build())
            // Barcodes are passed in the SparseArray's key order.
            if (found.size() == 0) listener.onScanFailed("no barcode")
            else listener.onBarcodesDetected(*Array(found.size()) { found.valueAt(it) })
        } finally {
            detector.release()
        }
    }
}
