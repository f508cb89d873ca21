/*
 * Wraps a list of NordeToSourcesAdapter items as one sealed result.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter

sealed class ZenteRexVolumenTotalSourcesBase {
    data class ZenteRexVolumenTotalSourcesResult(
        val volumenSourcesInfo: List<NordeToSourcesAdapter>
    ): ZenteRexVolumenTotalSourcesBase()
}
