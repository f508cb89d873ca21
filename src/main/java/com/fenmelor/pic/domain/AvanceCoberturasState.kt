/*
 * Sealed coverage state: an idle singleton, or a monthly result holding a list of coverage
 * adapters.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter

sealed class AvanceCoberturasState {
    object AvanceCoberturasIdle : AvanceCoberturasState()

    data class AvanceCoberturasMonthlyResult(
        val coberturas: List<GroupProductCoberturaAdapter>
    ) : AvanceCoberturasState()
}
