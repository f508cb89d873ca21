/*
 * Backs the rate-my-app survey screen by starting the send use case on Dispatchers.IO in this
 * ViewModel's scope and passing on that use case's result LiveData. The survey code, expiry, user
 * code and answers are read from the repository or cache each time they are accessed, so they are
 * never stored here. surveyCode and submitting are plain fields that the screen sets and reads
 * back.
 */
package com.fenmelor.encuestas.ratemyapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.repository2.SurveyRepository
import com.fenmelor.pic.domain.DispatcherScopeEvent
import com.fenmelor.pic.domain.EncuestaState
import com.fenmelor.pic.domain.RateMyAppSurveySendDataUseCase
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.util.DateUtils2
import resource.Resource
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class RateMyAppViewModel @Inject  constructor(
  private val sendDataUseCase: RateMyAppSurveySendDataUseCase,
  private val surveyRepository: SurveyRepository,
  private val cacheController: LazyDataCache,
) : CoroutineViewModel() {
  /**
   * The cast throws ClassCastException at construction if the use case's result is not a
   * MutableLiveData.
   */
  private val resultLiveData =
    sendDataUseCase.result as MutableLiveData<Resource<EncuestaState>>
  /**
   * Starts out empty, so exceptionErrorMessageOrNull returns null until setSurveyCode stores some
   * non-empty text.
   */
  private var surveyCode = ""
  private var submitting = false

  val result: LiveData<Resource<EncuestaState>>
    get() = resultLiveData

  val entityCode: String
    get() = surveyRepository.getRateMyAppSurvey()?.codigo ?: ""

  val isSubmitting: Boolean
    get() = submitting

  val isSurveyExpired: Boolean
    get() = DateUtils2.isExpired(surveyRepository.getRateMyAppSurvey()?.fechaFin)

  fun sendSurveyData() {
    sendDataUseCase.execute(DispatcherScopeEvent.DispatcherScopeEventData(getScope(), Dispatchers.IO))
  }

  fun getUserCode(): String {
    return cacheController.getCodigoCensista()
  }

  /**
   * The text of a failed send, which setSurveyCode keeps; null when there is none.
   */
  fun exceptionErrorMessageOrNull(): String? = surveyCode.ifEmpty { null }

  /**
   * Counts the answers whose flagEnviado is exactly 1; for example, flags 1, 0, 1 give 2.
   */
  fun countSentAnswers(answerList: List<Answer>): Int {
    var count = 0
    for (answer in answerList) {
      if (answer.flagEnviado == 1) {
        count++
      }
    }
    return count
  }

  fun getAnswers(rateMyAppSurveyCode: String, censista: String): List<Answer> =
    cacheController.respuestasPorCensista(rateMyAppSurveyCode, censista)

  fun getSurveyCode(): String {
    return surveyCode
  }

  fun setSurveyCode(surveyCode: String) {
    this.surveyCode = surveyCode
  }

  fun setSubmitting(submitting: Boolean) {
    this.submitting = submitting
  }
}
