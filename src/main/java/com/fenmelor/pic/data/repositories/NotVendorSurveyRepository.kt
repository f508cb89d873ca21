/*
 * Rebuilds the local survey tables from the surveys downloaded for a set of client codes.
 * setClientCodes has to be called before downloadLogic, which sends the stored codes to
 * getSurveys. On a good response, clearTables and saveSurveys run inside one transaction.
 * saveSurveys creates each survey, marks its targeted clients, stores the unsurveyed entries, and
 * turns the questions into sections, questions and conditions. A bad response or any exception in
 * that block is reported through failWith, and the tables are left as they were.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.model.SurveySection
import com.fenmelor.pic.services.AxumCorporateService
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import app.dao.ClienteRepository
import app.dao.QuestionConditionRepository
import app.dao.QuestionRepository
import app.dao.SinCensarRepository
import app.dao.SurveyRepository
import app.dao.SurveySectionDao
import com.fenmelor.pic.model.notVendorResponse.SurveyResponse
import app.repository2.NotVendorUpdateListener
import app.result.UpdateResult
import java.text.ParseException
import javax.inject.Inject

class NotVendorSurveyRepository @Inject constructor(
    private val surveyDAO: SurveyRepository,
    private val surveySectionDAO: SurveySectionDao,
    private val questionDAO: QuestionRepository,
    private val questionConditionDAO: QuestionConditionRepository,
    private val sinCensarDAO: SinCensarRepository,
    private val clienteDAO: ClienteRepository,
    private val axumCorporateService: AxumCorporateService
) : NotVendorBaseRepository(), NotVendorUpdateListener {
    /**
     * Must be set through setClientCodes before downloadLogic runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listCodeClients: List<String>

    override val label: String get() = "Relevamientos\n"
    fun getUpdateGroup() = UpdateGroupsEnum.CORE_DATA_CENSOS

    override suspend fun fetchUpdate(callback: UpdateCallback) =
        registerProgressAndDownload(callback, label)

    override fun setClientCodes(listCodeClients: List<String>) {
        this.listCodeClients = listCodeClients
    }

    override suspend fun downloadLogic(callback: UpdateCallback): UpdateResult {
        // This call is outside the try, so its exceptions reach the caller instead of
        // failWith.
        val surveyResponse = axumCorporateService.getSurveys(listCodeClients)
        // A non-successful response or a null body fails with the HTTP message, and the tables are
        // not touched.
        if (surveyResponse.isSuccessful && surveyResponse.body() != null) {
            return try {
                ActiveAndroid.beginTransaction()
                // The deletes run in the same transaction as the saves, so a failure while saving
                // also rolls back the deletion.
                clearTables()
                val surveysList = surveyResponse.body()!!
                saveSurveys(surveysList)
                // If notifyComplete throws, the catch reports a failure and the commit is skipped.
                notifyComplete(callback, getUpdateGroup())
                ActiveAndroid.setTransactionSuccessful()
                successResult
            } catch (ex: Exception) {
                failWith(callback, getUpdateGroup(), "Not Vendor Relevamientos Repo", ex.message)
            } finally {
                // This runs unconditionally, and the data is committed only if
                // setTransactionSuccessful was reached.
                ActiveAndroid.endTransaction()
            }
        } else {
            return failWith(callback, getUpdateGroup(), "Not Vendor Relevamientos Repo", surveyResponse.message())
        }
    }

    fun clearTables() {
        questionConditionDAO.deleteAll()
        questionDAO.deleteAll()
        surveySectionDAO.clearSurveySections()
        surveyDAO.deleteAll()
        sinCensarDAO.deleteAll()
    }

    @Throws(ParseException::class)
    fun saveSurveys(surveysList: List<SurveyResponse>) {
        for (g in surveysList) {
            val survey = surveyDAO.createSurvey(g.surveyCode, g.surveyName, g.from, g.until)
            // Targeted clients are tagged with the new survey's code, taking the noSurveyed
            // entries into account.
            clienteDAO.markSurveyed(g.targetedClients, survey.codigo, g.noSurveyed)
            sinCensarDAO.saveSinCensar(g.noSurveyed)

            var section: SurveySection? = null
            var i = 0
            for (d in g.questions) {
                val question = questionDAO.createQuestion(
                    d,
                    survey.codigo,
                    survey.fechaIni,
                    survey.fechaFin
                )
                // NADA questions are still created but get no section or conditions, and they do
                // not advance i. If the first question is NADA, the next question of another type
                // opens section "0".
                if (question.type == Question.QuestionType.NADA) {
                    continue
                }

                // A new section starts with the first question and with every title question
                if (i == 0 || question.type == Question.QuestionType.TITULO) {
                    // Example: for the questions [text, TITULO, text], section "0" holds the first
                    // question and section "1" holds the title and the last question. i goes 0, 1,
                    // 2.
                    section =
                        surveySectionDAO.createSurveySection(i.toString(), survey, question.questionText)
                    i++
                }
                // Section is never null here, because the first question that is not NADA always
                // opens one.
                questionDAO.assignSurveySection(question, section)
                if (question.rules.isNotEmpty()) {
                    // Each ';'-separated piece becomes its own condition, so "a;b" saves two
                    // conditions for this question.
                    val rules = StringUtils.split(question.rules, ';')!!
                    for (r in rules) {
                        questionConditionDAO.saveQuestionCondition(question, r!!, survey)
                    }
                }
            }
        }
    }

    companion object
}
