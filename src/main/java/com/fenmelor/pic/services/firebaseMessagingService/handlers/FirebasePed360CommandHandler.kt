/*
 * Handles a Ped360 push command, but only when the settings repository reports a pending sync;
 * otherwise it just logs an error. When a sync is pending, it records an analytics event, logs the
 * message and stamps the last Ped360 update time. It then launches a coroutine that checks whether
 * any of three order screens is showing. If one is, it posts a MessageEvent with code 3 on the
 * EventBus; if none is, it runs the novelties use case on the main dispatcher.
 */
package com.fenmelor.pic.services.firebaseMessagingService.handlers

import analytics.AnalyticsTracker
import com.fenmelor.pic.domain.ScopedParams
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.orders.AddOrderFragment
import com.fenmelor.pic.orders.ArticleListLoadOrdersFragment
import com.fenmelor.pic.orders.OrderItemListFragment
import com.fenmelor.pic.util.AppLogger
import app.event.MessageEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.result.AppPreferences

/**
 * This class handles the firebase push notifications messages for Ped360.
 */
class FirebasePed360CommandHandler @Inject constructor(
    private val firebaseAnalyticsEventSender: AnalyticsTracker
) {

    fun manageNotification(job: Job) {
        if (MyApp.getInstance().settingsRepository.isSyncPending()) {
            firebaseAnalyticsEventSender.trackEvent("PED360_PUSH_NOTIFICATION", "GET_PEDIDOS360");
            AppLogger.instance.logInfo("FirebasePed360Command", "novelties_auto_update Message Notification from PED360")
            AppPreferences.setLastUpdatePed360(Date())
            // The scope holds only the given Job, so the coroutine runs on Dispatchers.Default and
            // is cancelled whenever that Job is cancelled.
            CoroutineScope(job).launch {
                val isOrderScreenVisible: Boolean = isOrderScreenOpen()
                if (isOrderScreenVisible) {
                    // Let the open order screen react to the Ped360 notification
                    EventBus.getDefault().post(MessageEvent(3))
                } else {
                    MyApp.getInstance().noveltiesUseCase.execute(ScopedParams.LabeledParams(this, Dispatchers.Main, null, false))
                }
            }
        } else {
            AppLogger.instance.logError("FirebasePed360Command", "Message Notification from PED360. (no tiene activo ped360 setting)")
        }
    }

    /** Method that check if one of orders screens al present at the time  */
    private fun isOrderScreenOpen(): Boolean {
        return if (AddOrderFragment.isOpen() || ArticleListLoadOrdersFragment.isFragmentActive() || OrderItemListFragment.isFragmentStarted()) {
            true
        } else {
            false
        }
    }
}
