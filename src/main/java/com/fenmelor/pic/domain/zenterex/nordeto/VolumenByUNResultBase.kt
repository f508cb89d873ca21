/*
 * Pairs a business-unit id with its NordeToUNAdapter as one sealed result type.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNAdapter

sealed class VolumenByUNResultBase {
    /**
     * Being a data class, two results are equal when both fields are equal.
     */
    data class VolumenByUNResult(
        val idBusinessUnit: Long,
        val nordeToUNAdapter: NordeToUNAdapter
    ) : VolumenByUNResultBase()
}
