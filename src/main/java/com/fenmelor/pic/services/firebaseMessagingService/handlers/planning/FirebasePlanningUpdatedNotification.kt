/*
 * Handles a planning update on the device side: it turns on auto-sync, clears the cached data in
 * the preferences repository, and then shows the incoming message as a notification.
 */
package com.fenmelor.pic.services.firebaseMessagingService.handlers.planning

import firebase.notification.FirebaseNotificationBuilder
import javax.inject.Inject
import notifications.model.RemoteMessageModel
import app.repository2.AppPreferencesRepository

class FirebasePlanningUpdatedNotification @Inject constructor(private val otherDataSource: AppPreferencesRepository,
                                                              private val firebaseNotificationBuilder: FirebaseNotificationBuilder,
                                                              private val notificationId: Int) {

    suspend fun show(firebaseModel: RemoteMessageModel) {
        // Both preference writes finish before the notification is shown.
        otherDataSource.saveAutoSync(true)
        otherDataSource.clearCache()
        // copy keeps the title and message of the incoming model and replaces only its id with the
        // injected notificationId.
        firebaseNotificationBuilder.showNotification(firebaseModel.copy(id = notificationId))
    }
}
