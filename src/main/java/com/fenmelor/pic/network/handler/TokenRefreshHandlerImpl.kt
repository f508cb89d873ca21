/*
 * Reacts to a failed token refresh in three steps. It logs an "HTTPError" analytics event carrying
 * the real response code and session details. It records a Crashlytics exception. Finally it posts
 * LoginEvent(1) on the default EventBus. Only the analytics step is wrapped, so failures there are
 * ignored. The Crashlytics and EventBus calls always run after it, and the EventBus post is not
 * guarded here, so an exception from it reaches the caller.
 */
package com.fenmelor.pic.network.handler

import android.os.Bundle
import com.fenmelor.pic.model.MyApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event.LoginEvent
import org.greenrobot.eventbus.EventBus
import okhttp3.Request
import okhttp3.Response

class TokenRefreshHandlerImpl : TokenRefreshHandler {

    override suspend fun onRefreshFailed(request: Request, token: String, response: Response) {
        try {
            val tenant = MyApp.getInstance().sessionManager.getTenant()
            val usuario = MyApp.getInstance().sessionManager.getUsuarioActual()
            val device = MyApp.getDeviceModel()
            val version = MyApp.getInstance().sessionManager.getVersion()

            val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.getInstance())
            val params = Bundle()
            // Uses the actual status code, not a fixed "401", because a refresh can fail with
            // other codes.
            params.putString("HTTPError", response.code.toString())
            // Only the token's tail is sent, never the full credential
            params.putString("Token", token.takeLast(6))
            params.putString("Tenant", tenant)
            params.putString("Usuario", usuario)
            params.putString("Device", device)
            params.putString("Version", version)
            // Always false, because expiry is not checked on this path.
            params.putBoolean("TokenExpired", false)
            firebaseAnalytics.logEvent("HTTPError", params)
        } catch (ignored: Exception) {
        }
        FirebaseCrashlytics.getInstance().recordException(Exception("Error ${response.code} al refrescar token JWT"))
        EventBus.getDefault().post(LoginEvent(1))
    }

    companion object
}
