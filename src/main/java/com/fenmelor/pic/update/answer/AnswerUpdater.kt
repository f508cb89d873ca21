/*
 * Downloads the automatic yes/no answers and saves each one as a new automatic Answer, but only
 * when the client, survey and question all resolve and the client has no automatic answer for that
 * question yet. Manual answers for that question are deleted just before the new answer is saved.
 * The callback first gets a zero-total state, then the record count, then a percentage after each
 * item. The updaterUtils flags go in order: updating before the loop, success after it, finished
 * in a finally block. Code 1 means success and 0 means failure.
 */
package com.fenmelor.pic.update.answer

import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.update.UpdateFragment.AvanceState
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import app.data.LazyDataCache
import app.data.SyncService
import questions.QuestionRepository
import app.repository2.AnswerRepository2
import app.repository2.ClienteRepository
import app.repository2.SurveyRepository
import app.result.UpdateResult
import updaterutils.UpdaterUtils
import javax.inject.Inject

/**
 * Downloads the automatic answers and stores them as answers for the matching client, survey and question.
 */
class AnswerUpdater @Inject constructor(
    private val answerRepository: AnswerRepository2,
    private val surveyRepository: SurveyRepository,
    private val questionRepository: QuestionRepository,
    private val clientRepository: ClienteRepository,
    private val actualizacionDatosController: SyncService,
    private val updaterUtils: UpdaterUtils,
    private val cacheCtrl: LazyDataCache
) : AnswerFetcher {

    companion object {
        private const val TAG = "AutomaticAnswers"
    }

    /**
     * These are fields rather than locals, so every call on this instance shares them.
     */
    private var resultCode = 0
    private var resultMessage = ""

    override suspend fun fetchAnswer(
        callback: UpdateCallback,
        userId: String
    ): UpdateResult {

        val state = AvanceState().apply {
            message = "Recibiendo datos Respuestas Automáticas"
            total = 0
            avance = 0
        }
        callback.onProgress(state)

        try {
            val result = answerRepository.getAnswerItems()

            // This returns before setUpdating or setUpdateFinished runs, so no update flags change
            // on this path.
            if (result == null) {
                resultCode = 0
                resultMessage = "Error en Respuestas Automáticas\n result = null"
                return UpdateResult(resultCode, resultMessage)
            }

            try {
                updaterUtils.reportRecordCount(
                    result.size.toString(),
                    "Respuestas Automáticas",
                    state,
                    callback
                )

                updaterUtils.setUpdating(true)

                state.total = 100
                state.avance = 0
                callback.onProgress(state)

                var currentRegistro = 1
                // A failing item is logged and skipped without incrementing currentRegistro, so
                // later percentages fall behind the real position.
                result.forEach { respuestaAutomatica ->
                    try {
                        val surveyCodeGroupCode = "${respuestaAutomatica.surveyCode}-${respuestaAutomatica.groupCode}"
                        // For example, surveyCode "E1", groupCode "G2" and questionCode "Q3" give
                        // the survey code "E1-G2" and the question id "E1-G2|Q3".
                        val questionID = "$surveyCodeGroupCode|${respuestaAutomatica.questionCode}"

                        val cliente = clientRepository.findClienteByCode(respuestaAutomatica.clientCode)
                        val respuesta = surveyRepository.getSurveyByCode(surveyCodeGroupCode)
                        val pregunta = questionRepository.getQuestionById(questionID)

                        // Only the part after the last '.' is used as reference
                        val ticketRefId = if (userId.contains('.')) {
                            // For example, "a.b.c" yields "c".
                            userId.split('.').last()
                        } else {
                            userId
                        }

                        // If any of the three lookups is null, nothing is written, but the item
                        // still counts toward progress.
                        if (cliente != null && respuesta != null && pregunta != null) {
                            val preguntasContestadas = answerRepository.getAutomaticAnswers(cliente.codigo)

                            // Existing automatic answers are matched on pregunta.codigo, while
                            // manual answers are fetched by pregunta.questionId.
                            if (preguntasContestadas.none { it.questionID == pregunta.codigo }) {
                                val answers = answerRepository.getManualAnswers(cliente.codigo, pregunta.questionId)

                                for (answer in answers) {
                                    answer.delete()
                                }

                                // The boolean answer is stored as the text "SI" or "NO".
                                val choiceStr = if (respuestaAutomatica.answer) "SI" else "NO"

                                val nuevaRespuesta = Answer(
                                    ticketRefId, cliente.codigo, cliente.tipoCodigo,
                                    respuesta.codigo, pregunta.codigo, choiceStr, ""
                                ).apply {
                                    poseeCiCo = cacheCtrl.checkinHabilitado()
                                    isReadyToSend = false
                                    isAutomatic = true
                                }
                                answerRepository.saveAnswer(nuevaRespuesta)
                            }
                        }

                        // Multiplying before dividing keeps integer division from truncating to 0.
                        // For example, record 3 of 8 gives 300 / 8 = 37, and the last record gives
                        // 100.
                        val porcentajeActual = currentRegistro * 100
                        state.avance = porcentajeActual / result.size
                        callback.onProgress(state)
                        currentRegistro++
                    } catch (e: Exception) {
                        AppLogger.logInfo(TAG, "\n$TAG: update error: ${e.message}")
                    }
                }

                updaterUtils.setUpdateSuccess(true)
                // This runs only after every item has been processed and the success flag has been
                // set.
                actualizacionDatosController.loadAnswers()
                resultCode = 1

            } catch (e: Exception) {
                // This catches failures in reportRecordCount, setUpdating, the flag calls or
                // loadAnswers. Errors inside a single item are handled in the loop's own catch.
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                e.printStackTrace()
                resultCode = 0
                resultMessage = "Error en Respuestas Automáticas\n${e.message}"
            } finally {
                updaterUtils.setUpdateFinished(true)
            }
        } catch (e: Exception) {
            // This is reached when getAnswerItems throws. The inner finally has not started yet,
            // so the finished flag is not set.
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            resultCode = 0
            resultMessage = "Error en Respuestas Automáticas\n${e.message}"
        }

        return UpdateResult(resultCode, resultMessage)
    }
}
