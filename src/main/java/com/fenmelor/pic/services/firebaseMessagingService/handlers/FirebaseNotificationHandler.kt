/*
 * Logs an incoming push message's id, title and text, then wraps it as a
 * ModelJobState.ModelStarted request together with the caller's Job and Dispatchers.Main and hands
 * that request to FirebaseNotificationUseCase.
 */
package com.fenmelor.pic.services.firebaseMessagingService.handlers

import com.fenmelor.pic.domain.FirebaseNotificationUseCase
import com.fenmelor.pic.domain.ModelJobState
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import notifications.model.RemoteMessageModel

/**
 * This class handles the firebase push notifications messages described as notificationTypes.
 */
@Singleton
class FirebaseNotificationHandler @Inject constructor(
    private val firebaseNotificationUseCase: FirebaseNotificationUseCase
) {
    companion object {
        private const val TAG = "FirebaseNotificationHandler"
    }

    fun handleNotification(model: RemoteMessageModel, job: Job) {
        // Each %Ns is a positional string specifier, so a null id, title or message is printed as
        // "null" rather than causing an error.
        AppLogger.instance.logVerbose(TAG, String.format("Notification received with data: ID %1s, Title: %2s, Message: %3s", model.id, model.title, model.message))
        val params = ModelJobState.ModelStarted(
            model = model,
            dispatcher = Dispatchers.Main,
            job = job
        )
        firebaseNotificationUseCase.execute(params)
    }
}
