package com.fenmelor.pic.services

import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.model.rewards.transaction.RewardTransaction
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * Both paths start with "/", so they resolve from the host root, and failed replies yield a null
 * body().
 */
interface AxPicServiceRewardsTransaction {

    // Obtener información de reward sobre los balance de puntos
    @Headers("Authentication: BEARER")
    @GET("/api/Points/balance")
    suspend fun getRewardBalance():Response<RewardBalance>

    // Obtener información de reward sobre las transacciones de puntos
    @Headers("Authentication: BEARER")
    @GET("/api/Points/transactions")
    suspend fun getTransactionsReward():Response<List<RewardTransaction>>
}
