/*
 * Handles a 401 response in three steps. It logs an "HTTPError" analytics event with session
 * details and whether the stored token is near expiry. It then asks the credentials repository for
 * a refresh. If the refresh succeeds, it resends the request once with the new bearer token. A 401
 * from the refresh endpoint itself skips the refresh, posts LoginEvent(1) and returns the response
 * as it is, so a failing refresh cannot start another refresh.
 */
package com.fenmelor.pic.network.handler

import android.os.Bundle
import com.fenmelor.pic.data.repositories.CredencialesRepository
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event.LoginEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NotAuthorizedHandlerImpl(
    private val authRepository: CredencialesRepository,
) : AuthErrorHandler {

    override suspend fun handle(
        request: Request,
        token: String,
        chain: Interceptor.Chain,
        response: Response
    ): Response {
        // Runs before the try. Its own failures are caught inside tokenExpired, so it always
        // yields a Boolean.
        val expirado = tokenExpired()
        try {
            // This is a plain substring match on the full URL text, so a query string or prefix
            // does not stop it from matching.
            if (request.url.toString().contains("Login/refreshToken")) {
                AppLogger.instance.logDebug("NotAuthorizedHandlerImpl", "Error 401 al refrescar token JWT")
                FirebaseCrashlytics.getInstance().recordException(Exception("Error 401 al refrescar token JWT"))
                try {
                    EventBus.getDefault().post(LoginEvent(1))
                } catch (ignored: Exception) {
                }
                return response
            }

            val tenant = MyApp.getInstance().sessionManager.getTenant()
            val usuario = MyApp.getInstance().sessionManager.getUsuarioActual()
            val device = MyApp.getDeviceModel()
            val version = MyApp.getInstance().sessionManager.getVersion()

            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.getInstance())
            val params = Bundle()
            params.putString("HTTPError", "401")
            // Only the token's tail is sent, never the full credential
            params.putString("Token", token.takeLast(6))
            params.putString("Tenant", tenant)
            params.putString("Usuario", usuario)
            params.putString("Device", device)
            params.putString("Version", version)
            params.putBoolean("TokenExpired", expirado)
            firebaseAnalytics.logEvent("HTTPError", params)
        } catch (ignored: Exception) {
        }

        // This call sits outside the try, so an exception from the refresh reaches the caller
        // instead of being swallowed.
        val refresh = authRepository.refreshToken()
        AppLogger.instance.logVerbose("NotAuthorizedHandlerImpl", "Token expired success: $refresh")
        if (refresh) {
            val newToken = authRepository.accessToken
            val newRequest =
                request
                    .newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer $newToken").build()
            // The 401 response is closed before the new call, so its connection is released. When
            // the refresh fails, it is returned open and the caller owns it.
            response.close()
            return chain.proceed(newRequest)
        }
        return response
    }

    /**
     * Returns true when the stored expiration is empty, already past, or less than 1440 minutes
     * ahead. Returns false when it is further ahead or when it cannot be parsed.
     */
    private suspend fun tokenExpired(): Boolean {
        val expiracion = authRepository.getTokenExpiration()
        return try {
            AppLogger.instance.logVerbose("NotAuthorizedHandlerImpl", "Expiration date: $expiracion")
            if (expiracion.isEmpty()) {
                return true
            }
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            // Everything from the first dot on is dropped, which removes fractional seconds. The
            // rest is read as UTC, and parse ignores any text after the pattern.
            val fechaDate = formatter.parse(expiracion.split(".")[0])
            val calendar = Calendar.getInstance()
            calendar.time = fechaDate
            val nowCal = Calendar.getInstance()
            val now = nowCal.timeInMillis
            // Whole minutes between now and expiry, truncated. An expiry 90 minutes ahead gives
            // 90, which is below 1440, so it counts as expired. An expiry two days ahead gives
            // 2880, so it does not.
            val restoFecha = Math.abs(now - calendar.timeInMillis) / 1000 / 60
            // Treated as expired when already past or less than a day (1440 minutes) away
            if (calendar.timeInMillis > now) {
                return restoFecha < 1440
            } else {
                return true
            }
        } catch (e: Exception) {
            AppLogger.instance.logDebug("NotAuthorizedHandlerImpl", e.toString())
            // A parse failure reports the token as not expired.
            false
        }
    }

    companion object
}
