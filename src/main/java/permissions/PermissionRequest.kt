package permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions. The activity hands its onRequestPermissionsResult to this request
 * (its permissionCallback), which then runs onGranted, onRationale (refused, and the system advises
 * explaining) or onDenied (refused for good).
 */
class PermissionRequest(private val activity: Activity) : LocationUtils2.PermissionCallback {
    private val permissions = mutableListOf<String>()
    private var granted: PermissionAction? = null
    private var denied: PermissionAction? = null
    private var rationale: PermissionRationale? = null
    private var requestCode = 0

    companion object {
        @JvmStatic
        fun with(activity: Activity) = PermissionRequest(activity)
    }

    fun permission(vararg permission: String) = apply { permissions.addAll(permission) }

    fun onGranted(action: PermissionAction) = apply { granted = action }

    fun onDenied(action: PermissionAction) = apply { denied = action }

    fun onRationale(action: PermissionRationale) = apply { rationale = action }

    /** Runs onGranted at once when every permission is already held; otherwise asks for the rest. */
    fun request(requestCode: Int): PermissionRequest {
        this.requestCode = requestCode
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) granted?.execute()
        else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return this
    }

    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            granted?.execute()
            return
        }
        val explain = permissions.firstOrNull { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (explain != null && rationale != null) rationale!!.explain(explain) else denied?.execute()
    }
}
