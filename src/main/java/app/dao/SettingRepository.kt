/*
 * Looks up Setting rows by name, saves them, and empties the table together with its
 * SQLITE_SEQUENCE counter in one transaction.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.SettingQueries
import com.fenmelor.pic.model.Setting

class SettingRepository {

    fun queries(): SettingQueries {
        return SettingQueries()
    }

    fun findSettingByName(name: String): Setting? {
        return queries().findByName(name)
    }

    fun saveSetting(setting: Setting) {
        setting.save()
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            // The rows and the id counter change together, because an exception before
            // setTransactionSuccessful makes endTransaction roll both back.
            Delete().from(Setting::class.java).execute<Setting>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Setting'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
