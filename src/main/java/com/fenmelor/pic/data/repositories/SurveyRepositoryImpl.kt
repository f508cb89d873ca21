/*
 * Serves survey reads by passing each call to the injected survey DAO, using a separate DAO finder
 * for each kind of survey, and clears the stored surveys on refresh.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.services.AxPicService
import app.dao.SurveyRepository as SurveyDao
import app.data.LazyDataCache
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.SurveyRepository

@Singleton
class SurveyRepositoryImpl @Inject constructor(
    private val surveyDAO: SurveyDao,
    private val cacheCtrl: LazyDataCache,
    private val axPicService: AxPicService
) : SurveyRepository {
    override fun getSurveys(): List<Survey> {
        return surveyDAO.findPerfectStoreSurveys()
    }

    override fun getCurrentSurvey(): Survey? {
        return surveyDAO.findCoordinatesSurvey()
    }

    override suspend fun getSurveyByCode(code: String): Survey? {
        return surveyDAO.findSurveyByCode(code)
    }

    override fun getRateMyAppSurvey(): Survey? {
        return surveyDAO.findRateMyAppSurvey()
    }

    override suspend fun refreshData() {
        // refreshData only deletes every survey through the DAO and reloads nothing, so later
        // reads see an empty store until surveys are saved again.
        surveyDAO.deleteAll()
    }
}
