/*
 * Retrofit call that sends the refresh token, the JWT and the Firebase token as GET query
 * parameters, so all three appear in the request URL.
 */
package com.fenmelor.pic.services

import com.fenmelor.pic.model.adapter.notiservice.NotiserviceItemResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AxPicServiceNotiservice {

    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @GET("api/Login/notiservice")
    suspend fun notiservice(
        @Query("refreshToken") refreshToken: String,
        @Query("jwt") jwt: String,
        @Query("firebaseToken") firebaseToken: String
    ): Response<NotiserviceItemResponse>

}
