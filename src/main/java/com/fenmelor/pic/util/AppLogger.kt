/*
 * Sends log lines to Timber at a chosen level under a caller tag, and records analytics events
 * through FirebaseAnalytics. Each analytics method fetches the FirebaseAnalytics instance for the
 * given context, fills a fresh Bundle and logs one event, so calls share no state.
 * logAnalyticsEvent adds organization id, user code, app version, app type and event type to each
 * event before the caller's own parameters, reading them from MyApp.getInstance() and its session
 * manager at call time.
 */
package com.fenmelor.pic.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.fenmelor.pic.model.MyApp
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

object AppLogger {

    /** The logger itself, for callers that reach it as AppLogger.instance. */
    @JvmStatic
    val instance: AppLogger get() = this

    fun logInfo(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }
    fun logWarning(tag: String, message: String) {
        Timber.tag(tag).w(message)
    }

    fun logDebug(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    fun logError(tag: String, message: String) {
        Timber.tag(tag).e(message)
    }

    /**
     * The exception goes to Timber as its own argument, so its stack trace is logged along with
     * the message.
     */
    fun logErrorWithException(tag: String, message: String, e: java.lang.Exception) {
        Timber.tag(tag).e(e, message)
    }
    fun logThrowable(tag: String, message: String, t: Throwable) {
        Timber.tag(tag).d(message,t)
    }

    fun logVerbose(tag: String, message: String) {
        Timber.tag(tag).v(message)
    }

    @SuppressLint("MissingPermission")
    fun logScreenView(context: Context, screenName: String){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Every hit is logged under the single event name "Event", with the text in the "Hit"
     * parameter, so hits differ only by that parameter.
     */
    @SuppressLint("MissingPermission")
    fun logEvent(context: Context, event: String){
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString("Hit", event)
        mFirebaseAnalytics.logEvent("Event", bundle)
    }

    fun logPhoneProvider(ctx: Context, phoneProvider: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        val bundle = Bundle()
        // The value goes under the same custom-value key that the timing methods below also use.
        bundle.putString("pic_custom_event_value", phoneProvider)
        mFirebaseAnalytics.logEvent("phone_provider", bundle)
    }

    fun logUpdateTime(ctx: Context, time: Long, isSucess: Boolean) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        val bundle = Bundle()
        bundle.putBoolean("Success", isSucess)
        bundle.putLong("Time", time)
        // The time is sent twice: as a Long under "Time" and as text under the shared custom-value
        // key.
        bundle.putString("pic_custom_event_value", time.toString())
        mFirebaseAnalytics.logEvent("UpdateTime", bundle)
    }

    fun logBackgroundUpdateTime(ctx: Context, time: Long) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        val bundle = Bundle()
        bundle.putString("pic_custom_event_value", time.toString())
        mFirebaseAnalytics.logEvent("UpdateInBackgroundTime", bundle)
    }
    fun logOrderDealsCalculationTimes(ctx: Context, pedidos: Long, bonificaciones: Long, promocionales: Long) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        val bundle = Bundle()
        // The three counts are joined into one string, e.g. 120, 45 and 30 become "120 | 45 | 30".
        bundle.putString("pic_custom_event_value", "$pedidos | $bonificaciones | $promocionales")
        mFirebaseAnalytics.logEvent("order_deals_calculation_times", bundle)
    }

    /** The analytics event of a category and type (see logAnalyticsEvent). */
    fun logEvent(firebaseAnalytics: FirebaseAnalytics, category: String, eventType: String, bundle: Bundle?) =
        logAnalyticsEvent(firebaseAnalytics, category, eventType, bundle)

    /**
     * Builds a default Bundle from the current organization, user and app version, then merges in
     * the caller's bundle and logs it under category.
     */
    fun logAnalyticsEvent(firebaseAnalytics : FirebaseAnalytics, category : String, eventType : String, bundle: Bundle?) {
        val orgId = app.data2.SharedPreferencesHelper(MyApp.getInstance()).getOrganizationId()
        val userCode = MyApp.getInstance().sessionManager.getCurrentUserCode()
        val context: Context = MyApp.getInstance()
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(
                context.packageName, 0
        )
        // Stays empty if the version lookup below throws ExceptionInInitializerError, so the event
        // is still sent with an empty app_version.
        var codeVersion = ""
        try {
            // From API 28 (P) the long version code is read; older devices use the int
            // versionCode.
            codeVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version.longVersionCode.toString()
            } else {
                version.versionCode.toString()
            }
        } catch (ex: java.lang.ExceptionInInitializerError){}
        val bundleDefault = Bundle()
        bundleDefault.putString("org_code", orgId)
        bundleDefault.putString("user_code", userCode)
        bundleDefault.putString("app_version", codeVersion)
        bundleDefault.putString("app_type ", "axpic")
        bundleDefault.putString("event_type", eventType)
        // putAll runs last, so a caller key overwrites a default, e.g. a bundle holding
        // "event_type" replaces the eventType argument.
        bundle?.let{
            bundleDefault.putAll(it)
        }
        firebaseAnalytics.logEvent(category, bundleDefault)
    }
}
