/*
 * Wraps a NordeToUNGroupProductMonthAdapter as a sealed result type.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter

sealed class ZenteRexVolumenTotalMonthBase {
    /**
     * Being a data class, equality and copy follow the wrapped adapter.
     */
    data class ZenteRexVolumenTotalMonthResult(
        val volumenMonthInfo: NordeToUNGroupProductMonthAdapter
    ): ZenteRexVolumenTotalMonthBase()
}
