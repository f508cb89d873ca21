/*
 * Holds the send state shared with the screen: it starts the send and resume use cases, exposes
 * their result streams and keeps the first failing group name and error message. sendData resets
 * those values, saves the sync date, and creates a Job that is a child of the view model scope. It
 * then clears the sync preference and hands that scope, the group list and the tag to
 * SendDataUseCase. cancelSend cancels only that child job, leaving the view model scope alive.
 */
package com.fenmelor.pic.send

import app.base.CoroutineViewModel
import app.data.LazyDataCache
import app.data2.SharedPreferencesHelper
import com.fenmelor.pic.data.repositories.OtherDataRepository
import com.fenmelor.pic.domain.ItemsState
import com.fenmelor.pic.domain.ResumeSendDataUseCase
import com.fenmelor.pic.domain.SendDataUseCase
import com.fenmelor.pic.domain.VendedorScopedState
import com.fenmelor.pic.model.checkin.CheckinEntity
import sendstatus.GroupSummary
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendViewModel @Inject constructor(
    private val cacheController : LazyDataCache,
    private val resumeSendDataUseCase: ResumeSendDataUseCase,
    private val sendDataUseCase: SendDataUseCase
) : CoroutineViewModel() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var otherDataRepository: OtherDataRepository

    private var groupName : String = ""
    private var errorMessage : String = ""

    /**
     * Both streams are read from the use cases once, at construction.
     */
    val resumeResult = resumeSendDataUseCase.result
    val sendResult = sendDataUseCase.result
    var sending: Boolean = false
    /**
     * Set in sendData; the screen resets it when the send finishes.
     */
    var sendStarted: Boolean = false
    var checkins: List<CheckinEntity> = listOf()
    /**
     * Groups to send, also listed by the screen; empty unless assigned.
     */
    var updateItems : List<GroupSummary> = listOf()
    /**
     * Replaced on each sendData call, so cancelSend only reaches the latest send.
     */
    private var sendJob: Job? = null

    /**
     * Runs on the view model scope directly, so cancelSend does not stop it.
     */
    fun resumeSend(idUsuario: String?) {
        resumeSendDataUseCase.execute(VendedorScopedState.VendedorScopedSnapshot(
            coroutineScope = getScope(),
            dispatcher = Dispatchers.IO,
            idUsuario = idUsuario))
    }

    fun sendData(tag: String?) {

        sendStarted = true
        // Resetting lets the keep-first setters accept this send's first failure.
        setGroupName("")
        setErrorMessage("")

        // Saved when the send starts, whatever its outcome.
        val date = Calendar.getInstance()
        sharedPreferencesHelper.saveLastSyncDate(date)

        // Its parent is the scope's Job, so cancelling the view model scope also stops the send,
        // while cancelling this job leaves the parent running.
        val job = Job(getScope().coroutineContext[Job])
        sendJob = job
        val coroutineScope = CoroutineScope(Dispatchers.IO + job)
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                otherDataRepository.saveSyncPreference(false)
            }
        }

        // The use case gets the cancellable scope, which ties its work to sendJob.
        sendDataUseCase.execute(ItemsState.ItemsArgs(coroutineScope, Dispatchers.IO, updateItems, tag))
    }

    fun cancelSend() {
        sendJob?.cancel()
    }

    fun checkCache() : Boolean?{
        return cacheController.envioAutomaticoHabilitado()
    }

    fun getGroupName(): String{
        return groupName
    }

    fun getErrorMessage(): String{
        return errorMessage
    }

    // Keeps the first non-empty group name until it is reset with ""
    fun setGroupName(value : String){
        if (value == ""){
            groupName = ""
        }else if (groupName == ""){
            groupName = value
        }
    }

    // Keeps the first non-empty error message until it is reset with ""
    fun setErrorMessage(value : String){
        if (value == ""){
            errorMessage = ""
        }else if (errorMessage == ""){
            errorMessage = value
        }
    }
}
