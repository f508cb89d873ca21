/*
 * Empties the SurveySection table and creates single sections through ActiveAndroid.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.model.Survey
import com.fenmelor.pic.model.SurveySection

class SurveySectionDao(
    
) {

    fun clearSurveySections() {
        ActiveAndroid.beginTransaction()
        try {

            Delete().from(SurveySection::class.java).execute<SurveySection>()
            // Removing the SQLITE_SEQUENCE row restarts autoincrement ids; both deletes share one
            // transaction, which is committed only if neither throws.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'SurveySection'")

            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun createSurveySection(
        code: String,
        survey: Survey,
        text: String
    ): SurveySection {
        val surveySection = SurveySection()
        surveySection.codigo = code
        surveySection.title = text
        surveySection.survey = survey
        // A new section starts with no question list, and save stores it before it is returned.
        surveySection.questionList = null

        surveySection.save()
        return surveySection
    }
}
