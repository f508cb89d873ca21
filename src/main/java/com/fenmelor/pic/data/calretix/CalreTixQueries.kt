/*
 * Query helpers over CalreTix articles: all rows, those flagged not sellable, those with blocked
 * clients, or one by article code.
 */
package com.fenmelor.pic.data.calretix

import com.activeandroid.query.Select
import com.fenmelor.pic.model.calretix.CalreTix
import com.fenmelor.pic.util.BaseQueries

class CalreTixQueries : BaseQueries<CalreTix>() {

    /**
     * Adds no filter; the result is whatever the inherited execute returns.
     */
    fun getAllArticlesBlocked(): List<CalreTix> {
        return execute()
    }

    fun getAllArticlesNoSell(): List<CalreTix> {
        return Select().from(CalreTix::class.java)
            .where("allowsSold = ?", false)
            .execute()
    }

  fun getAllArticlesNoSellByPDV(): List<CalreTix> {
    return Select().from(CalreTix::class.java)
      .where("blockedClients != ''")
      .execute()
  }


  fun getCalreTix(idArticle: String): CalreTix? {
        return Select().from(CalreTix::class.java)
            .where("articleCode = ?", idArticle)
            .executeSingle()
    }
}
