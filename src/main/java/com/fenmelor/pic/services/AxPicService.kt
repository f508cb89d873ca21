/*
 * Retrofit interface for the app's calls to the distributor server. Some methods take a full or
 * relative address through @Url, and the rest hit fixed paths, mostly controllerjme.aspx commands
 * picked by the cmd query value. Non-suspend methods return Call objects that the caller must
 * execute or enqueue. Suspend methods run the request when awaited and return a Response whose
 * body is null on a non-2xx status. Most requests carry a fixed Authentication header value.
 */
package com.fenmelor.pic.services

import app.ui.adapter.AppsAndDistrisDto
import app.ui.adapter.ZonasMapDTO
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.model.adapter.cobranzas.CobranzasSendRecibosItemResponse
import com.fenmelor.pic.model.adapter.login.LogoutResponse
import com.fenmelor.pic.model.cobranzas.Banco
import com.fenmelor.pic.model.cobranzas.CuentaCorriente
import com.fenmelor.pic.model.cobranzas.Factura
import com.fenmelor.pic.model.cobranzas.Recibo
import com.fenmelor.pic.model.cobranzas.Valor
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AxPicService {
    @GET
    @Headers("Authentication: BEARER")
    fun get(@Url url: String): Call<String>

    @GET
    @Headers("Accept: text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;")
    suspend fun getAppsAndDistris(@Url url: String): Response<List<AppsAndDistrisDto>>

    /**
     * Sends an Api-Token header instead of the Authentication header used elsewhere.
     */
    @GET
    @Headers("Api-Token: API_TOKEN_PLACEHOLDER", "Content-Type: application/json")
    suspend fun getZonasMap(@Url url: String): Response<List<ZonasMapDTO>>

    @GET
    @Headers("Accept: text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;")
    suspend fun getMockValores(@Url url: String): Response<List<Valor>>

    /**
     * Headers from the caller's map are added on top of the fixed Authentication header for this
     * one request.
     */
    @Headers("Authentication: BEARER")
    @POST
    fun savePost(@Url url: String, @Body data: String, @HeaderMap headers: Map<String, String>): Call<String>


    @GET("controllerjme.aspx?cmd=BajarSettingsDistribuidora")
    @Headers("Authentication: BEARER")
    suspend fun getAllSettings(): Response<List<Setting>>

    @GET("controllerjme.aspx?cmd=B_SupervisorDos&Vend=")
    @Headers("Authentication: BEARER")
    fun getAvanceSemanal(@Query("vend2") vendId: String): Call<String>

    @GET
    @Headers("Authentication: BEARER")
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Returns the body type directly, so a non-2xx reply throws HttpException instead of producing
     * a Response.
     */
    @POST("controllerjme.aspx?cmd=S_RespuestasPIC&Vend=")
    @Headers("Authentication: BEARER")
    suspend fun sendRelevamientos(@Query("vend") vendId: String, @Body data: String): ServiceResponse

    @GET
    @Headers("Authentication: BEARER")
    suspend fun getURL(@Url fileUrl: String): Response<String>

    @POST("controllerjme.aspx?cmd=S_RecibosPIC")
    @Headers("Authentication: BEARER")
    suspend fun sendRecibos(@Body recibos: List<Recibo>): Response<CobranzasSendRecibosItemResponse>

    @GET("controllerjme.aspx?cmd=B_BancosPIC")
    @Headers("Authentication: BEARER")
    suspend fun getBancos(): Response<List<Banco>>

    /**
     * Query names are case-sensitive: this method and getValores send Vend, while getFacturas
     * sends vend.
     */
    @GET("controllerjme.aspx?cmd=B_CuentasCorrientesPIC")
    @Headers("Authentication: BEARER")
    suspend fun getCuentaCorriente(@Query("Vend") vendId: String): Response<List<CuentaCorriente>>

    @GET("controllerjme.aspx?cmd=B_FacturasImpagasPIC")
    @Headers("Authentication: BEARER")
    suspend fun getFacturas(@Query("vend") vendId: String): Response<List<Factura>>

    @GET("controllerjme.aspx?cmd=B_CobranzasValoresPIC")
    @Headers("Authentication: BEARER")
    suspend fun getValores(@Query("Vend") vendId: String): Response<List<Valor>>

    @POST("api/Login/logout")
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    suspend fun logout(@Body authHeader: String): Response<LogoutResponse>
}
