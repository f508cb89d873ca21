package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/** Requests of RewardsPointsUseCase, each with the scope and dispatcher to run on. */
sealed class RewardsParameters {
    class PointsRequest(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher) : RewardsParameters()
    class ListPointsRequest(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher) : RewardsParameters()
}

/** What RewardsPointsUseCase posts. */
sealed class RewardsState {
    object Loading : RewardsState()
    class ListPoints(val points: List<Int>) : RewardsState()
    class Wait(val millis: Long) : RewardsState()
}
