/*
 * Retrofit calls for orders: a zip of orders filtered by lastModifiedDateTime, and a pricing post
 * that returns an OrderPricing.
 */
package com.fenmelor.pic.services

import app.order.model.OrderPricing
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AxPicServicePed360 {

    /**
     * The path starts with a slash, so it resolves from the host root. take defaults to 10, and
     * passing null leaves it out of the URL.
     */
    @Headers("Authentication: BEARER")
    @GET("/api/Orders/GetByLastModifiedDateTime/zip")
    suspend fun getOrders360Zip(@Query("lastModifiedDateTime") lastModifiedDateTime: String, @Query("orderDateSince") orderDateSince: String = "", @Query("take") take: Int? = 10): Response<ResponseBody>

    @Headers("Authentication: BEARER")
    @POST("/api/Pricing/GescomOrderPricing")
    suspend fun getValuedOrder(@Body authHeader: OrderPricing): Response<OrderPricing>

}
