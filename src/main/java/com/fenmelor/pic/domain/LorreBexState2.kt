/*
 * Either the LorreBexIdle singleton or a monthly result wrapping one LorreBexAdapter.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter

sealed class LorreBexState2 {
    object LorreBexIdle : LorreBexState2()
    data class LorreBexGeneralDetailMonthlyResult(val lorreBex: LorreBexAdapter) : LorreBexState2()
}
