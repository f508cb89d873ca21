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
}
