/*
 * Rewrites every request URL around the orders server URL from preferences: for logout the
 * endpoint suffix after that base is removed, and for other calls the suffix is inserted after the
 * base unless the URL already contains it.
 */
package com.fenmelor.pic.network

import app.result.AppPreferences
import com.fenmelor.pic.model.MyApp
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UrlRewriteInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var url = request.url.toString()
        val urlSuffix = MyApp.getInstance().sessionManager.endpointSuffix
        val hasEndpoint = url.contains(urlSuffix!!)
        val serviceURL = AppPreferences.getOrdersServerUrl(MyApp.getInstance()).trimEnd('/')
        val loginServer = serviceURL
        // Логаут отправляется на сервер входа (настройка), остальным запросам добавляется суффикс эндпоинта
        if (url.contains("api/Login/logout")) {

            if(!hasEndpoint) {
                url = url.replace(serviceURL!!, loginServer)
            } else {
                url = url.replace(serviceURL + urlSuffix, loginServer)
            }
        } else {
            if (!hasEndpoint) {
                // Example: base B and suffix S turn B/api/x into BS/api/x; every occurrence of B
                // in the URL is replaced.
                url = url.replace(serviceURL!!, serviceURL + urlSuffix)
            }
        }
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
