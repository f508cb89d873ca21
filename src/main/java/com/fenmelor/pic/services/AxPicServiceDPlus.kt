package com.fenmelor.pic.services

import tradespend.ExpressionPage
import tradespend.PincPage
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido
import com.fenmelor.pic.model.adapter.marketplace.MarketplaceMonthlyResponse
import com.fenmelor.pic.model.calretix.CalreTixAdapter
import com.fenmelor.pic.model.calretix.CalreTixByPDVAdapter
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductCoberturaClientAdapterSend
import com.fenmelor.pic.model.cmqaxum2.adapter.GroupProductVolumenAdapterSend
import com.fenmelor.pic.model.cmqaxum2.adapter.focos.GroupProductFocosClientAdapterSend
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient
import com.fenmelor.pic.model.orders.perception.Perception
import zenterex.CoreDataPayload
import com.fenmelor.pic.model.notVendorResponse.ArticlesResponse as ArticleDto
import payments.PaymentMethodsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AxPicServiceDPlus {

    // Obtener artículos bloqueados por PDV
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/GetBlockedArticlesByClients")
    suspend fun getArticlesBlockedByPDV(): Response<List<CalreTixByPDVAdapter>>

    // Obtener permisos de artículos
    @Headers("Authentication: BEARER")
    @GET("api/MobileArticles/ArticlesPermissions")
    suspend fun getArticlesBlocked(): Response<CalreTixAdapter>

    // Obtener información de los clientes de un no vendedor
    @Headers("Authentication: BEARER")
    @GET("api/MobileClients/MultipleTenantsClients/zip")
    suspend fun getClientsOfNotVendorUser(): Response<ResponseBody>

    // Obtener zip de cobertura y volumen de marcas por cliente
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/CoverageBrandsVolumeClientV2/zip")
    @Streaming
    suspend fun getBrandsCoverageVolumeClientsZip(): Response<ResponseBody>

    // Obtener todos los artículos para un no vendedor
    @Headers("Authentication: BEARER")
    @GET("api/MobileArticles/AllArticles")
    suspend fun getArticlesForNotVendorUser(): Response<List<ArticleDto>>

    // Obtener zip de marcas
    @Headers("Authentication: BEARER")
    @GET("api/MobileBrands/Brands/zip")
    @Streaming
    suspend fun getBrandsZip(): Response<ResponseBody>

    // Obtener zip de unidades de negocio
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/BusinessUnits/zip")
    @Streaming
    suspend fun getBusinessUnitsZip(): Response<ResponseBody>

    // Obtener información para la zip de comercial structure
    @Headers("Authentication: BEARER")
    @GET("api/MobileEmployees/ComercialStructure/zip")
    @Streaming
    suspend fun getCommercialStructureZip(): Response<ResponseBody>

    //obtenemos la informacion del multi tenant
    @Headers("Authentication: BEARER")
    @GET("api/MobileClients/MultipleTenantsScheduledClients/zip")
    suspend fun getMultipleTenantsScheduledClients(): Response<ResponseBody>

    // Obtener información de grupos de productos
    @Headers("Authentication: BEARER")
    @GET("api/MobileArticles/ProductsGroups/zip")
    @Streaming
    suspend fun getGroupProductsZip(): Response<ResponseBody>

    //obtengo los objetivos de cobertura
    @Headers("Authentication: BEARER")
    @GET("api/MobileGoals/CoverageProgressV2/zip")
    @Streaming
    suspend fun getGroupProductsCobertura2Zip(): Response<ResponseBody>

    /**
     * Streams the focus goals zip, and the caller owns the returned body and must close it.
     */
    @Headers("Authentication: BEARER")
    @GET("api/MobileGoals/FocusGroupProductV2/zip")
    @Streaming
    suspend fun getFocos2Zip(): Response<ResponseBody>

    // Obtener artículos de grupos de productos
    @Headers("Authentication: BEARER")
    @GET("api/MobileArticles/GroupProductsArticles")
    suspend fun getGroupProductsArticles(): Response<List<GroupProductArticulo>>

    // Obtener el progreso de volumen
    @Headers("Authentication: BEARER")
    @GET("api/MobileGoals/VolumeProgress")
    suspend fun getGroupProductsVolumen(): Response<List<GroupProductVolumen>>

    // Obtener las fuentes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSources/Sources")
    suspend fun getGroupProductsSourceEntity(): Response<List<GroupProductSourceEntity>>

    // Obtener fuentes por grupo de productos del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/GroupProductSource")
    suspend fun getGroupProductsSource(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<List<GroupProductSource>>

    // Obtener volumen vendido por artículo y cliente del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/VolumeSoldForArticleAndClient")
    suspend fun getVolumeGroupByArticle(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<List<VolumeSoldForArticleAndClient>>

    // Obtener volumen por unidad de negocio y cliente del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/BusinessUnitClient")
    suspend fun getVolumeGroupByBusinessUnitClient(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<List<BusinessUnitClient>>

    // Obtener volumen por unidad de negocio, fuente y cliente del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/BusinessUnitSourceClient")
    suspend fun getVolumeGroupByBusinessUnitSourceClient(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<List<BusinessUnitSourceClient>>

    // Obtener zip de volumen por grupo de productos y cliente del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/GroupProductClient/zip")
    @Streaming
    suspend fun getVolumeGroupByGroupProductClientZip(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<ResponseBody>

    // Obtener zip de cobertura por grupo de productos del mes
    @Headers("Authentication: BEARER")
    @GET("api/MobileSales/CoverageGroupProduct/zip")
    @Streaming
    suspend fun getGroupProductsIPClientesZip(@Query("anio") anio: Int, @Query("mes") mes: Int): Response<ResponseBody>

    // Obtener información de PDV de la organización
    @Headers("Authentication: BEARER")
    @GET("api/MobileZenteRex/ZenteRex")
    suspend fun getInfoOrganization(): Response<CoreDataPayload>

    // Obtener códigos especiales de medios de pago
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @GET("api/MobileArticles/AllSpecialCodes")
    suspend fun getPaymentMethodCodes(): Response<PaymentMethodsResponse>

    // Obtener zip de productividad mensual
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @POST("api/MobileProductivity?days")
    @Streaming
    suspend fun getProductivityMonthlyZip(@Query("employeePosition") accountType: String, @Query("year") year: Int, @Query("month") month: Int, @Query("entity") reportQuery: String, @Query("format") resultType: String, @Body filter: String): Response<ResponseBody>


    // Obtener zip de productividad mensual por clientes
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @POST("api/MobileProductivity?days")
    @Streaming
    suspend fun getProductivityMonthlyClientListZip(@Query("employeePosition") accountType: String, @Query("year") year: Int, @Query("month") month: Int, @Query("entity") reportQuery: String, @Query("format") resultType: String, @Body filter: String): Response<ResponseBody>


    // Obtener ids de clientes de la ruta
    @GET("api/MobileClients/ClientsRoute")
    suspend fun getClientsRoute(): Response<List<Long>>

    /**
     * Streamed like the other zip downloads, so the body must be read and closed off the main
     * thread.
     */
    @Headers("Authentication: BEARER")
    @GET("api/MobileBees/MonthlyDigitization/zip")
    @Streaming
    suspend fun beesMonthlyZip(): Response<ResponseBody>

    /**
     * clientCode is URL-encoded into the query. A non-2xx reply leaves body() null, so check
     * isSuccessful before using the list.
     */
    @Headers("Authentication: BEARER")
    @GET("api/MobileOrders/GetOrdersByClient")
    suspend fun beesPedidos(@Query("clientCode") clientCode: String): Response<List<BeesPedido>>

    // Obtener iniciativas paginadas
    @Headers("Authentication: BEARER")
    @GET("/api/MobileTradeSpend/PaginatedIniciativas")
    suspend fun getPinc(@Query("fromId") fromId: Long, @Query("pageSize") pageSize: Int): Response<PincPage>

    // Obtener deals paginados
    @Headers("Authentication: BEARER")
    @GET("/api/MobileTradeSpend/PaginatedDeals")
    suspend fun getExpression(@Query("useHardcoded") isFullDownload: Boolean,
                              @Query("version") idExpression: String,
                              @Query("fromId") lastId: Long,
                              @Query("pageSize") pagLimit: Int): Response<ExpressionPage>

    // Enviar planificación de focos
    @Headers("Authentication: BEARER")
    @POST("api/MobileGoals/SaveFocusPlanningV2")
    suspend fun sendScheduleFocos2(@Body focos2: List<GroupProductFocosClientAdapterSend>): Response<String>

    // Enviar planificación de cobertura
    @Headers("Authentication: BEARER")
    @POST("api/MobileGoals/SaveCoveragePlanningV3")
    suspend fun sendSchedule2(@Body cobertura2: List<GroupProductCoberturaClientAdapterSend>): Response<String>

    // Enviar planificación de volumen
    @Headers("Authentication: BEARER")
    @POST("api/MobileGoals/SaveVolumePlanningV2")
    suspend fun sendVolumen(@Body volume: List<GroupProductVolumenAdapterSend>): Response<String>

    // Notificar al back que se recibio el planning de volumen
    @Headers("Authentication: BEARER", "Content-Type: application/json")
    @POST("api/MobileGoals/NotifyVolumePlanningUpdated")
    suspend fun setPlanningReceived(): Response<Boolean>

    // Obtener información sobre las percepciones de iva
    @Headers("Authentication: BEARER")
    @GET("/api/MobileIvaPerception/GetPerceptionData")
    suspend fun getPerceptions(): Response<Perception>

    // Obtener Monthly
    @Headers("Authentication: BEARER")
    @GET("api/MobileMarketplace/MonthlyIndicators")
    suspend fun marketplaceMonthly(): Response<MarketplaceMonthlyResponse>
}
