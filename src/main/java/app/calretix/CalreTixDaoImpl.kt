package app.calretix

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.calretix.CalreTixQueries
import com.fenmelor.pic.model.calretix.CalreTix

/** Local store of the blocked articles (CalreTix table). */
class CalreTixDaoImpl {

    fun save(blocked: CalreTix) {
        blocked.save()
    }

    /** Every blocked article. */
    fun loadAll(): List<CalreTix> = CalreTixQueries().getAllArticlesBlocked()

    /** Articles that cannot be sold to anyone. */
    fun getAll(): List<CalreTix> = CalreTixQueries().getAllArticlesNoSell()

    /** Articles blocked for some clients. */
    fun listAll(): List<CalreTix> = CalreTixQueries().getAllArticlesNoSellByPDV()

    fun findByCode(articleCode: String): CalreTix? = CalreTixQueries().getCalreTix(articleCode)

    fun clear() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(CalreTix::class.java).execute<CalreTix>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'CalreTix'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
