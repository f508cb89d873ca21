/*
 * Presents a survey question whose answer is the device position, taken from a tap rather than
 * from typing. Tapping the field asks for fine location permission through the hosting
 * SessionActivity. When permission is granted and GPS is enabled, a second permission round runs
 * under a progress dialog and then asks LocationUtils for the last known location. The callback
 * turns the result into "lat;lon" text, or the not-available string on any error, then shows and
 * saves it. The location manager, GPS status dialog and SurveyForm sit in the companion, so every
 * instance shares them and the last one built sets the manager.
 */
package app.survey.question

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import gps.SurveyForm

import com.fenmelor.axum2.R
import com.fenmelor.encuestas.QuestionView
import com.fenmelor.pic.model.Question
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.LocationUtils
import com.fenmelor.pic.util.LocationUtils.LocationAccuracy
import com.fenmelor.pic.util.LocationUtils.LocationError
import com.fenmelor.pic.util.ScannerEditText

import java.util.Date

import app.session.SessionActivity
import permissions.LocationUtils2
import permissions.PermissionAction
import permissions.PermissionHelper
import permissions.PermissionRationale

/**
 * The host context must be an AppCompatActivity, and for the permission flow a SessionActivity,
 * because the code casts to both without checking.
 */
@SuppressLint("ViewConstructor")
class LocationQuestionView(
    context: Context,
    attrs: AttributeSet?,
    question: Question
) : QuestionView(context, attrs, question) {

    /**
     * Request code for the activities started here, both system location settings and app
     * settings.
     */
    private val requestCode = 4
    /**
     * Request code passed to each permission request; it is kept apart from requestCode.
     */
    private val permissionRequestCode = 100
    /**
     * Written at the start of requestLocation and again by the location callback, so it only holds
     * the latest result.
     */
    private var location: Location? = null
    private var locationError: LocationError? = null
    private lateinit var locationView: ScannerEditText
    private var progressDialog: ProgressDialog? = null

    /**
     * Companion fields are static, so they outlive any one view and are overwritten by whichever
     * instance runs buildContent or the permission listener last.
     */
    companion object {
        private var locationManager: LocationManager? = null
        private var gpsStatusDialog: AlertDialog? = null
        private var surveyForm: SurveyForm? = null
        val gpsStatusDialogRef get() = gpsStatusDialog
    }

    // ───── GPS Dialog Status Handler ─────
    class GpsStatusHandler : Handler() {
        /**
         * A message with what equal to 1 must carry a Location in obj. Any other message shows the
         * connecting text instead. Both paths need gpsStatusDialog to be set, because the non-null
         * assertion throws otherwise.
         */
        override fun handleMessage(msg: Message) {
            AppLogger.logInfo("FormRelev_GPS", "Handler returned with message: $msg")
            if (msg.what == 1) {
                val loc = msg.obj as Location
                // Location.speed is in metres per second, so it is multiplied by 3.6 to give km/h;
                // for example, 10 m/s shows as 36 km/h.
                gpsStatusDialogRef!!.setMessage(
                    StringBuffer()
                        .append("GPS Conectado ").append("\n")
                        .append("Lat: ").append(loc.latitude).append("\n")
                        .append("Lon: ").append(loc.longitude).append("\n")
                        .append("Precisión Hor: ").append(loc.accuracy).append(" m").append("\n")
                        .append("Alt: ").append(loc.altitude).append(" m").append("\n")
                        .append("Curso: ").append(loc.bearing).append(" ").append("\n")
                        .append("Velocidad: ").append(loc.speed * 3.6f).append(" km/h").append("\n")
                        .append("Fecha: ").append(Date(loc.time)).toString()
                )
            } else {
                gpsStatusDialogRef!!.setMessage("Aguarde. Conectando GPS..")
            }
        }
    }

    // ───── Permission Listener ─────
    private class LocationPermissionListener(
        private val view: View,
        private val outer: LocationQuestionView
    ) : PermissionAction() {
        /**
         * Runs once fine location is granted. If the GPS provider is off, it only offers to open
         * the location settings screen and does not fetch coordinates. If GPS is on, it makes the
         * shared SurveyForm once and then requests coordinates.
         */
        override fun execute() {
            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                AlertDialog.Builder(view.context, R.style.QuestionAlertDialogTheme)
                    .setTitle("El GPS no está habilitado")
                    .setMessage("Desea ir a acceso a ubicaciones y habilitar GPS? Para volver, presione el botón Atras")
                    .setCancelable(true)
                    .setPositiveButton("Si") { dialog: DialogInterface, _: Int ->
                        (outer.context as AppCompatActivity)
                            .startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                outer.requestCode
                            )
                    }
                    .setNegativeButton("No") { dialog: DialogInterface, _: Int ->
                        dialog.cancel()
                    }
                    .create().show()
            } else {
                // The null check makes the SurveyForm once per process, not once per view, because
                // the field is in the companion.
                if (surveyForm == null) {
                    surveyForm = SurveyForm(locationManager, null, "SurveyForm")
                }
                outer.requestCoordinates()
            }
        }
    }

    // ───── Key listener that blocks typed input ─────
    private class BlockInputKeyListener : NumberKeyListener() {
        /**
         * With no accepted characters and a null input type, the keyboard cannot put text in the
         * field; the code alone fills it.
         */
        override fun getAcceptedChars(): CharArray = CharArray(0)
        override fun getInputType(): Int = InputType.TYPE_NULL
        /**
         * Returning true reports the backspace as handled without changing the text, so the saved
         * coordinates cannot be deleted by key.
         */
        override fun backspace(view: View, content: Editable, keyCode: Int, event: KeyEvent): Boolean = true
    }

    @SuppressLint("WrongConstant")
    override fun buildContent(questionComponent: ViewGroup) {
        // Overwrites the shared manager with this activity's service, so the permission listener
        // reads whichever view was built last.
        locationManager = (context as AppCompatActivity)
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        GpsStatusHandler()

        val textView = TextView(context)
        textView.text = question.questionText
        textView.setPadding(15, 5, 0, 0)
        textView.setTypeface(Typeface.DEFAULT_BOLD)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)

        locationView = ScannerEditText(context)
        locationView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_menu_mylocation, 0)
        // The field takes no focus on touch, so a tap goes to the click listener instead of
        // starting an edit.
        locationView.isFocusableInTouchMode = false
        locationView.setOnClickListener { onLocationClick(it) }
        locationView.inputType = InputType.TYPE_NULL
        locationView.keyListener = BlockInputKeyListener()
        locationView.setHorizontallyScrolling(false)
        locationView.setSingleLine()

        questionComponent.addView(textView)
        questionComponent.addView(locationView)
    }

    /**
     * A null response clears the field, which keeps the view in step with a deleted answer.
     */
    override fun setResponseData(response: String?) {
        if (response != null) locationView.setText(response)
        else locationView.setText("")
    }

    override fun deleteResponse() {
        locationView.setText("")
        // Saves null so the stored answer is removed along with the visible text.
        saveResponse(null)
    }

    private fun onLocationClick(view: View?) {
        requestPermissionForLocation(view!!)
    }

    /**
     * Puts the callback on the activity so that it can route the permission result, for request
     * code 100, back to these actions. Denial opens the app settings screen.
     */
    private fun requestPermissionForLocation(view: View) {
        (context as SessionActivity).permissionCallback = LocationUtils2
            .with(context as AppCompatActivity)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .onGranted(LocationPermissionListener(view, this))
            .onDenied(object : PermissionAction() {
                override fun execute() {
                    PermissionHelper.openAppSettings(context as AppCompatActivity, requestCode)
                }
            })
            .onRationale(object : PermissionRationale() {
                override fun explain(permission: String) {
                    PermissionHelper.showRationale(
                        context as AppCompatActivity,
                        context.getString(R.string.msgExplicativoPermisoAUbicacion)
                    )
                }
            })
            .request(permissionRequestCode)
    }

    private fun requestCoordinates() {
        requestLocation(object : LocationUtils.LocationCallback {
            override fun getForceLocation(
                loc: Location?,
                error: LocationError?,
                accuracy: LocationAccuracy
            ) {
                val coordinateString = StringBuffer()
                // If the activity is finishing, the method returns before the try block, so
                // nothing is shown or saved.
                if ((context as AppCompatActivity).isFinishing) {
                    dismissProgressDialog()
                    return
                }
                try {
                    location = loc
                    locationError = error
                    if (loc != null) {
                        // A position that LocationUtils flags as mock counts as an error and is
                        // stored as not available.
                        if (LocationUtils.isMockLocation(context, loc)) {
                            locationError = LocationError.MOCK_LOCATION
                        }
                        dismissProgressDialog()
                        AppLogger.logInfo(
                            "LocationQuestionFragment",
                            "location error: $locationError"
                        )
                        // Any non-null error gives the not-available string, since enum names are
                        // never empty. Only an error-free fix becomes "lat;lon", for example
                        // "-34.6;-58.4".
                        if (locationError != null && locationError!!.name.isNotEmpty()) {
                            coordinateString.append(context.getString(R.string.no_disp))
                        } else {
                            coordinateString.append(loc.latitude).append(";").append(loc.longitude)
                        }
                    } else {
                        // With no location and location services off, the error is set to
                        // NO_HIGH_GPS_ACTIVATE so the log shows why.
                        if (!LocationUtils.isLocationEnabled(context)) {
                            locationError = LocationError.NO_HIGH_GPS_ACTIVATE
                        }
                        dismissProgressDialog()
                        AppLogger.logInfo(
                            "LocationQuestionFragment",
                            "location error: $locationError"
                        )
                        coordinateString.append(context.getString(R.string.no_disp))
                    }
                } catch (e: Exception) {
                    AppLogger.logDebug(
                        "LocationQuestionFragment",
                        e.message ?: e.toString()
                    )
                    Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                    dismissProgressDialog()
                    coordinateString.append(context.getString(R.string.no_disp))
                } finally {
                    // Runs after success, failure or an exception, so the field and the saved
                    // answer always match. Commas are turned into dots before both.
                    val formatted = coordinateString.toString().replace(',', '.')
                    locationView.setText(formatted)
                    saveResponse(formatted)
                }
            }
        })
    }

    private fun dismissProgressDialog() {
        // Does nothing if no dialog has been created yet.
        progressDialog?.dismiss()
    }

    /**
     * Shows the progress dialog first and clears the previous result, so an earlier fix cannot
     * carry over into this request.
     */
    private fun requestLocation(callback: LocationUtils.LocationCallback) {
        showProgressDialog()
        location = null
        locationError = null
        (context as SessionActivity).permissionCallback = LocationUtils2
            .with(context as AppCompatActivity)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .onGranted(object : PermissionAction() {
                override fun execute() {
                    // The callback above is what runs when LocationUtils delivers the last known
                    // location.
                    LocationUtils.requestLastLocation(context!!, callback)
                }
            })
            .onDenied(object : PermissionAction() {
                override fun execute() {
                    // The progress dialog is closed before leaving for settings so it does not
                    // stay over the screen.
                    dismissProgressDialog()
                    PermissionHelper.openAppSettings(context as AppCompatActivity, requestCode)
                }
            })
            .onRationale(object : PermissionRationale() {
                override fun explain(permission: String) {
                    // The dialog is also closed before the rationale is explained, because no
                    // location request follows from this path.
                    dismissProgressDialog()
                    PermissionHelper.showRationale(
                        context,
                        context.getString(R.string.msgExplicativoPermisoAUbicacion)
                    )
                }
            })
            .request(permissionRequestCode)
    }

    private fun showProgressDialog() {
        // Each call stores a new dialog in progressDialog, and dismissProgressDialog only closes
        // the one stored last.
        progressDialog = ProgressDialog.show(
            context,
            "GPS",
            context?.getString(R.string.getting_current_location)
        )
    }
}
