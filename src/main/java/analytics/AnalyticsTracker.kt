/*
 * Forwards a category and event type to Firebase Analytics through AppLogger, logging any
 * exception at debug level instead of throwing it to the caller.
 */
package analytics

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class AnalyticsTracker @Inject constructor() {
    fun trackEvent(category: String, eventType: String){
        try {
            // The analytics instance is fetched from the app singleton on every call, so nothing
            // is held between events.
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.getInstance())
            AppLogger.logAnalyticsEvent(mFirebaseAnalytics, category, eventType, null)
        } catch (e: Exception) {
            AppLogger.logDebug(FIREBASE_ANALYTICS_ERROR_TAG, e.message ?: "Empty error message")
        }
    }

    companion object {
        private const val FIREBASE_ANALYTICS_ERROR_TAG = "FIREBASE_ANALYTICS_ERROR_TAG"
    }
}
