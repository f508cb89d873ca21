package com.fenmelor.pic.domain

import notifications.model.RemoteMessageModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

/**
 * Both states carry the same three fields, so only the subclass tells a started job from a stopped
 * one.
 */
sealed class ModelJobState {

    /**
     * El job se empieza a consumir con un despachador dispatcher
     */
    class ModelStarted(val model: RemoteMessageModel,
                       val dispatcher: CoroutineDispatcher,
                       val job: Job): ModelJobState()

    /**
     * El job se terminó de consumir
     */
    class ModelStopped(val model: RemoteMessageModel,
                       val dispatcher: CoroutineDispatcher,
                       val job: Job): ModelJobState()
}
