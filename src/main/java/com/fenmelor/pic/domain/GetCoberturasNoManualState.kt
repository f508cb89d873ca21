/*
 * Two states: the CoberturasNoManualIdle singleton before any result, or a result holding a
 * GroupProductCoberturaAdapter list.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

sealed class GetCoberturasNoManualState {
    object CoberturasNoManualIdle : GetCoberturasNoManualState()
    data class GetCoberturasNoManualResult(val coberturas: List<GroupProductCoberturaAdapter>) : GetCoberturasNoManualState()
}
