/*
 * Empties the CuentaCorriente table and removes its SQLite autoincrement counter inside one
 * ActiveAndroid transaction, so rows saved afterwards are numbered from the start again.
 */
package app.cobranzas.store

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.cobranzas.CuentaCorriente

/** Local cleanup for [CuentaCorriente]. */
class CuentaCorrienteCleaner {
    /** Deletes every row of [CuentaCorriente] and resets its `SQLITE_SEQUENCE` entry. */
    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(CuentaCorriente::class.java).execute<CuentaCorriente>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '${CuentaCorriente::class.simpleName}'")
            // The transaction is marked successful only after both statements succeed. If either
            // one throws, endTransaction in finally rolls both back.
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
