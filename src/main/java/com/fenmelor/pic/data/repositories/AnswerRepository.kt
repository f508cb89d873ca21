/*
 * Links the dashboarding service to the local answer store. getAnswerItems fetches automatic
 * answers remotely and parses the body through ResponseParser. The other methods pass straight to
 * the DAO to save, load and clear answers.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.services.GescomDashboardingService
import com.fenmelor.pic.util.ResponseParser
import javax.inject.Inject
import javax.inject.Singleton
import survey.answer.AutomaticAnswer
import app.dao.AnswerRepository2 as AnswerDao
import app.repository2.AnswerRepository2

@Singleton
class AnswerRepository
@Inject constructor(
    private val gescomDashboardingService: GescomDashboardingService,
    private val answerDAO: AnswerDao,
    private val zipUtils: ResponseParser
) : AnswerRepository2 {
    override suspend fun getAnswerItems(): List<AutomaticAnswer>? {
        val response = gescomDashboardingService.getAutomaticAnswers()
        if (response.isSuccessful && response.body() != null) {
            val text = response.body()!!
            // AnswerListToken carries the generic List<AutomaticAnswer> type, which a plain class
            // literal would lose to erasure.
            val data = zipUtils.parseResponse<List<AutomaticAnswer>>(text, AnswerListToken())
            return data
        } else{
            // An unsuccessful response or empty body yields null; exceptions from the call itself
            // are not caught here and reach the caller.
            return null
        }
    }

    override suspend fun clearAnswers() {
        answerDAO.clearAnswers()
    }

    // Refresh and clearAnswers do the same thing, since both call the same DAO clear.
    override suspend fun refreshData() {
        answerDAO.clearAnswers()
    }

    // Manual answers are keyed by client and question. Automatic answers are keyed by client
    // alone.
    override suspend fun getManualAnswers(clientCode: String, questionId: String): List<Answer> {
        return answerDAO.loadManualAnswers(clientCode, questionId)
    }

    override suspend fun saveAnswer(answer: Answer) {
        answerDAO.saveAnswer(answer)
    }

    override suspend fun getAutomaticAnswers(clientCode: String): List<Answer> {
        return answerDAO.loadAutomaticAnswers(clientCode)
    }

    override fun hasUnsentAnswers(): Boolean {
        return answerDAO.hasUnsentAnswers()
    }

}
