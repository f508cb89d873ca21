/*
 * Downloads perception data from the remote service and replaces the local copy, keeping the
 * perception and its articles in separate stores. getPerceptionFromAPI clears both tables, saves
 * the perception, then saves each of its articles one by one through the article repository.
 * getPerception later reads back the first stored row.
 */
package com.fenmelor.pic.data.perception

import app.perception.data.PerceptionRepository2
import com.fenmelor.pic.model.orders.perception.Perception
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerceptionRepository
@Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val perceptionDAO: PerceptionRepository2,
    private val perceptionArticleRepository: PerceptionArticleRepository
): PerceptionRepositoryContract {

    suspend fun savePerception(perception: Perception){
        perceptionDAO.savePerception(perception)
    }

    override suspend fun getPerceptionFromAPI(): Int {
        // Stays 0 unless the response is successful with a body, so callers see 1 only after the
        // save loop finishes; any exception is logged and also yields 0.
        var result = 0
        try {
            val response = axPicServiceDPlus.getPerceptions()
            if(response.isSuccessful && response.body() != null) {
                // Clearing waits until a usable response has arrived, so a failed or empty
                // response leaves the stored data untouched.
                refreshData()
                perceptionArticleRepository.refreshData()
                val perception = response.body()
                perception?.let {
                    savePerception(it)
                    for(article in it.articles) {
                        perceptionArticleRepository.saveArticle(article)
                    }
                }
                result = 1
            }
        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
            e.printStackTrace()
        }
        return result
    }

    override suspend fun getPerception(): Perception? {
        return perceptionDAO.findFirst()
    }

    override suspend fun refreshData() {
        perceptionDAO.clearTable()
    }

}
