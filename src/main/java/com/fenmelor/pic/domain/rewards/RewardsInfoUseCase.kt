/*
 * Finds the supervisor whose sellers include the current user's code and publishes that
 * supervisor's name through the inherited liveData. Only a Bound binding starts the lookup, on its
 * scope and dispatcher, and each lookup posts one Updated event.
 */
package com.fenmelor.pic.domain.rewards

import app.repository2.LoginRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.services.AxPicServiceRewards
import resource.Resource
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RewardsInfoUseCase @Inject constructor(
    private val rewardsApiService: AxPicServiceRewards,
    private val credencialesSource: LoginRepository
): LiveUseCase<ScopeBinding, Resource<BossEvent>>() {

    override fun dispatch(parameters: ScopeBinding) {
        // Any other ScopeBinding is ignored, and no event is posted for it.
        if (parameters is ScopeBinding.Bound) {
            launchBossRequest(parameters)
        }
    }

    private fun launchBossRequest(parameters: ScopeBinding.Bound) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getBoss()
            }
        }
    }

    // Posts the name of the supervisor whose seller code matches the current user, or "" if none does.
    private suspend fun getBoss() {
        // Compared numerically below, so leading zeros don't matter: a seller code "007" matches
        // "7".
        val user = credencialesSource.getRefreshToken().uppercase(Locale.getDefault())
        val apiResult = rewardsApiService.getDistributors()

        when {
            apiResult.isSuccessful -> {
                var supervisor = ""
                for (distributor in apiResult.body()?.distributors.orEmpty()) {
                    for (supervisorData in distributor.supervisors) {
                        for (seller in supervisorData.sellers) {
                            try {
                                // A code or user value that isn't a valid Long throws here, and
                                // the catch skips that seller and keeps scanning.
                                if (seller.code.toLong() == user.toLong()) {
                                    supervisor = supervisorData.name
                                    liveData.postValue(Resource(BossEvent.Updated(supervisor)))
                                    // The first matching seller wins, and the remaining
                                    // distributors are not checked.
                                    return
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                liveData.postValue(Resource(BossEvent.Updated(supervisor)))
            }
            else -> {
                // A failed response posts the same empty name as a successful search with no
                // match.
                liveData.postValue(Resource(BossEvent.Updated("")))
            }
        }
    }
}
