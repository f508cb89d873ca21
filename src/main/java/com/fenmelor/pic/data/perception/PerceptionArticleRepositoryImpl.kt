/*
 * Implements the perception article repository by handing each call to an injected DAO, with one
 * instance shared through Singleton injection.
 */
package com.fenmelor.pic.data.perception

import com.fenmelor.pic.model.orders.perception.PerceptionArticle
import javax.inject.Inject
import javax.inject.Singleton
import app.perception.data.PerceptionArticleRepository as PerceptionArticleDao

@Singleton
class PerceptionArticleRepositoryImpl
@Inject constructor(
    private val perceptionArticleDAO : PerceptionArticleDao
): PerceptionArticleRepository {
    override suspend fun findByArticleCode(articleCode: String?) : PerceptionArticle? {
        return perceptionArticleDAO.findByArticleCode(articleCode)
    }

    override suspend fun saveArticle(article: PerceptionArticle) {
        perceptionArticleDAO.saveArticle(article)
    }
    // Refreshing only empties the article table; PerceptionRepository refills it afterwards
    // through saveArticle.
    override suspend fun refreshData() {
        perceptionArticleDAO.clearTable()
    }
}
