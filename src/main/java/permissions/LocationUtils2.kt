package permissions

import android.app.Activity
import androidx.fragment.app.Fragment

/** Starts permission requests (location, camera) for an activity or a fragment's activity. */
object LocationUtils2 {

    /** Receives the activity's onRequestPermissionsResult. */
    interface PermissionCallback {
        fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    }

    @JvmStatic
    fun with(activity: Activity) = PermissionRequest(activity)

    @JvmStatic
    fun from(fragment: Fragment) = PermissionRequest(fragment.requireActivity())
}
