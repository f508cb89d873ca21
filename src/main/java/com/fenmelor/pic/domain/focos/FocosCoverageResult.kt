/*
 * Same shape as FocoCoverageResult: GetFocosResult holds the focos, product groups keyed by foco
 * id and coverage maps; otherwise the FocosCoverageEmpty singleton.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.model.focos.Foco

sealed class FocosCoverageResult {
    data class GetFocosResult(
        val focos : List<Foco>,
        val groupProducts_by_focoId_map : HashMap<Long, List<List<String>>>,
        val focoCoverageAdapter : FocoCoverageDetailAdapter
    ):FocosCoverageResult()

    object FocosCoverageEmpty : FocosCoverageResult()
}
