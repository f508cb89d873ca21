/*
 * Lets a screen set an optional subtitle, null by default, or clear it.
 */
package com.fenmelor.pic.main

interface SubtitleView {
    fun setSubtitle(subtitle: String? = null)
    fun clearSubtitle()
}
