/*
 * Records client codes as SinCensar rows, one row per list entry, and clears the table and its id
 * sequence in one transaction.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.SinCensar

class SinCensarRepository {

    fun saveSinCensar(clientCodeList: List<String>) {
        // Each save runs separately, outside any transaction, so a failure partway through leaves
        // the earlier codes stored.
        clientCodeList.forEach {
            val sinCensar = SinCensar()
            sinCensar.codigo = it
            sinCensar.save()
        }
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(SinCensar::class.java).execute<SinCensar>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'SinCensar'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
