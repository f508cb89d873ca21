/*
 * Declares suspending lookup and save of perception articles by article code, plus the refresh
 * that RefreshableRepository brings.
 */
package com.fenmelor.pic.data.perception

import com.fenmelor.pic.model.orders.perception.PerceptionArticle
import app.repository2.RefreshableRepository

interface PerceptionArticleRepository : RefreshableRepository {
    suspend fun findByArticleCode(articleCode: String?) : PerceptionArticle?
    suspend fun saveArticle(article: PerceptionArticle)
}
