/*
 * Single-variant state carrying a list of GroupProductCoberturaAdapter items, with no idle
 * variant.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

sealed class GetCoberturasAllState {
    data class GetCoberturasAllResult(val coberturas: List<GroupProductCoberturaAdapter>) : GetCoberturasAllState()
}
