package app.analytics;

import android.os.Bundle;

import com.fenmelor.pic.model.MyApp;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Each method passes its arguments unchanged to appMeasurement (the measurement SDK's public
 * facade, AppMeasurementSdk.getInstance(context)) and returns its result as is.
 */
public class AnalyticsLogger {

    public final AppMeasurementSdk appMeasurement;

    public AnalyticsLogger(AppMeasurementSdk appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public void logEvent(String origin, String name, Bundle params) {
        appMeasurement.logEvent(origin, name, params);
    }

    public java.util.List<android.os.Bundle> getConditionalUserProperties(String originApp, String propertyNamePrefix) {
        return appMeasurement.getConditionalUserProperties(originApp, propertyNamePrefix);
    }

    public int getMaxUserProperties(String originApp) {
        return appMeasurement.getMaxUserProperties(originApp);
    }

    public Map<String, Object> getUserProperties(String originApp, String propertyNamePrefix, boolean getProperties) {
        return appMeasurement.getUserProperties(originApp, propertyNamePrefix, getProperties);
    }

    public void clearConditionalUserProperty(String originApp, String name, Bundle params) {
        appMeasurement.clearConditionalUserProperty(originApp, name, params);
    }

    public void registerOnMeasurementEventListener(EventListener listener) {
        appMeasurement.registerOnMeasurementEventListener(listener);
    }

    public void setDefaultEventParameters(Bundle params) {
        // The SDK facade has no such call; FirebaseAnalytics sets them on the same measurement.
        FirebaseAnalytics.getInstance(MyApp.getInstance()).setDefaultEventParameters(params);
    }

    /**
     * The SDK sets it as set by the app (the internal flag is always true).
     */
    public void setUserProperty(String originApp, String name, Object value) {
        appMeasurement.setUserProperty(originApp, name, value);
    }


    /**
     * Declares no methods of its own; only the inherited ones apply.
     */
    public interface EventListener extends AppMeasurementSdk.OnEventListener {

    }

    public final void setMeasurementEnabled(boolean enabled) {
        appMeasurement.setMeasurementEnabled(enabled);
    }
}
