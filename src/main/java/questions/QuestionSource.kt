/*
 * Answers question lookups by code by passing the code straight to the injected DAO's
 * findQuestionByCode.
 */
package questions

import com.fenmelor.pic.model.Question
import javax.inject.Inject

class QuestionSource @Inject constructor(
    private val questionDAO: app.dao.QuestionRepository,
) : QuestionRepository {

    override fun getQuestionById(codigo: String): Question? = questionDAO.findQuestionByCode(codigo)
}
