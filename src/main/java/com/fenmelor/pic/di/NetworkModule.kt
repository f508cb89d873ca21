/*
 * Builds the HTTP stack behind every service interface: a lenient Gson, a Retrofit builder whose
 * base URL is read from settings when it is created, and an OkHttp builder with 60-second
 * timeouts, a server-following rewrite, UrlRewriteInterceptor and BASIC logging.
 * provideRetrofitService puts the singleton auth router at the front of that client's interceptors
 * and wraps both builders in a RetrofitServiceFactory. Each singleton service is created from such
 * a factory, except the two sign-in services, whose client is built directly here. Because the
 * builders are unscoped, each provider receives fresh ones, so the in-place changes made to them
 * stay with one service.
 */
package com.fenmelor.pic.di

import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.cobranzas.ReciboValor
import com.fenmelor.pic.network.AuthRouterInterceptor
import com.fenmelor.pic.network.AuthType
import com.fenmelor.pic.network.BasicAuthInterceptor
import com.fenmelor.pic.network.BearerAuthInterceptor
import com.fenmelor.pic.network.UrlRewriteInterceptor
import com.fenmelor.pic.network.converter.ReciboValorGsonConverter
import com.fenmelor.pic.network.handler.AuthErrorHandler
import com.fenmelor.pic.network.handler.ErrorHandler
import com.fenmelor.pic.network.handler.NotAuthorizedHandlerImpl
import com.fenmelor.pic.network.handler.RetryHandlerImpl
import com.fenmelor.pic.network.handler.TokenRefreshHandler
import com.fenmelor.pic.network.handler.TokenRefreshHandlerImpl
import com.fenmelor.pic.services.AxPicService
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.services.AxPicServiceLogin
import com.fenmelor.pic.services.AxPicServiceNotiservice
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.services.AxPicServiceRewards
import com.fenmelor.pic.services.AxPicServiceRewardsTransaction
import com.fenmelor.pic.services.AxumAccountsServiceLogin
import com.fenmelor.pic.services.AxumCorporateService
import com.fenmelor.pic.services.GescomDashboardingService
import com.fenmelor.pic.services.NotiserviceLostNotificationsService
import com.fenmelor.pic.services.RetrofitServiceFactory
import app.result.AppPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network graph: one OkHttp/Retrofit stack for every service of the company server. The base URL
 * is the server the organisation sign-in stored in the app's settings (AppPreferences.getOrdersServerUrl,
 * the value UrlRewriteInterceptor also reads), read again on every request, so services built before the sign-in follow it. Only one
 * method per type carries @Provides; the other same-typed methods are the variants the
 * hand-written factories in this package call directly.
 */
@Module
object NetworkModule {

    /**
     * Applied to connect, read and write alike. Each limit applies to its own phase of a call, not
     * to the call as a whole.
     */
    private const val TIMEOUT_SECONDS = 60L

    /** The server URL the settings hold now, with the trailing slash Retrofit needs. */
    @JvmStatic
    fun serverUrl(): String {
        val app = MyApp.getInstance()
        val url = AppPreferences.getOrdersServerUrl(app)
        // Adds a slash only when one is missing, because Retrofit.baseUrl rejects a base whose
        // path does not end in '/'. A stored 'base' becomes 'base/', and 'base/' is kept as is.
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Moves a request built against an older base URL onto the current one. */
    private class CurrentServerInterceptor(private val builtWith: String) : Interceptor {
        /**
         * builtWith is the server URL read when the OkHttp builder was made, which is normally the
         * prefix Retrofit put on every request URL. Comparing against it tells whether the
         * settings have changed since then.
         */
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            // runCatching means that a failure to read the settings sends the request unchanged
            // instead of failing the call.
            val current = runCatching { serverUrl() }.getOrNull()
            val url = request.url.toString()
            // Three cases pass through untouched: the settings cannot be read, the server has not
            // changed, or the URL does not start with the old prefix, such as a full URL passed
            // through @Url.
            if (current == null || current == builtWith || !url.startsWith(builtWith)) return chain.proceed(request)
            // Swaps only the prefix and keeps the rest of the URL. With builtWith 'old/' and
            // current 'new/', 'old/orders/7?x=1' becomes 'new/orders/7?x=1'. Both values end in
            // '/', so the join needs no extra slash.
            return chain.proceed(request.newBuilder().url(current + url.substring(builtWith.length)).build())
        }
    }

    /** Plain-text bodies (Call<String>, String @Body) pass as they are; everything else goes to Gson. */
    private object StringConverterFactory : Converter.Factory() {
        /**
         * Every String request body is sent as the raw text with this content type.
         */
        private val TEXT = "text/plain; charset=UTF-8".toMediaType()
        /**
         * Retrofit asks factories in the order they were added and uses the first non-null
         * converter. Returning null for non-String types hands them on to Gson, and use closes the
         * body once it has been read.
         */
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
            if (type == String::class.java) Converter<String, RequestBody> { it.toRequestBody(TEXT) } else null
    }

