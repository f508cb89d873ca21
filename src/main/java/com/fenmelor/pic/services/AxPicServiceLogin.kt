/*
 * Retrofit calls to the api/Login endpoints. The two login steps and both PIN calls send the BASIC
 * Authentication header value with typed request objects. The token refresh instead sends BEARER,
 * a JSON content type and a plain String body.
 */
package com.fenmelor.pic.services

import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinItemResponse
import com.fenmelor.pic.model.adapter.login.LoginGenerateNewPinRequest
import com.fenmelor.pic.model.adapter.login.LoginOrganizationItemResponse
import com.fenmelor.pic.model.adapter.login.LoginOrganizationRequest
import com.fenmelor.pic.model.adapter.login.LoginUserItemResponse
import com.fenmelor.pic.model.adapter.login.LoginUserRequest
import com.fenmelor.pic.model.adapter.login.LoginValidatePinItemResponse
import com.fenmelor.pic.model.adapter.login.LoginValidatePinRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AxPicServiceLogin {

    @Headers("Authentication: BASIC")
    @POST("api/Login/organization")
    suspend fun loginStep1(@Body authHeader: LoginOrganizationRequest): Response<LoginOrganizationItemResponse>

    @Headers("Authentication: BASIC")
    @POST("api/Login/user")
    suspend fun loginStep2(@Body authHeader: LoginUserRequest): Response<LoginUserItemResponse>

    /**
     * Returns LoginUserItemResponse, the same type as loginStep2, so a refreshed session's result
     * can be read the same way as a first login's.
     */
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @POST("api/Login/refreshToken")
    suspend fun loginRefreshToken(@Body authHeader: String): Response<LoginUserItemResponse>

    /**
     * Like ValidatePin, this uses BASIC rather than BEARER, so it is sent with the same header as
     * the login steps.
     */
    @Headers("Authentication: BASIC")
    @POST("api/Login/GenerateNewPin")
    suspend fun loginGenerateNewPin(@Body authHeader: LoginGenerateNewPinRequest): Response<LoginGenerateNewPinItemResponse>

    @Headers("Authentication: BASIC")
    @POST("api/Login/ValidatePin")
    suspend fun loginValidatePin(@Body authHeader: LoginValidatePinRequest): Response<LoginValidatePinItemResponse>

}
