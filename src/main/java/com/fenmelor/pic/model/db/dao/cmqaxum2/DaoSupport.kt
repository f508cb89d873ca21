package com.fenmelor.pic.model.db.dao.cmqaxum2

import android.database.Cursor
import com.activeandroid.ActiveAndroid
import com.activeandroid.Model
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils

/** Deletes every row of the table and restarts its id counter, in one transaction. */
fun <T : Model> deleteAllRows(type: Class<T>, table: String) {
    ActiveAndroid.beginTransaction()
    try {
        Delete().from(type).execute<T>()
        SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = ?", arrayOf(table))
        ActiveAndroid.setTransactionSuccessful()
    } finally {
        ActiveAndroid.endTransaction()
    }
}

/** Reads column 0 of every row as a Long and closes the cursor. */
fun readLongs(cursor: Cursor): List<Long> {
    val ids = ArrayList<Long>()
    cursor.use { while (it.moveToNext()) ids.add(it.getLong(0)) }
    return ids
}
