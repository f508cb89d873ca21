/*
 * Two-case result: a data class wrapping LorreBexAdapter rows, or the singleton VolumenEmpty.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter

sealed class VolumenResultState {
    data class GetLorreBexMoneyResult(val volumens: List<LorreBexAdapter>): VolumenResultState()
    object VolumenEmpty: VolumenResultState()
}
