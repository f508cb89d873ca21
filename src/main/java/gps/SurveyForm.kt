package gps

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenmelor.pic.util.AppLogger

/**
 * Keeps the GPS on while the survey's location question is used: listens to GPS updates from the
 * manager and hands each fix to the handler (what 1, the location in obj) when there is one.
 */
@SuppressLint("MissingPermission")
class SurveyForm(locationManager: LocationManager?, private val handler: Handler?, private val tag: String) : LocationListener {

    init {
        locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
    }

    override fun onLocationChanged(location: Location) {
        AppLogger.logInfo(tag, "GPS: ${location.latitude};${location.longitude}")
        handler?.sendMessage(Message.obtain(handler, 1, location))
    }
}
