package com.fenmelor.pic.home

import app.backup.FeatureFlags
import app.result.AppPreferences
import com.fenmelor.pic.model.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeNewFragment.storeFirebaseToken(
    wasFirebaseTokenSentToNotiservice: Boolean,
    savedToken: String,
    result: String
) {
    // The repository call and the preference write run on the IO dispatcher.
    withContext(Dispatchers.IO) {

        // Nothing to do if the token was already sent and is unchanged, or the saved token is "0"
        if (wasFirebaseTokenSentToNotiservice && (savedToken == result || savedToken == "0")) return@withContext

        val credencial = credencialesRepository.notiservice(result)

        // When token sync is enabled, the token is saved even if the notiservice call returned
        // false.
        val shouldSaveToken =
            FeatureFlags.isFirebaseTokenSyncEnabled() || (FeatureFlags.isFirebaseTokenRefreshAllowed() && credencial)
        // Save the token if FirebaseTokenSync is enabled, or if the repository call succeeded while FirebaseTokenRefreshAllowed is enabled
        if (shouldSaveToken) AppPreferences.setFirebaseUserToken(MyApp.instance, result)
    }
}
