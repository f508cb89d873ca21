/*
 * Implements the UpdaterUtils steps using ActiveAndroid's single shared transaction and the
 * progress callback.
 */
package updaterutils

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.StringUtils

class UpdaterUtilsImpl : UpdaterUtils {

    // A null or non-numeric size shows nothing.
    override fun reportSize(size: String?, segment: String, avance: AvanceState, callback: UpdateCallback?) {
        // E.g. size "2048" is formatted by StringUtils.formatSize into the message; the same
        // AvanceState is updated in place and then passed to onProgress.
        val received = size?.toLongOrNull() ?: return
        avance.message = "Recibiendo datos $segment (${StringUtils.formatSize(received)})"
        callback?.onProgress(avance)
    }

    override fun beginTransaction(enable: Boolean) {
        if (enable) {
            // Any transaction still open is ended first.
            if (ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
            ActiveAndroid.beginTransaction()
        }
    }

    override fun commitTransaction(enable: Boolean) {
        // Both commit and close first check inTransaction, so calling them with no open
        // transaction does nothing.
        if (enable && ActiveAndroid.inTransaction()) ActiveAndroid.setTransactionSuccessful()
    }

    override fun closeTransaction(enable: Boolean) {
        // Ending without commitTransaction first rolls the saves back, as SQLite transactions do.
        if (enable && ActiveAndroid.inTransaction()) ActiveAndroid.endTransaction()
    }
}
