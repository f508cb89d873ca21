/*
 * Sealed result type: either no data, or an AvanceGeneralAdapter with a flag marking it as old
 * data.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter

sealed class AvanceResult {

    object AvanceNoData: AvanceResult()

    data class GetAvanceGeneralResult(
        val avance: AvanceGeneralAdapter,
        val oldData: Boolean
    ): AvanceResult()

}
