/*
 * Decides whether the rate-my-app survey prompt should be shown and posts the outcome, wrapped in
 * an Event, to liveData. Only the idle input runs the check, which reads the matching survey for
 * the current client and the censista code from the cache, then the stored answers for that survey
 * and code. The posted result carries the show flag with answer, question and condition counts.
 */
package com.fenmelor.pic.domain

import app.data.LazyDataCache
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.enums.SpecificSurveyEnum
import event.Event
import javax.inject.Inject

@Suppress("PropertyName")
open class RateMyAppUseCase @Inject constructor(
    val cacheCtrl: LazyDataCache
) : BaseUseCase<SimpleUiState, Event<RateMyAppState>>() {

    /**
     * Only SimpleUiIdle runs the check; any other parameter value returns without touching
     * liveData.
     */
    override fun execute(
        parameters: SimpleUiState
    ) {
        when (parameters) {
            is SimpleUiState.SimpleUiIdle -> {
                checkRateMyApp()
            }
        }
    }

    /**
     * Posts exactly one result per call, either a fixed hidden one or one built from the stored
     * answers.
     */
    private fun checkRateMyApp() {
        val rateMyApp = RelevamientoDataUtils.findSurveyMatch(
            cacheCtrl.getClienteActual(),
            SpecificSurveyEnum.RATE_MY_APP,
            false
        )

        val CODIGO_CENSISTA = cacheCtrl.getCodigoCensista()

        // With no matching survey, or a null or empty censista code, the posted result is hidden,
        // has every count at zero and marks the list as empty.
        if (rateMyApp == null || CODIGO_CENSISTA.isNullOrEmpty()) {
            liveData.value =
                Event(
                    RateMyAppState.RateMyAppSurveyResult(
                        showDialog = false,
                        isAnwerListEmpty = true,
                        countAnswer = 0,
                        countQuestions = 0,
                        countQuestionsWithConditions = 0
                    )
                )
        } else {
            val total = rateMyApp.total
            val done = rateMyApp.done
            val code = rateMyApp.code

            // The !! throws a NullPointerException if the cache returns null for this survey code
            // and censista code.
            val answers: MutableList<Answer> =
                cacheCtrl.respuestasPorCensista(code, CODIGO_CENSISTA)!!
            var sentAnswers = 0

            // An empty answer list gives an empty set, so containsCurrentUser is false and the
            // dialog is shown.
            val censistasIdSet: Set<String> = HashSet<String>().apply {
                answers.forEach {
                    add(it.censistaCodigo)
                }
            }
            val containsCurrentUser = censistasIdSet.contains(CODIGO_CENSISTA)

            val answerSize = answers.size
            val empty = answers.isEmpty()
            if (!empty) {
                // Only a flagEnviado of exactly 1 counts as sent; for three answers flagged 1, 1,
                // 0, sentAnswers is 2.
                sentAnswers = answers.count { it.flagEnviado == 1 }
            }

            // Show the prompt if the user has no answer, the answer count differs from the survey's, or some answers are unsent.
            val showRateMyApp = !containsCurrentUser || done != answerSize || answerSize != sentAnswers
            // For example, with done at 4 and three answers, all sent and from the current user, 4
            // differs from 3 and showDialog is true; with done at 3 it would be false.
            liveData.value = Event(
                RateMyAppState.RateMyAppSurveyResult(
                    showDialog = showRateMyApp,
                    isAnwerListEmpty = empty,
                    countAnswer = answerSize,
                    countQuestions = total,
                    countQuestionsWithConditions = done
                )
            )
        }
    }
}
