/*
 * Declares the Retrofit account endpoints for logout, login under a chosen role, switching role,
 * listing a user's roles and checking whether forgot-password is enabled. Every call is suspend
 * and returns a raw Response, so callers must check the HTTP status themselves.
 */
package com.fenmelor.pic.services

import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.model.adapter.login.LoginUserItemResponse
import com.fenmelor.pic.model.adapter.login.LogoutResponse
import com.fenmelor.pic.model.forgotpassword.ForgotPasswordEnabledResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AxumAccountsServiceLogin {

    /**
     * The body is sent as a JSON string together with a fixed Authentication header value.
     */
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @POST("Logout")
    suspend fun logout(
        @Body empty: String
    ): Response<LogoutResponse>

    /**
     * Email and password go as form fields, while role, userCode and distributorCode go in the
     * query string. Retrofit leaves out any of these that are null, so a plain login can omit the
     * role values.
     */
    @Headers("Authentication: BASIC")
    @FormUrlEncoded
    @POST("MobileLogin")
    suspend fun loginWithSelectedRole(
        @Field("email") userName: String? = null,
        @Field("password") password: String? = null,
        @Query("role") role: String? = null,
        @Query("userCode") userCode: String? = null,
        @Query("distributorCode") distributorCode: String? = null
    ): Response<LoginUserItemResponse>

    /**
     * All five query values are required, so the JWT and the refresh token travel in the URL.
     */
    @Headers("Authentication: BEARER")
    @GET("ChangeRole")
    suspend fun getCredentialsForNewRole(
        @Query("jwt") jwt: String,
        @Query("refreshToken") refreshToken: String,
        @Query("role") role: String,
        @Query("userCode") userCode: String,
        @Query("distributorCode") distributorCode: String,
    ): Response<LoginUserItemResponse>

    @Headers("Authentication: BASIC")
    @FormUrlEncoded
    @POST("GetEmployeeRoles")
    suspend fun getEmployeeRoles(
        @Field("email") userName: String,
        @Field("password")password: String

    ): Response<List<EmployeeRole>>

    /**
     * This is the only endpoint here without an Authentication header.
     */
    @GET("api/LoginV2/ForgotPassword")
    suspend fun getForgotPasswordEnabled(
        @Query("organizationCode") organizationCode: String,
    ): Response<ForgotPasswordEnabledResponse>
}
