package com.fenmelor.pic.services

import app.rewards.model.FilterRequest
import com.fenmelor.pic.model.rewards.response.RewardCampaignGroupResponse
import com.fenmelor.pic.model.rewards.response.RewardPointAwardsResponse
import com.fenmelor.pic.model.rewards.response.RewardProgressResponse
import com.fenmelor.pic.model.supervisor.DistributorsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Leading slashes resolve these paths from the host root, ignoring any base-URL path. Points and
 * Progress are POSTs with FilterRequest as the body and share the RewardProgressResponse type.
 * Non-2xx replies return with a null body().
 */
interface AxPicServiceRewards {


    // Obtener los premios por puntos de reward
    @Headers("Authentication: BEARER")
    @GET("/api/Dashboard/PointsAwards")
    suspend fun getCampaignPoints(): Response<RewardPointAwardsResponse>

    // Obtener los grupos de campañas de reward
    @Headers("Authentication: BEARER")
    @GET("/api/Dashboard/CampaignGroups")
    suspend fun getCampaignGroups(): Response<RewardCampaignGroupResponse>

    // Obtener los distribuidores de reward
    @Headers("Authentication: BEARER")
    @GET("/api/Dashboard/Distributors")
    suspend fun getDistributors(): Response<DistributorsResponse>

    // Obtener información sobre los puntos de reward
    @Headers("Authentication: BEARER")
    @POST("/api/Dashboard/Points")
    suspend fun getPoints(@Body filterRequest: FilterRequest): Response<RewardProgressResponse>

    // Obtener información de progreso de reward
    @Headers("Authentication: BEARER")
    @POST("/api/Dashboard/Progress")
    suspend fun getProgress(@Body filterRequest: FilterRequest): Response<RewardProgressResponse>


}
