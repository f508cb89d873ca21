/*
 * Relays a general dialog's button presses as LiveData events that carry the dialog's tag. Each
 * post writes the same action to both streams, while onCleared sends Dismiss on dismissEvents
 * only. Values are set synchronously, so callers must be on the main thread.
 */
package com.fenmelor.pic.util.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.StateObserverViewModel
import resource.Resource

class CustomDialogViewModel : StateObserverViewModel() {
    /**
     * JvmName keeps these getters from clashing with getCancelEvents and getDismissEvents declared
     * below.
     */
    @get:JvmName("cancelEventsData")
    val cancelEvents = MutableLiveData<Resource<CustomDialogFragment.DialogAction>>()
    @get:JvmName("dismissEventsData")
    val dismissEvents = MutableLiveData<Resource<CustomDialogFragment.DialogAction>>()
    override fun onCleared() {
        dismissEvents.value = Resource(CustomDialogFragment.DialogAction.Dismiss)
        super.onCleared()
    }
    fun postCancel(tag: String?){
        cancelEvents.value = Resource(CustomDialogFragment.DialogAction.Cancel(tag))
        dismissEvents.value = Resource(CustomDialogFragment.DialogAction.Cancel(tag))
    }
    /**
     * The confirm button is reported as Close, and the neutral button as Confirm.
     */
    fun postConfirm(tag: String?){
        cancelEvents.value = Resource(CustomDialogFragment.DialogAction.Close(tag))
        dismissEvents.value = Resource(CustomDialogFragment.DialogAction.Close(tag))
    }
    fun postNeutral(tag: String?){
        cancelEvents.value = Resource(CustomDialogFragment.DialogAction.Confirm(tag))
        dismissEvents.value = Resource(CustomDialogFragment.DialogAction.Confirm(tag))
    }
    fun getCancelEvents(): LiveData<Resource<CustomDialogFragment.DialogAction>> {
        return cancelEvents
    }

    fun getDismissEvents(): LiveData<Resource<CustomDialogFragment.DialogAction>> {
        return dismissEvents
    }
}
