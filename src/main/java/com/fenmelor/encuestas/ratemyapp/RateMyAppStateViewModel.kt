/*
 * Reports how the rate-my-app dialog ended through a single LiveData: emitDismiss posts RetryMode,
 * and clearing the ViewModel posts SendMode before the base cleanup runs; if several values are
 * posted before the main thread handles them, only the last one is delivered.
 */
package com.fenmelor.encuestas.ratemyapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenmelor.encuestas.ratemyapp.RateMyAppDialogFragment.SurveyMode
import resource.Resource

class RateMyAppStateViewModel : app.base.StateObserverViewModel() {
  private val resultLiveData = MutableLiveData<Resource<SurveyMode>>()
  fun getResult(): LiveData<Resource<SurveyMode>> = resultLiveData

  fun emitDismiss() {
    resultLiveData.postValue(Resource(SurveyMode.RetryMode))
  }

  public override fun onCleared() {
    resultLiveData.postValue(Resource(SurveyMode.SendMode))
    super.onCleared()
  }
}
