/*
 * Sealed state: an idle singleton, or a result holding a list of LorreBexAdapter volumes.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter

sealed class LorreBexState {
    object LorreBexIdle : LorreBexState()

    data class GetLorreBexResult(
        val volumens: List<LorreBexAdapter>
    ) : LorreBexState()
}
