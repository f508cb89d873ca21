package app.repository2

import com.fenmelor.pic.model.Survey

interface SurveyRepository : RefreshableRepository {

    fun getSurveys(): List<Survey>
    /**
     * The current and active lookups may return null, unlike the list.
     */
    fun getCurrentSurvey(): Survey?
    fun getActiveSurvey(): Survey?
    suspend fun getSurveyById(id: String): Survey?

    /** The perfect store surveys (name containing "perfect store "). */
    fun getPerfectStoreSurveys(): List<Survey> = app.dao.SurveyRepository().findPerfectStoreSurveys()

    /** The coordinates survey ("censo toma de coordenadas"), or null. */
    fun getCoordinatesSurvey(): Survey? = app.dao.SurveyRepository().findCoordinatesSurvey()
}
