/*
 * Builds Question rows from downloaded question data and later attaches them to sections.
 * createQuestion maps one response item to a saved Question, assignSurveySection updates it, and
 * deleteAll wipes the table and its id counter.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.QuestionQueries
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.SurveySection
import com.fenmelor.pic.model.notVendorResponse.QuestionResponse as QuestionData
import java.util.Date
import java.util.Locale

class QuestionRepository {

    fun queries(): QuestionQueries {
        return QuestionQueries()
    }

    fun findQuestionByCode(code: String): Question? {
        return queries().getByCodigo(code)
    }

    fun createQuestion(questionResponse: QuestionData, surveyCode: String, fromDate: Date, untilDate: Date): Question {
        val question = Question()
        // The survey code is prefixed to the question code. For example, survey S1 with question 7
        // gives S1|7, so equal question codes from different surveys stay distinct.
        question.codigo = surveyCode + "|" + questionResponse.code
        question.questionText = questionResponse.text
        question.fechaIni = fromDate
        question.fechaFin = untilDate
        question.options = questionResponse.options
        // Keeps only the text before the first colon, so a:b gives a, and a string with no colon
        // is kept whole.
        question.rules = questionResponse.rules.substringBefore(':')

        try {
            // The name multiple choice becomes MULTIPLE_CHOICE to match enum constant names. An
            // unmatched name makes valueOf throw, and the catch falls back to NADA.
            val normalized = questionResponse.answerType.replace(" ", "_").uppercase(Locale.ROOT)
            question.type = Question.QuestionType.valueOf(normalized)
        } catch (exception: IllegalArgumentException) {
            question.type = Question.QuestionType.NADA
        }

        question.save()
        return question
    }

    fun assignSurveySection(question: Question, surveySection: SurveySection?) {
        question.surveySection = surveySection
        question.save()
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Question::class.java).execute<Question>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Question'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
