package app.repository2

import com.fenmelor.pic.model.Survey

interface SurveyRepository : RefreshableRepository {

    fun getSurveys(): List<Survey>
    /**
     * The current and rate-my-app lookups may return null, unlike the list.
     */
    fun getCurrentSurvey(): Survey?
    fun getRateMyAppSurvey(): Survey?
    suspend fun getSurveyByCode(code: String): Survey?

    /** The perfect store surveys (name containing "perfect store "). */
    fun getPerfectStoreSurveys(): List<Survey> = app.dao.SurveyRepository().findPerfectStoreSurveys()

    /** The coordinates survey ("censo toma de coordenadas"), or null. */
    fun getCoordinatesSurvey(): Survey? = app.dao.SurveyRepository().findCoordinatesSurvey()
}
