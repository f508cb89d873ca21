package com.fenmelor.pic.update

import app.base.CoroutineViewModel
import app.data.LazyDataCache
import model.CheckResult
import com.fenmelor.pic.update.answer.AnswerFetcher
import com.fenmelor.pic.update.coverage.CoverageDownloadTask
import com.fenmelor.pic.update.coveragebybrand.CoverageByBrandDownloader

class UpdateViewModel(
    val coverageRepository: CoverageDownloadTask,
    val coverageByBrandRepository: CoverageByBrandDownloader,
    val answerRepository: AnswerFetcher,
    val cacheCtrl: LazyDataCache
) : CoroutineViewModel() {

    companion object {
        val tag: String = UpdateViewModel::class.java.simpleName
    }

    var lastStatus: Int = 0
    /**
     * Null until a result is assigned.
     */
    var checkResult: CheckResult? = null

    /**
     * Reads cacheCtrl on every call, so the value is never stored here.
     */
    fun isPerfectStoreCensusEnabled(): Boolean = cacheCtrl.getB_setup_posee_censo_perfectstore()

    /**
     * Sealed, so an exhaustive `when` over these results must cover every subclass, and adding one
     * breaks such branches.
     */
    sealed class UpdateResult {
        data class AvanceProgress(
            val avance: UpdateFragment.AvanceState
        ): UpdateResult()

        // errorDescription may be null.
        data class FinishData(
            val avance: UpdateFragment.AvanceState,
            val success: Boolean,
            val errorDescription: String?,
            val millisTimeUpdate: Long,
            val axum2Access: Boolean,
            val emptyOrders: Boolean
        ): UpdateResult()

        data class FinishImages(
            val success: Boolean
        ): UpdateResult()
    }

}
