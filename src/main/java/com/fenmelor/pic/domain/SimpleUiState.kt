/*
 * Sealed state whose only variant is the SimpleUiIdle singleton.
 */
package com.fenmelor.pic.domain

sealed class SimpleUiState {
    object SimpleUiIdle : SimpleUiState()
}
