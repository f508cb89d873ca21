/*
 * Base activity for session screens. From onResume it listens for a local broadcast that can force
 * the user out to the home screen. It passes permission results on to an optional LocationUtils2
 * callback. In onStart and onStop it keeps MyApp.activities in step. The receiver is registered in
 * onResume and removed only in onDestroy, so it keeps listening while the activity is paused or
 * stopped.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import permissions.LocationUtils2
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import dagger.android.support.DaggerAppCompatActivity

abstract class SessionActivity : DaggerAppCompatActivity() {
    @JvmField
    var permissionCallback: LocationUtils2.PermissionCallback? = null

    @JvmField
    val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (intent.getBooleanExtra("com.fenmelor.pic.MyFirebaseMessagingService_STATUS", false)) {
                Toast.makeText(applicationContext, getString(R.string.usted_ha_sido_deslogueado_por_irregularidades), Toast.LENGTH_LONG).show()
                // Opens the launcher home screen with CLEAR_TOP and then finishes this activity,
                // so the user leaves the app's screen.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(startMain)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Unregistration is wrapped so that a failure only prints a stack trace and does not break
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (logoutReceiver != null) {
                LocalBroadcastManager.getInstance(this@SessionActivity).unregisterReceiver(logoutReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // hand the result on to the waiting callback, if any
        if (permissionCallback != null) {
            permissionCallback!!.onPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Unregistering first means repeated onResume calls leave one registration instead of
        // stacking duplicates of the same receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            logoutReceiver,
            IntentFilter("com.fenmelor.pic.MyFirebaseMessagingService_Baja_BROADCAST")
        )
    }

    override fun onStart() {
        super.onStart()
        // Keeps the list to the most recently started activity: starting B with [A] gives [A, B],
        // then removeAt(0) leaves [B].
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1) {
            MyApp.activities.removeAt(0)
        }

        // Reschedules the novelties alarm only when both MyApp flags are true.
        if (MyApp.firstRun && MyApp.noveltiesAlarmSet) {
            MyApp.getInstance().rescheduleNoveltiesAlarm()
        }
    }

    override fun onStop() {
        super.onStop()
        // Skips removal during a configuration change such as rotation, so the recreated
        // activity's onStart finds the list as expected.
        if (!isChangingConfigurations) {
            MyApp.activities.remove(this)
        }
    }

    companion object
}
