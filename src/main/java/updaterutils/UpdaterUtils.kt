package updaterutils

import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.notVendor.UpdateCallback

/**
 * Shared steps of the update downloaders: show the size or count just received in the progress
 * state, and wrap the saves of one download in a database transaction.
 * The size methods take the size as text (a Content-Length header or a list size), the segment
 * name, the progress state and the callback that receives it.
 * The begin/complete/end methods open, mark successful and close the transaction when their flag
 * is true (the noTransaction variants when it is false).
 */
interface UpdaterUtils {
    fun reportSize(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?)

    fun updateProgress(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun validateContentLength(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun reportCount(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun checkContentLength(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun checkDownloadSize(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun reportDownloadSize(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun reportRecordCount(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)
    fun startItem(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) = reportSize(size, segment, avance, callback)

    fun beginTransaction(enable: Boolean)
    fun commitTransaction(enable: Boolean)
    fun closeTransaction(enable: Boolean)

    fun beginUpdate(enable: Boolean) = beginTransaction(enable)
    fun setDownloading(enable: Boolean) = beginTransaction(enable)
    fun markStarted(enable: Boolean) = beginTransaction(enable)
    fun startSaving(enable: Boolean) = beginTransaction(enable)
    fun setProcessingStarted(enable: Boolean) = beginTransaction(enable)
    fun setUpdating(enable: Boolean) = beginTransaction(enable)
    fun setProcessing(enable: Boolean) = beginTransaction(enable)
    fun startUpdate(noTransaction: Boolean) = beginTransaction(!noTransaction)

    fun completeUpdate(noTransaction: Boolean) = commitTransaction(noTransaction)
    fun setSuccess(enable: Boolean) = commitTransaction(enable)
    fun markCompleted(enable: Boolean) = commitTransaction(enable)
    fun markSucceeded(enable: Boolean) = commitTransaction(enable)
    fun setCompleted(enable: Boolean) = commitTransaction(enable)
    fun setUpdateSuccess(enable: Boolean) = commitTransaction(enable)
    fun setProcessingCompleted(enable: Boolean) = commitTransaction(enable)

    fun endUpdate(enable: Boolean) = closeTransaction(enable)
    fun setFinished(enable: Boolean) = closeTransaction(enable)
    fun markFinished(enable: Boolean) = closeTransaction(enable)
    fun setUpdateFinished(enable: Boolean) = closeTransaction(enable)
    fun resetState(enable: Boolean) = closeTransaction(enable)
    fun stopUpdate(noTransaction: Boolean) = closeTransaction(!noTransaction)
}
