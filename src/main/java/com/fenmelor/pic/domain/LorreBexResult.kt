package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter

sealed class LorreBexResult {
    data class GetLorreBexResult(
        val volumens: List<LorreBexAdapter>
    ) : LorreBexResult()

    /**
     * A separate case from a GetLorreBexResult whose list is empty.
     */
    object EmptyResult : LorreBexResult()
}
