/*
 * Fetches every setting from AxPicService, saves them through SettingRepository and posts the
 * result as a one-shot BooleanFlagState event. execute posts Inactive, then for WithFlag runs
 * getAllSettings on coroutineScope under dispatcher. The flag is passed through so that the final
 * FlagPair pairs it with a success flag.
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

open class SettingsUseCase @Inject constructor(
    val settingRepository: SettingRepository,
    val axPicService: AxPicService
) : BaseUseCase<ScopedFlagState, Event<BooleanFlagState>>() {

    override fun execute(parameters: ScopedFlagState) {
        // Inactive is posted synchronously before the fetch is launched.
        liveData.value = Event(BooleanFlagState.Inactive)
        when(parameters){
            is ScopedFlagState.WithFlag -> launchGetAllSettings(parameters)
        }
    }

    fun launchGetAllSettings(parameters: ScopedFlagState.WithFlag) {
        with(parameters){
            coroutineScope.launch {
                withContext(dispatcher){
                    getAllSettings(flag)
                }
            }
        }
    }



    suspend fun getAllSettings(enabled: Boolean) {
        val service = try {
            axPicService.getAllSettings()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            liveData.value = Event(BooleanFlagState.FlagPair(enabled,false))
            return
        }
        if(!service.isSuccessful)  {
            liveData.value = Event(BooleanFlagState.FlagPair(enabled,false))
            return
        }
        try {
            val settings = service.body()
            // A null body skips the repository entirely yet still ends in FlagPair(enabled, true);
            // with a body of three settings, refreshData runs once and then saveSetting three
            // times.
            settings?.let {
                settingRepository.refreshData()
                for (setting in it) {
                    settingRepository.saveSetting(setting)
                }
            }
            // These app hooks run only after the settings are stored; an exception from them still
            // reports failure.
            MyApp.getInstance().scheduleNoveltiesUpdate()
            MyApp.getInstance().applyAutoSendSetting()
            liveData.value = Event(BooleanFlagState.FlagPair(enabled,true))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            liveData.value = Event(BooleanFlagState.FlagPair(enabled,false))
        }
    }

    companion object{
        private val TAG = SettingsUseCase::class.java.simpleName
    }
}