    /**
     * Singleton only when injected. retrofitBuilder calls this function directly, so each Retrofit
     * builder gets its own Gson with these settings. setLenient lets Gson accept JSON that strict
     * parsing rejects, and ReciboValor is handled by ReciboValorGsonConverter.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(ReciboValor::class.java, ReciboValorGsonConverter())
        .setLenient()
        .create()

    /**
     * Reads the server URL once, when the builder is made. Later changes reach requests only
     * through CurrentServerInterceptor.
     */
    private fun retrofitBuilder(): Retrofit.Builder {
        val base = serverUrl()
        // StringConverterFactory is added before Gson because GsonConverterFactory accepts every
        // type. In the other order, a Call<String> would be parsed as JSON.
        return Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(StringConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
    }

    /**
     * Unscoped, so every injection gets a new, mutable builder. loginService sets a client on the
     * builder it receives, and a shared builder would carry that client into other services.
     */
    @JvmStatic
    @Provides
    fun provideRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()

    @JvmStatic fun provideRetrofitBuilderAlt(): Retrofit.Builder = retrofitBuilder()
    @JvmStatic fun provideAltRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()
    @JvmStatic fun provideBetaRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()
    @JvmStatic fun provideSecondaryRetrofitBuilder(): Retrofit.Builder = retrofitBuilder()

    /**
     * One logging interceptor serves every client. BASIC logs only the request and response lines
     * with sizes and timing, not headers or bodies.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    /** The shared client setup: server-follow, endpoint suffix, timeouts, logging last. */
    private fun okHttpBuilder(logging: HttpLoggingInterceptor): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(CurrentServerInterceptor(serverUrl()))
            .addInterceptor(UrlRewriteInterceptor())
            .addInterceptor(logging)

    /**
     * Being unscoped matters here. provideRetrofitService inserts the auth router into this
     * builder's list, and a shared builder would collect one more router for each service.
     */
    @JvmStatic
    @Provides
    fun provideOkHttpClientBuilder(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)

    /**
     * Variants of the method above that are not in the graph. Each call gives an independent
     * builder whose CurrentServerInterceptor captures the server URL at that moment.
     */
    @JvmStatic fun provideOkHttpBuilder(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)
    @JvmStatic fun provideOkHttpBuilderK(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)
    @JvmStatic fun provideOkHttpBuilderN(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)
    @JvmStatic fun provideOkHttpBuilderO(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)
    @JvmStatic fun provideLoggingOkHttpBuilder(logging: HttpLoggingInterceptor): OkHttpClient.Builder = okHttpBuilder(logging)

    /**
     * Unscoped, so each injection site gets its own instance.
     */
    @JvmStatic
    @Provides
    fun provideBasicAuthInterceptor(): BasicAuthInterceptor = BasicAuthInterceptor()

    @JvmStatic
    @Provides
    fun provideTokenRefreshHandler(): TokenRefreshHandler = TokenRefreshHandlerImpl()

    @JvmStatic
    @Provides
    fun provideErrorHandler(): ErrorHandler = RetryHandlerImpl()

    @JvmStatic
    @Provides
    fun provideAuthErrorHandler(credentials: CredencialesRepository): AuthErrorHandler = NotAuthorizedHandlerImpl(credentials)

    /**
     * Combines the credentials with three handlers, and BearerAuthInterceptor decides which
     * handler runs for which response. This binding is unscoped, but the singleton router keeps
     * whichever instance it received first.
     */
    @JvmStatic
    @Provides
    fun provideBearerAuthInterceptor(
        credentials: CredencialesRepository,
        notAuthorized: AuthErrorHandler,
        refreshFailed: TokenRefreshHandler,
        retry: ErrorHandler,
    ): BearerAuthInterceptor = BearerAuthInterceptor(credentials, notAuthorized, refreshFailed, retry)

    /** Picks Basic or Bearer per request from its "Authentication" header and the stored credentials. */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAuthNetworkClient(credentials: CredencialesRepository, basic: BasicAuthInterceptor, bearer: BearerAuthInterceptor): AuthRouterInterceptor =
        AuthRouterInterceptor(credentials, { request, repo -> AuthType.resolve(request, repo) }, basic, bearer)

    @JvmStatic
    fun provideBearerNetworkClient(credentials: CredencialesRepository, basic: BasicAuthInterceptor, bearer: BearerAuthInterceptor): AuthRouterInterceptor =
        provideAuthNetworkClient(credentials, basic, bearer)

    /** The auth router goes first so the Authorization header is set before the request leaves. */
    @JvmStatic
    @Provides
    fun provideRetrofitService(retrofit: Retrofit.Builder, okHttp: OkHttpClient.Builder, auth: AuthRouterInterceptor): RetrofitServiceFactory {
        // Edits the injected builder itself. Since each injection gets a fresh builder, the router
        // is added once per factory. Index 0 also places it ahead of CurrentServerInterceptor, so
        // the router sees the URL before any server rewrite.
        okHttp.interceptors().add(0, auth)
        return RetrofitServiceFactory(retrofit, okHttp)
    }

    /**
     * These variants behave like provideRetrofitService for direct callers. Each call inserts the
     * router into the builder it is given, so passing the same builder twice adds the router
     * twice.
     */
    @JvmStatic fun provideRetrofitServiceFactory(r: Retrofit.Builder, o: OkHttpClient.Builder, a: AuthRouterInterceptor) = provideRetrofitService(r, o, a)
    @JvmStatic fun provideRetrofitServiceAlt(r: Retrofit.Builder, o: OkHttpClient.Builder, a: AuthRouterInterceptor) = provideRetrofitService(r, o, a)
    @JvmStatic fun provideApiService(r: Retrofit.Builder, o: OkHttpClient.Builder, a: AuthRouterInterceptor) = provideRetrofitService(r, o, a)
    @JvmStatic fun provideSecondaryApiService(r: Retrofit.Builder, o: OkHttpClient.Builder, a: AuthRouterInterceptor) = provideRetrofitService(r, o, a)
    @JvmStatic fun provideAxPicApiServiceFactory(r: Retrofit.Builder, o: OkHttpClient.Builder, a: AuthRouterInterceptor) = provideRetrofitService(r, o, a)

    /**
     * Created once, from its own factory. The factory binding is unscoped, so each service
     * provider here receives a separate factory with fresh builders.
     */
    @JvmStatic @Provides @Singleton
    fun provideAxPicService(f: RetrofitServiceFactory): AxPicService = f.createService(AxPicService::class.java)

    @JvmStatic @Provides @Singleton
    fun provideAxPicServiceDPlus(f: RetrofitServiceFactory): AxPicServiceDPlus = f.createService(AxPicServiceDPlus::class.java)

    @JvmStatic @Provides @Singleton
    fun provideAxPicServiceRewards(f: RetrofitServiceFactory): AxPicServiceRewards = f.createService(AxPicServiceRewards::class.java)

    @JvmStatic @Provides @Singleton
    fun provideAxPicServiceRewardsTransaction(f: RetrofitServiceFactory): AxPicServiceRewardsTransaction =
        f.createService(AxPicServiceRewardsTransaction::class.java)

    @JvmStatic @Provides @Singleton
    fun provideAxumCorporateService(f: RetrofitServiceFactory): AxumCorporateService = f.createService(AxumCorporateService::class.java)

    @JvmStatic @Provides @Singleton
    fun provideGescomDashboardingService(f: RetrofitServiceFactory): GescomDashboardingService =
        f.createService(GescomDashboardingService::class.java)

    @JvmStatic @Provides @Singleton
    fun provideNotificationService(f: RetrofitServiceFactory): AxPicServiceNotiservice = f.createService(AxPicServiceNotiservice::class.java)

    @JvmStatic @Provides @Singleton
    fun providePed360Service(f: RetrofitServiceFactory): AxPicServicePed360 = f.createService(AxPicServicePed360::class.java)

    /** Sign-in services: their own client (logging + auth router), no shared builder state. */
    private fun <S> loginService(retrofit: Retrofit.Builder, logging: HttpLoggingInterceptor, auth: AuthRouterInterceptor, type: Class<S>): S {
        // Builds a new client from okHttpBuilder instead of taking an injected
        // OkHttpClient.Builder, with the router inserted at the front as in
        // provideRetrofitService.
        val client = okHttpBuilder(logging).apply { interceptors().add(0, auth) }.build()
        // Sets this client on the injected Retrofit builder and then creates the service. That
        // builder is unscoped, so the client it now holds goes to no other service.
        return retrofit.client(client).build().create(type)
    }

    @JvmStatic @Provides @Singleton
    fun provideAxPicServiceLogin(retrofit: Retrofit.Builder, logging: HttpLoggingInterceptor, auth: AuthRouterInterceptor): AxPicServiceLogin =
        loginService(retrofit, logging, auth, AxPicServiceLogin::class.java)

    @JvmStatic @Provides @Singleton
    fun provideAxumAccountsServiceLogin(retrofit: Retrofit.Builder, logging: HttpLoggingInterceptor, auth: AuthRouterInterceptor): AxumAccountsServiceLogin =
        loginService(retrofit, logging, auth, AxumAccountsServiceLogin::class.java)

    /**
     * Calls provideRetrofitService directly instead of injecting a RetrofitServiceFactory. It
     * therefore gets its own factory, built from the builders passed in, with the router added to
     * that OkHttp builder.
     */
    @JvmStatic @Provides @Singleton
    fun provideLostNotificationsService(retrofit: Retrofit.Builder, okHttp: OkHttpClient.Builder, auth: AuthRouterInterceptor): NotiserviceLostNotificationsService =
        provideRetrofitService(retrofit, okHttp, auth).createService(NotiserviceLostNotificationsService::class.java)
}
