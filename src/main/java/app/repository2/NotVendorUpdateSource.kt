/*
 * Common supertype of the Local, Remote and Listener variants; here the callback must be non-null.
 */
package app.repository2

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface NotVendorUpdateSource {
    suspend fun fetchUpdate(callback: UpdateCallback): UpdateResult
}
