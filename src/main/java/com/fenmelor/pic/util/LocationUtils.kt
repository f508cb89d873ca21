package com.fenmelor.pic.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.listeners2.ColorUtil
import com.fenmelor.pic.model.Cliente
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object LocationUtils {
    private var TAG = LocationUtils::class.java.simpleName

    enum class LocationAccuracy : Serializable {
        HIGH,
        LOW
    }


    interface LocationCallback {
        /**
         * Returns location and accuracy data to an activity
         * @param location is the location result, the activity that implement this like to receive location data
         * should check nullity
         * @param error this is error code that detail what happen on get Location
         * @param accuracy the accuracy level
         */
        fun getForceLocation(
            location: Location?,
            error: LocationError?,
            accuracy: LocationAccuracy = LocationAccuracy.HIGH
        )
    }

    enum class LocationError : Serializable {
        GPS_NOT_AVAILABLE,
        GPS_NOT_FOUND,
        MOCK_LOCATION,
        TIME_OUT,
        OUT_OF_PDV_ZONE,
        NO_COORDINATES_CLIENT,
        NO_HIGH_GPS_ACTIVATE,
        PERMISSION_NOT_GRANTED,

        LOW_ACCURACY
    }

    /**
     * Cancelling the timer stops a TIME_OUT that has not run yet. A null fix falls back to a
     * balanced-power request only while both providers are enabled.
     */
    private fun handleLocation(timer : Timer, callback : LocationCallback,context : Context, location: Location?) {
        timer.cancel()
        if (location != null) {
            callback.getForceLocation(location, null)
        } else {
            //  Check if GPS is enabled
            if (isLocationEnabled(context)) {
                requestLowAccuracyLocation(context = context, callback = callback)
            } else {
                callback.getForceLocation(null, LocationError.GPS_NOT_FOUND)
            }
        }
    }

    /**
     * A fix found here is still delivered, but with LOW_ACCURACY as the error, so a non-null error
     * does not always mean a null location.
     */
    private fun handleLowAccuracyLocation(
        timer: Timer, callback: LocationCallback, location: Location?
    ) {
        timer.cancel()
        if (location != null) {
            callback.getForceLocation(location, LocationUtils.LocationError.LOW_ACCURACY,LocationAccuracy.LOW)
        } else {
            callback.getForceLocation(null, LocationError.GPS_NOT_FOUND)
        }
    }

    private class LastLocationTimeout(
        private val ab: AtomicBoolean,
        private val callback: LocationCallback
    ) :
        TimerTask() {
        override fun run() {
            AppLogger.logVerbose(TAG, "Getting last Location, TIMER fired")
            // Only the first compareAndSet succeeds, so this task sends TIME_OUT at most once.
            if (ab.compareAndSet(false, true)) {
                callback.getForceLocation(null, LocationError.TIME_OUT)
            }
        }
    }

    private class LowAccuracyLocationTimeout(
        private val ab: AtomicBoolean,
        private val callback: LocationCallback
    ) :
        TimerTask() {
        override fun run() {
            AppLogger.logVerbose(TAG, "Getting last Location, TIMER fired")
            if (ab.compareAndSet(false, true)) {
                callback.getForceLocation(null, LocationError.TIME_OUT)
            }
        }
    }

    /**
     * Returns the distance from the user location to the PDV minus 150,
     * or -1 if the PDV has no valid coordinates
     */
    fun getDistanceToPdv(
        pdv : Cliente,
        userLocation : Location
    ): Int {
        // -1 means there are no usable coordinates. gps is read as "latitude;longitude".
        if (pdv.gps == null || pdv.gps!!.isEmpty()) {
           return -1
        }
        // Verify coordinates
        if (pdv.gps!!.indexOf(";") > 0) {
            var coordinates : Pair<Double,Double>
            try{
                coordinates = Pair(pdv.gps!!.split(";")[0].toDouble(),pdv.gps!!.split(";")[1].toDouble())
            }catch (e : Exception){
                return -1
            }
            val cliLoc = Location("")
            cliLoc.latitude = coordinates.first
            cliLoc.longitude = coordinates.second
            val distance = cliLoc.distanceTo(userLocation)
            // Returns the distance beyond the 150 m zone. For example, 400.7 m becomes 400 - 150 =
            // 250, and a point inside the zone gives a negative number.
            return distance.toInt() -150
        } else {
            return -1
        }
    }

    /**
     * Request the Last Location (GPS, only high accuracy) from provider google fused
     * should be called from an activity that implement [LocationCallback] and implement getForcelocation
     */
    fun requestLastLocation(
        context: Context,
        callback: LocationCallback,
    ) {
        // Without fine location permission, the callback gets PERMISSION_NOT_GRANTED and no
        // request is made.
        if (ColorUtil.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION!!) != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted
            callback.getForceLocation(null, LocationError.PERMISSION_NOT_GRANTED)
            return
        }

        //  Initialize the atomic boolean to make sure that only once the listener is notified if there are two concurrent check
        val ab = AtomicBoolean(false)
        ab.set(false)

        // Get the provider
        var priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        AppLogger.logVerbose(TAG, "Getting last Location")
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val timer = Timer()
        // Times out after 33 seconds (30 s + 3 s) if no success result has cancelled the timer
        // first.
        timer.schedule(LastLocationTimeout(ab, callback), 30 * 1000 + 3000L)
        // Only a success listener is attached, so a failed task reaches the callback only through
        // the timeout.
        fusedLocationClient.getCurrentLocation(priority, CancellationTokenSource().token)
            .addOnSuccessListener { location ->
                if (!ab.compareAndSet(false, true)) return@addOnSuccessListener
                this.handleLocation(
                    timer,
                    callback,
                    context,
                    location
                )
            }
    }

    /**
     * Request low accuracy location using google fused provider
     */
    @SuppressLint("MissingPermission")
    fun requestLowAccuracyLocation(
        context: Context,
        callback: LocationCallback,
    ) {
        //  Initialize the atomic boolean to make sure that only once the listener is notified if there are two concurrent check
        val ab = AtomicBoolean(false)
        ab.set(false)

        // Get the provider
        var priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        AppLogger.logVerbose(TAG, "Getting last Location LOW ACCURACY")
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val timer = Timer()
        // Uses the same 33 second timeout as the high-accuracy request.
        timer.schedule(LowAccuracyLocationTimeout(ab, callback), 30 * 1000 + 3000L)

        fusedLocationClient.getCurrentLocation(priority, CancellationTokenSource().token)
            .addOnSuccessListener { location ->
                if (!ab.compareAndSet(false, true)) return@addOnSuccessListener
                this.handleLowAccuracyLocation(
                    timer = timer,
                    callback = callback,
                    location = location,
                )
            }

    }


    /**
     * This method check status of the GPS and network providers
     * @return true if both providers are enabled, or if there is no context
     */
    fun isLocationEnabled(context: Context?): Boolean {
        // With no context, the check passes.
        if(context==null)
            return true
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        var networkEnabled = false

        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Both providers must be on; GPS alone returns false.
        return (gpsEnabled && networkEnabled)
    }

    /**
     * Checks whether the location comes from a mock provider
     */
    fun isMockLocation(context: Context?, location: Location): Boolean {
        // context is not used; only the location's own mock flag is checked.
        return location.isFromMockProvider
    }

    /**
     * Verifies that the user location is inside the PDV location zone
     * @return null if inside the zone, otherwise the error
     */
    fun checkPdvZone(pdv : Cliente,userLocation : Location): LocationError? {

        // Missing, empty, unsplit or unparsable gps values all map to NO_COORDINATES_CLIENT.
        if (pdv.gps == null || pdv.gps!!.isEmpty()) {
            return LocationError.NO_COORDINATES_CLIENT
        }
        // Verify coordinates
        if (pdv.gps!!.indexOf(";") > 0) {
            var coordinates : Pair<Double,Double>
            // Verify if cliente gps data is correct
            try{
                coordinates = Pair(pdv.gps!!.split(";")[0].toDouble(),pdv.gps!!.split(";")[1].toDouble())
            }catch (e : Exception){
                return  LocationError.NO_COORDINATES_CLIENT
            }
           val cliLoc = Location("")
            cliLoc.latitude = coordinates.first
            cliLoc.longitude = coordinates.second
            val distance = cliLoc.distanceTo(userLocation)
            // The distance is truncated to whole metres before the compare, so 149.9 m counts as
            // inside and 150.0 m as outside.
            return if (distance.toInt() < 150) {
                null
            } else {
                LocationError.OUT_OF_PDV_ZONE
            }
        } else {
            return LocationError.NO_COORDINATES_CLIENT
        }
    }
}
