package app.listeners2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Resources read through ContextCompat, the same on every API level. */
object ColorUtil {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = ContextCompat.getColorStateList(context, resId)

    /** A fresh copy, so each progress bar tints its own. */
    @JvmStatic
    fun getProgressDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)?.mutate()

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
