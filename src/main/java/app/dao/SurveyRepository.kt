/*
 * Finds special-purpose or code-matched Survey rows, creates surveys from yyyy-MM-dd strings, and
 * empties the table with its id sequence in one transaction. Each lookup uses a new SurveyQueries.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.SurveyQueries
import com.fenmelor.pic.model.Survey
import java.text.ParseException
import java.text.SimpleDateFormat

class SurveyRepository {

    fun queries(): SurveyQueries {
        return SurveyQueries()
    }

    fun findPerfectStoreSurveys(): MutableList<Survey> {
        return queries().findPerfectStoreSurveyList()
    }

    fun findRateMyAppSurvey(): Survey? {
        return queries().findRateMyAppSurvey()
    }

    fun findCoordinatesSurvey(): Survey? {
        return queries().findCoordinatesSurvey()
    }

    fun findSurveyByCode(code: String): Survey? {
        return queries().getByCodigo(code)
    }

    @Throws(ParseException::class)
    fun createSurvey(code: String, name: String, fromDate: String, untilDate: String): Survey {
        val survey = Survey()
        // A new formatter is built for each call. A date string that cannot be parsed throws
        // ParseException before save, so nothing is stored.
        val format = SimpleDateFormat("yyyy-MM-dd")
        // The stored code gets a -1 suffix, so code ABC is saved as ABC-1.
        survey.codigo = code + "-1"
        survey.nombre = name
        survey.fechaIni = format.parse(fromDate)
        survey.fechaFin = format.parse(untilDate)
        survey.save()
        return survey
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Survey::class.java).execute<Survey>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Survey'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    companion object
}
