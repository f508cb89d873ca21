package questions

import com.fenmelor.pic.model.Question

/** Looks up survey questions by their code. */
interface QuestionRepository {
    fun getQuestionById(codigo: String): Question?
}
