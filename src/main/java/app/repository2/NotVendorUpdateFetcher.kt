/*
 * Suspending fetch of a non-vendor update, steered by batch, event, sync and visibility flags. The
 * callback, order code and user id may each be null.
 */
package app.repository2

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface NotVendorUpdateFetcher {
    suspend fun fetchNotVendorUpdate(
        callback: UpdateCallback?,
        inBatch: Boolean,
        publishEvents: Boolean,
        orderCode: String?,
        isFullSync: Boolean,
        showVisible: Boolean,
        showOthers: Boolean,
        userId: String?
    ): UpdateResult
}
