/*
 * Two-case result type: a value-equal data class wrapping adapter rows, or the singleton
 * CoberturaEmpty.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

sealed class CoberturaResultState {
    data class AvanceCoberturasDailyResult(val coberturas: List<GroupProductCoberturaAdapter>): CoberturaResultState()
    object CoberturaEmpty: CoberturaResultState()
}
