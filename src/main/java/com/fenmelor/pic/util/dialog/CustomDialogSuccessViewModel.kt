/*
 * Carries a success dialog's answers to its observers. postCancel and postConfirm write the same
 * tagged action to both LiveData streams, and clearing the view model sends Dismiss on
 * dismissEvents alone. Values are set synchronously, so posts must come from the main thread.
 */
package com.fenmelor.pic.util.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.StateObserverViewModel
import resource.Resource

class CustomDialogSuccessViewModel : StateObserverViewModel() {
    /**
     * The renamed getter avoids a JVM signature clash with the explicit getCancelEvents below.
     */
    @get:JvmName("cancelEventsData")
    val cancelEvents = MutableLiveData<Resource<CustomDialogSuccessFragment.DialogAction>>()
    @get:JvmName("dismissEventsData")
    val dismissEvents = MutableLiveData<Resource<CustomDialogSuccessFragment.DialogAction>>()
    override fun onCleared() {
        dismissEvents.value = Resource(CustomDialogSuccessFragment.DialogAction.Dismiss)
        super.onCleared()
    }
    fun postCancel(tag: String?){
        cancelEvents.value = Resource(CustomDialogSuccessFragment.DialogAction.Cancel(tag))
        dismissEvents.value = Resource(CustomDialogSuccessFragment.DialogAction.Cancel(tag))
    }
    fun getCancelEvents(): LiveData<Resource<CustomDialogSuccessFragment.DialogAction>> {
        return cancelEvents
    }
    fun postConfirm(tag: String?){
        cancelEvents.value = Resource(CustomDialogSuccessFragment.DialogAction.Confirm(tag))
        dismissEvents.value = Resource(CustomDialogSuccessFragment.DialogAction.Confirm(tag))
    }
}
