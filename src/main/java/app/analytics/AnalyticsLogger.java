package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.measurement.internal.q7_2;

import java.util.Map;

/**
 * Each method passes its arguments unchanged to appMeasurement and returns its result as is.
 */
public class AnalyticsLogger {

    public final m2_2 appMeasurement;

    public AnalyticsLogger(m2_2 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public void logEvent(String origin, String name, Bundle params) {
        appMeasurement.x(origin, name, params);
    }

    public java.util.List<android.os.Bundle> getConditionalUserProperties(String originApp, String propertyNamePrefix) {
        return appMeasurement.h(originApp, propertyNamePrefix);
    }

    public int getMaxUserProperties(String originApp) {
        return appMeasurement.a(originApp);
    }

    public Map<String, Object> getUserProperties(String originApp, String propertyNamePrefix, boolean getProperties) {
        return appMeasurement.i(originApp, propertyNamePrefix, getProperties);
    }

    public void clearConditionalUserProperty(String originApp, String name, Bundle params) {
        appMeasurement.I(originApp, name, params);
    }

    public void registerOnMeasurementEventListener(EventListener listener) {
        appMeasurement.t(listener);
    }

    public void setDefaultEventParameters(Bundle params) {
        appMeasurement.n(params);
    }

    /**
     * The final argument is always true; callers cannot change it.
     */
    public void setUserProperty(String originApp, String name, Object value) {
        appMeasurement.A(originApp, name, value, true);
    }


    /**
     * Declares no methods of its own; only the inherited ones apply.
     */
    public interface EventListener extends q7_2 {

    }

    public final void setMeasurementEnabled(boolean enabled) {
        appMeasurement.B(enabled);
    }
}
