/*
 * Shared plumbing for non-vendor update sources. Subclasses supply downloadLogic and a label, and
 * call the helpers here to send progress and COMPLETE or FAIL statuses to an UpdateCallback and to
 * return an UpdateResult. registerProgressAndDownload is the entry point and frames the download
 * with progress 0 and 100.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import app.repository2.NotVendorUpdateSource
import app.result.UpdateResult

abstract class NotVendorBaseRepository: NotVendorUpdateSource {

    abstract val label: String
    val successResult: UpdateResult = UpdateResult(1, "")
    /**
     * Built while the base class initializes, before any subclass field is set. label is read at
     * that point, and the shown subclasses answer it from getters that return constants.
     */
    private val failureResult: UpdateResult = UpdateResult(0, buildErrorMessage())
    private val completeStatus: UpdateStatusEnum = UpdateStatusEnum.COMPLETE
    private val failStatus: UpdateStatusEnum = UpdateStatusEnum.FAIL

    private fun buildErrorMessage(): String =
        "Error al descargar: $label"

    fun failWith(
        update: UpdateCallback,
        groupName: UpdateGroupsEnum,
        repoTag: String,
        detail: String?
    ): UpdateResult {
        // A null detail is logged as the text "null".
        AppLogger.logDebug(repoTag, detail.toString())
        notifyFail(update, groupName)
        // The detail, when given, is appended to the default failure message
        return failureResult.run {
            // With label "Clientes\n" and detail "timeout", the message becomes "Error al
            // descargar: Clientes\n timeout". Without a detail, the shared failure result is
            // returned unchanged.
            detail?.let { copy(message = "$message $detail") } ?: this
        }
    }

    fun notifyComplete(
        update: UpdateCallback,
        group: UpdateGroupsEnum
    ) =
        update.onStatusChanged(completeStatus, group)

    fun notifyFail(
        update: UpdateCallback,
        group: UpdateGroupsEnum
    ) =
        update.onStatusChanged(failStatus, group)

    fun reportProgress(update: UpdateCallback, progress: Int, text: String) {
        update.onProgress(
            UpdateFragment.AvanceState(
                "Recibiendo datos: $text",
                progress,
                progress
            )
        )
    }

    suspend fun registerProgressAndDownload(
        update: UpdateCallback,
        text: String
    ): UpdateResult {
        reportProgress(update, 0, text)
        return downloadLogic(update).also {
            // Progress 100 is reported for failure results too, but not if downloadLogic throws.
            reportProgress(update, 100, text)
        }
    }

    protected abstract suspend fun downloadLogic(callback: UpdateCallback): UpdateResult

    companion object
}
