/*
 * Either a URL to open or a Boolean flag, which defaults to false.
 */
package com.fenmelor.pic.domain

sealed class NavigationState {
    class OpenUrl(
        val url: String,
    ) : NavigationState()

    class Flagged(
        val flag: Boolean = false,
    ) : NavigationState()
}
