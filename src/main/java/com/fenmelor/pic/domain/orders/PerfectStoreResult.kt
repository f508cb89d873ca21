/*
 * Sealed result for perfect store data: a loaded payload, an update outcome string, or the
 * PerfectStoreNone singleton, so a when over it can be exhaustive.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.PerfectStore
import com.fenmelor.pic.util.RelevamientoDataUtils

sealed class PerfectStoreResult {
    /**
     * Only productosInfaltables is non-null; the two SurveyMatch fields are held apart and either
     * may be null.
     */
    data class PerfectStoreDataResult(
        val perfectStore: PerfectStore?,
        val productosInfaltables: String,
        val relevamientoDataObligatoryQuestionTrue: RelevamientoDataUtils.SurveyMatch?,
        val relevamientoDataObligatoryQuestionFalse: RelevamientoDataUtils.SurveyMatch?) : PerfectStoreResult()
    object PerfectStoreNone : PerfectStoreResult()
    data class UpdatePerfectStoreDataResult(val result : String): PerfectStoreResult()
}
