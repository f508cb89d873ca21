/*
 * Routes rewards requests to coroutines launched in the caller's scope, which publish RewardsState
 * values through the inherited liveData.
 */
package com.fenmelor.pic.domain.rewards

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rewards.repository.RewardCampaignGroupRepository as CampaignGroupSource
import com.fenmelor.pic.domain.BaseUseCase

class RewardsPointsUseCase(
    private val campaignGroupSource: CampaignGroupSource
) :
    BaseUseCase<RewardsParameters, RewardsState>() {

    /**
     * Parameters of any other RewardsParameters type post nothing.
     */
    override fun dispatch(parameters: RewardsParameters) {
        if (parameters is RewardsParameters.PointsRequest) {
            getPoints(parameters)
        } else if (parameters is RewardsParameters.ListPointsRequest) {
            getListPoints(parameters)
        }
    }

    private suspend fun loadListPoints() {
        // Publishes the fixed list 1, 2, 3.
        liveData.postValue(RewardsState.ListPoints(listOf(1, 2, 3)))
    }

    private fun getListPoints(request: RewardsParameters.ListPointsRequest) {
        // Loading is posted from the calling thread before the coroutine is launched.
        liveData.postValue(RewardsState.Loading)
        request.scope.launch {
            // The load runs on the dispatcher carried by the request.
            withContext(request.dispatcher) {
                loadListPoints()
            }
        }
    }

    private suspend fun loadPoints() {
        liveData.postValue(RewardsState.Wait(1500L))
    }

    /**
     * Unlike the list path, no Loading state is posted first; only Wait with 1500L is published.
     */
    private fun getPoints(request: RewardsParameters.PointsRequest) {
        request.scope.launch {
            withContext(request.dispatcher) {
                loadPoints()
            }
        }
    }
}
