package com.fenmelor.pic.clients;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Google Play services is no part of the Robolectric device: its fused location provider is given here
 * by the device's LocationManager, so a test sets the position with ShadowLocationManager
 * (simulateLocation / setLastKnownLocation on the GPS provider) and the app reads it through
 * LocationServices as on a phone. Use with {@code @Config(shadows = ShadowFusedLocation.class)}.
 */
@Implements(LocationServices.class)
public class ShadowFusedLocation {

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentLocation":
                        case "getLastLocation":
                            Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            return Tasks.forResult(gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "fused location from LocationManager";
                        default: return Tasks.forResult(null);
                    }
                });
    }
}
