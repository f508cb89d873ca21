/*
 * Logs a planning-update push and hands it on as a ModelJobState.ModelStopped state to
 * FirebaseNotificationUseCase.execute, with no further checks.
 */
package com.fenmelor.pic.services.firebaseMessagingService.handlers.planning

import com.fenmelor.pic.domain.FirebaseNotificationUseCase
import com.fenmelor.pic.domain.ModelJobState
import com.fenmelor.pic.util.AppLogger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CompletableJob
import notifications.model.RemoteMessageModel

class FirebasePlanningUpdatedHandler @Inject constructor(private val firebaseNotificationUseCase: FirebaseNotificationUseCase) {

    companion object {
        private const val TAG = "FirebasePlanningUpdated"
    }

    fun handle(model: RemoteMessageModel, job: CompletableJob) {
        AppLogger.logInfo(TAG, "Message Notification from PLANNING UPDATE")

        // The state carries the incoming model, Dispatchers.IO and the caller's job, so the use
        // case gets the dispatcher and job from here instead of choosing its own.
        val state = ModelJobState.ModelStopped(model, Dispatchers.IO, job)
        firebaseNotificationUseCase.execute(state)
    }
}
