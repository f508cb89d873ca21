/*
 * Wraps answer storage. Reads go to a new AnswerQueries on each call, and saves go straight to the
 * model. clearAnswers removes the automatic answers and resets the Answer id counter, both in one
 * transaction.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.AnswerQueries
import com.fenmelor.pic.model.Answer

class AnswerRepository2{

    fun queries(): AnswerQueries {
        return AnswerQueries()
    }

    fun loadAutomaticAnswers(clientCode: String): List<Answer> = queries().getAutomaticAnswersByClient(clientCode)

    fun loadManualAnswers(clientCode: String, questionID: String): List<Answer> = queries().getManualAnswersByClientAndQuestion(clientCode, questionID)

    fun hasUnsentAnswers(): Boolean = queries().hayRespuestasSinEnviar()

    /**
     * There is no catch here. If a step throws, endTransaction runs without the success mark, so
     * the delete is rolled back and the exception propagates.
     */
    fun clearAnswers() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Answer::class.java)
                .where("isAutomatic = 1")
                .execute<Answer>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Answer'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    fun saveAnswer(answer: Answer) {
        answer.save()
    }
}
