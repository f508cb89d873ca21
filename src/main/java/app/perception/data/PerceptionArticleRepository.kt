/*
 * Gives ActiveAndroid access to the PerceptionArticle table: it can wipe the table, look up a row
 * by article code through PerceptionArticleQueries, and save one row.
 */
package app.perception.data

import com.activeandroid.ActiveAndroid
import com.activeandroid.Model
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.perception.PerceptionArticleQueries
import com.fenmelor.pic.model.orders.perception.PerceptionArticle

class PerceptionArticleRepository {

    /**
     * The row delete and the SQLITE_SEQUENCE reset happen in one transaction, so after a commit
     * new ids start again from 1. If either step throws, endTransaction runs without the success
     * mark, and both are rolled back.
     */
    fun clearTable() {

        ActiveAndroid.beginTransaction()
        try {

            Delete().from(PerceptionArticle::class.java).execute<Model>()
            val str =
                "DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'PerceptionArticle'"
            SQLiteUtils.execSql(str)
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }

    }

    /**
     * A new query object is created on every call.
     */
    fun getQueries():PerceptionArticleQueries {
        return PerceptionArticleQueries()
    }

    fun findByArticleCode(articleCode: String?): PerceptionArticle? {
        return getQueries().findPerceptionByArticle(articleCode)
    }

    fun saveArticle(perceptionArticle:PerceptionArticle){
        perceptionArticle.save()
    }
}
