/*
 * Fetches every setting from AxPicService, stores them through SettingRepository and reports the
 * outcome as a one-shot ToggleState event. execute posts an idle event and, for EnabledArgs,
 * launches getAllSettings on coroutineScope under dispatcher. The result echoes the requested
 * enabled value together with a success flag, so the observer knows which toggle attempt it
 * answers.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.services.AxPicService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.SettingRepository
import event.Event

class SettingsForHomeUseCase @Inject constructor(
    val settingRepository: SettingRepository,
    val axPicService: AxPicService
) : BaseUseCase<EnabledState, Event<ToggleState>>() {

    override fun execute(parameters: EnabledState) {
        // The idle event goes out before the fetch starts, ahead of the ToggleChanged result
        // posted later.
        liveData.value = Event(ToggleState.ToggleIdle)
        when(parameters){
            is EnabledState.EnabledArgs -> launchGetAllSettings(parameters)
        }
    }

    fun launchGetAllSettings(parameters: EnabledState.EnabledArgs) {
        with(parameters){
            coroutineScope.launch {
                withContext(dispatcher){
                    getAllSettings(enabled)
                }
            }
        }
    }



    /**
     * Success is reported only when the call succeeds and storing and the app hooks finish; a
     * thrown call, a non-successful response or a failure while storing all yield
     * ToggleChanged(enabled, false).
     */
    suspend fun getAllSettings(enabled: Boolean) {
        val service = try {
            axPicService.getAllSettings()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            liveData.value = Event(ToggleState.ToggleChanged(enabled,false))
            return
        }
        if(!service.isSuccessful)  {
            liveData.value = Event(ToggleState.ToggleChanged(enabled,false))
            return
        }
        try {
            val settings = service.body()
            settings?.let {
                settingRepository.refreshData()
                for (setting in it) {
                    settingRepository.saveSetting(setting)
                }
            }
            MyApp.getInstance().scheduleNoveltiesUpdate()
            MyApp.getInstance().applyAutoSendSetting()
            liveData.value = Event(ToggleState.ToggleChanged(enabled,true))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            liveData.value = Event(ToggleState.ToggleChanged(enabled,false))
        }
    }
}
