/*
 * Runs one background check for each enqueued intent. It reads the sync, notification, token and
 * GPS state, decides whether the stock, Orders360 and productivity data are stale, and records
 * each result as a boolean in AppPreferences. When data is stale, it starts
 * NoveltiesAutoUpdateUseCase with a different ScopedParams variant for each path. The flags on
 * MyApp (notificationsEnabled, syncRunning, alarmPending, pollingActive) are shared with other
 * code and decide whether an update starts or an EventBus message is posted instead. Whatever the
 * outcome, the finally block schedules the next run and stops the service.
 */
package com.fenmelor.pic.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver
import com.fenmelor.pic.domain.NoveltiesAutoUpdateUseCase
import com.fenmelor.pic.domain.ScopedParams
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.orders.AddOrderFragment
import com.fenmelor.pic.orders.ArticleListLoadOrdersFragment
import com.fenmelor.pic.orders.OrderItemListFragment
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.util.AppLogger
import dagger.android.HasAndroidInjector
import app.event.MessageEvent
import app.backup.FeatureFlags
import org.greenrobot.eventbus.EventBus
import app.result.AppPreferences
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository
import app.repository2.SettingRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class NoveltiesAutoUpdateService : JobIntentService() {
    /**
     * These lateinit fields are filled in onCreate, so they must not be touched before it runs.
     */
    @Inject lateinit var settingRepository: SettingRepository
    @Inject lateinit var otherDataRepository: AppPreferencesRepository
    @Inject lateinit var credencialesRepository: LoginRepository
    @Inject lateinit var noveltiesAutoUpdateUseCase: NoveltiesAutoUpdateUseCase
    override fun onHandleWork(intent: Intent) {
        AppLogger.instance.logInfo("novelties_auto_update", "onHandleWork()")

        // This fallback interval is passed to the scheduler unless the
        // "Stock.ModoTiempoReal.Intervalo" setting overrides it in the finally block.
        var interval = 15L

        try {
            // The scope gets its own Job so that the work handed to the use case can be found as
            // that Job's children and joined at the end of runBlocking.
            val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

            // runBlocking holds the worker thread until every check has finished and the scope's
            // children have been joined.
            runBlocking {
                withContext(Dispatchers.IO) {
                    val ptOrderSetting = settingRepository.isSyncPending()

                    val isNotificationEnable = otherDataRepository.isNotificationsEnabled()

                    val userItem = credencialesRepository.getRefreshToken()

                    // On unsupported devices GPS is treated as possible; on supported devices it
                    // is possible when Axum accounts are not used or GPS is enabled.
                    val isGpsPossible =
                        if (FeatureFlags.isDeviceSupported()) !otherDataRepository.usesAxAccounts() ||
                            otherDataRepository.isGpsEnabled() else true

                    // The early return still reaches the finally block, so the service is
                    // rescheduled even when an update is running or the refresh token is empty.
                    if (UpdateFragment.isUpdating() || userItem.isEmpty()) return@withContext

                    // The notifications path is guarded by notificationsEnabled; the other branch
                    // is the polling path, guarded by pollingActive.
                    if (isNotificationEnable) {
                        // notificationsEnabled is set before the stock check. Every branch below
                        // resets it to false except the MessageEvent(1) post and the stock update,
                        // so while it stays true the order and productivity updates on this path
                        // are skipped.
                        if (!MyApp.notificationsEnabled) {
                            MyApp.notificationsEnabled = true

                            val stockModeSetting = settingRepository.getSetting("Stock.Modo")

                            val timeoutSetting = settingRepository.getSetting("Stock.ModoTiempoReal.MaxTiempoActualizacion")

                            // The timeout defaults to 30 when the setting is missing. A
                            // non-numeric value throws, skips the rest of the try block and goes
                            // straight to rescheduling.
                            val maxTimeToNotify = timeoutSetting?.value?.toInt() ?: 30

                            // Only stock mode "3" is checked for staleness; any other mode, or no
                            // setting at all, marks "Stock" as up to date.
                            if (stockModeSetting != null && stockModeSetting.value.equals("3", ignoreCase = true)) {
                                val lastUpdate = AppPreferences.getLastUpdateStock()

                                // -1 means no stock update has been recorded; otherwise the value
                                // is the elapsed time in milliseconds.
                                val timeout = if (lastUpdate != null) Date().time - lastUpdate.time else -1L

                                // With the default of 30, the limit is 30*60*1000 = 1,800,000 ms,
                                // so a last update 31 minutes ago (1,860,000 ms) counts as stale.
                                if (timeout == -1L || timeout > maxTimeToNotify * 60 * 1000) {
                                    AppPreferences.setBooleanPref(false, "Stock")

                                    // While an article is selected in the order screen, the
                                    // service posts MessageEvent(1) instead of updating directly.
                                    // Otherwise it updates only if the app is in the foreground or
                                    // has a foreground activity.
                                    if (AddOrderFragment.isArticleSelected() &&
                                        !MyApp.alarmPending && !MyApp.syncRunning) {
                                        EventBus.getDefault().post(MessageEvent(1))
                                    } else if (!MyApp.inBackground || MyApp.foregroundActivities.isNotEmpty()) {
                                        if (!MyApp.alarmPending && !MyApp.syncRunning) {

                                            noveltiesAutoUpdateUseCase.execute(ScopedParams.ActiveParams(coroutineScope, Dispatchers.IO, false))

                                        } else {
                                            MyApp.notificationsEnabled = false
                                        }
                                    } else {
                                        MyApp.notificationsEnabled = false
                                    }
                                } else {
                                    MyApp.notificationsEnabled = false

                                    AppPreferences.setBooleanPref(true, "Stock")
                                }
                            } else {
                                MyApp.notificationsEnabled = false

                                AppPreferences.setBooleanPref(true, "Stock")
                            }
                        }

                        // On this path checkProductivity uses notificationsEnabled as its guard.
                        if (FeatureFlags.isStockUpdateAllowed()) {
                            checkProductivity(true, coroutineScope)
                        }

                        // Orders360 is checked only when a sync is pending and GPS is possible.
                        if (ptOrderSetting && isGpsPossible) {
                            // While any order screen is active, the data is marked stale and
                            // MessageEvent(3) is posted instead of starting an update.
                            if (AddOrderFragment.isArticleSelected() ||
                                ArticleListLoadOrdersFragment.isFragmentActive() ||
                                OrderItemListFragment.isFragmentStarted()
                            ) {
                                AppPreferences.setBooleanPref(false, "Orders360")

                                if (!MyApp.notificationsEnabled && !MyApp.syncRunning) {
                                    EventBus.getDefault().post(MessageEvent(3))
                                }
                            } else {
                                val lastUpdate = AppPreferences.getLastUpdatePed360()

                                val timeout = if (lastUpdate != null) Date().time - lastUpdate.time else -1L

                                // The limit is a fixed 40*60*1000 = 2,400,000 ms, and exactly 40
                                // minutes already counts as stale because of >=.
                                if (timeout == -1L || timeout >= 40 * 60 * 1000) {
                                    AppLogger.instance.logInfo("watchdog", "watchdog Enter to Alarm PED360 (interval >= (maxTimeUpdatePed360 * 60 * 1000))")

                                    AppPreferences.setBooleanPref(false, "Orders360")
                                    if (!MyApp.notificationsEnabled && !MyApp.syncRunning) {
                                        noveltiesAutoUpdateUseCase.execute(ScopedParams.LabeledParams(coroutineScope, Dispatchers.IO, null, true))
                                    }
                                } else {
                                    AppPreferences.setBooleanPref(true, "Orders360")
                                }
                            }
                        } else {
                            AppLogger.instance.logInfo("novelties_auto_update", "Alarm STOCK - PED360. (no tiene activo ped360 setting o no tiene habilitado pedidos)")
                        }
                    } else if (!AppPreferences.getBooleanPref("GoalsCoveragesAndOrders")) {
                        // Metas y Coberturas
                        noveltiesAutoUpdateUseCase.execute(ScopedParams.ContextParams(coroutineScope, Dispatchers.IO, applicationContext, ptOrderSetting))
                    } else {
                        // The polling path runs only when the "GoalsCoveragesAndOrders" preference
                        // is true; when it is false, the ContextParams update runs alone. There is
                        // no order-screen check here, and pollingActive replaces
                        // notificationsEnabled as the guard.
                        if (ptOrderSetting && isGpsPossible) {
                            val lastUpdate = AppPreferences.getLastUpdatePed360()

                            val timeout = if (lastUpdate != null) Date().time - lastUpdate.time else -1L

                            if (timeout == -1L || timeout >= 40 * 60 * 1000) {
                                AppPreferences.setBooleanPref(false, "Orders360")

                                if (!MyApp.pollingActive && !MyApp.syncRunning) {
                                    noveltiesAutoUpdateUseCase.execute(ScopedParams.LabeledParams(coroutineScope, Dispatchers.IO, null, true))
                                }
                            } else {
                                AppPreferences.setBooleanPref(true, "Orders360")
                            }
                        }

                        // On this path checkProductivity uses pollingActive as its guard.
                        if (FeatureFlags.isStockUpdateAllowed()) {
                            checkProductivity(false, coroutineScope)
                        }
                    }
                }
                // Each child Job of the private scope is joined, so runBlocking does not return
                // while that work is still running.
                coroutineScope.coroutineContext[Job]?.children?.forEach { it.join() }
            }
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so the finally block still reschedules.
            e.printStackTrace()
        } finally {

            val timeoutSetting = settingRepository.getSetting("Stock.ModoTiempoReal.Intervalo")

            if (timeoutSetting != null) {
                // The setting value must be numeric; it replaces the 15 default.
                interval = timeoutSetting.value.toLong()
            }

            // Reached on every path through the try block, including the early return and caught
            // exceptions, so the checks keep repeating.
            NoveltiesUpdateAlarmReceiver.scheduler.schedule(applicationContext, interval, false)

            stopSelf()
        }
    }

    /**
     * Both paths use the same 2-hour limit (2*60*60*1000 = 7,200,000 ms) and also require that no
     * alarm is pending. notificationsPath only chooses whether notificationsEnabled or
     * pollingActive blocks the update.
     */
    fun checkProductivity(notificationsPath: Boolean, coroutineScope: CoroutineScope) {
        val lastUpdateProductivity = AppPreferences.getLastUpdateProductivity()

        val updateTimeout = if (lastUpdateProductivity != null) Date().time - lastUpdateProductivity.time else -1L

        if (notificationsPath) {
            if (updateTimeout == -1L || updateTimeout >= 2 * 60 * 60 * 1000) {
                AppPreferences.setBooleanPref(false, "Productivity")

                if (!MyApp.notificationsEnabled && !MyApp.alarmPending) {

                    noveltiesAutoUpdateUseCase.execute(ScopedParams.ScopeParams(coroutineScope, Dispatchers.IO))
                }
            } else {
                AppPreferences.setBooleanPref(true, "Productivity")
            }
        } else {
            // Poll
            if (updateTimeout == -1L || updateTimeout >= 2 * 60 * 60 * 1000) {
                AppPreferences.setBooleanPref(false, "Productivity")

                if (!MyApp.pollingActive && !MyApp.alarmPending) {
                    noveltiesAutoUpdateUseCase.execute(ScopedParams.ScopeParams(coroutineScope, Dispatchers.IO))
                }
            } else {
                AppPreferences.setBooleanPref(true, "Productivity")
            }
        }
    }

    /**
     * Injection must happen here, before onHandleWork reads the lateinit repositories; otherwise
     * those reads would throw.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as HasAndroidInjector).androidInjector().inject(this)
    }

    companion object {
        fun enqueueWork(context: Context, work: Intent) {
            // Every enqueue for this service uses job id 1000.
            enqueueWork(context, NoveltiesAutoUpdateService::class.java, 1000, work)
        }
    }
}
