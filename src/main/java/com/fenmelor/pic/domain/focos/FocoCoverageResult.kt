/*
 * Sealed outcome type: GetFocoResult carries the focos, product groups keyed by foco id and the
 * coverage maps; otherwise the FocoEmpty singleton.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.model.focos.Foco

sealed class FocoCoverageResult{
    data class GetFocoResult(
        val focos : List<Foco>,
        val groupProducts_by_focoId_map : HashMap<Long, List<List<String>>>,
        val focoCoverageAdapter : FocoCoverageDetailAdapter
    ):FocoCoverageResult()
    object FocoEmpty : FocoCoverageResult()
}
