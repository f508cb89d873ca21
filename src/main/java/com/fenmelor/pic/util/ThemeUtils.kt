/*
 * Resolves a theme color attribute against a Context's theme, returning 0 when unset; the static
 * form serves Java callers.
 */
package com.fenmelor.pic.util

import android.content.Context

object ThemeUtils {

    @JvmName("themeColorOf")
    fun Context.getThemeColor(attr: Int): Int {
        val typedValue = theme.obtainStyledAttributes(intArrayOf(attr))
        val color = typedValue.getColor(0, 0)
        typedValue.recycle()
        return color
    }

    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int = context.getThemeColor(attr)

}
