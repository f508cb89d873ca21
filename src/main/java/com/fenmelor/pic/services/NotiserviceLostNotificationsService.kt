/*
 * Retrofit interface with one authenticated GET that sends an integer as the pk__gt query
 * parameter and returns a LostNotificationsResponse.
 */
package com.fenmelor.pic.services

import notifications.model.LostNotificationsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface NotiserviceLostNotificationsService{
    @Headers("Authentication: BEARER")
    @GET("api/notifications/")
    suspend fun getLostNotifications(
        @Query("pk__gt") pk__gt: Int,
    ): Response<LostNotificationsResponse>
}
