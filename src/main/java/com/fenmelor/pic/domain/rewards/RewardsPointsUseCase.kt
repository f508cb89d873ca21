package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m5.CampaignGroupSource
import com.fenmelor.pic.domain.BaseUseCase
import z5.RewardsParameters
import z5.RewardsState

class RewardsPointsUseCase(
    private val campaignGroupSource: CampaignGroupSource
) :
    BaseUseCase<RewardsParameters, RewardsState>() {

    /**
     * Any other parameter type is ignored and emits nothing.
     */
    override fun dispatch(parameters: RewardsParameters) {
        if (parameters is RewardsParameters.PointsRequest) {
            getPoints(parameters)
        } else if (parameters is RewardsParameters.ListPointsRequest) {
            getListPoints(parameters)
        }
    }

    private suspend fun loadListPoints() {
        output.emit(RewardsState.ListPoints(listOf(1, 2, 3)))
    }

    private fun getListPoints(request: RewardsParameters.ListPointsRequest) {
        // Loading is emitted on the caller's thread before the coroutine starts, so observers
        // always see it before ListPoints.
        output.emit(RewardsState.Loading)
        request.scope.launch {
            withContext(request.dispatcher) {
                loadListPoints()
            }
        }
    }

    private suspend fun loadPoints() {
        output.emit(RewardsState.Wait(1500L))
    }

    private fun getPoints(request: RewardsParameters.PointsRequest) {
        // Unlike the list request, no Loading state precedes this result.
        request.scope.launch {
            withContext(request.dispatcher) {
                loadPoints()
            }
        }
    }
}
