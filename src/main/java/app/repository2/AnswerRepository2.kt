/*
 * Suspending storage of survey answers, looked up as automatic or manual by client code, plus a
 * blocking check for unsent answers.
 */
package app.repository2

import com.fenmelor.pic.model.Answer
import survey.answer.AutomaticAnswer

interface AnswerRepository2 : RefreshableRepository {
    suspend fun saveAnswer(answer: Answer)
    suspend fun getAnswerItems(): List<AutomaticAnswer>?
    suspend fun getAutomaticAnswers(clientCode: String): List<Answer>
    suspend fun getManualAnswers(clientCode: String, questionId: String): List<Answer>
    fun hasUnsentAnswers(): Boolean
    suspend fun clearAnswers()
}
