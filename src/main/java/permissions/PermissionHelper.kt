package permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/** Dialogs and screens around a refused permission. */
object PermissionHelper {

    /** Explains why the permission is needed. */
    @JvmStatic
    fun showRationale(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setTitle("Permisos requeridos")
            .setMessage(message)
            .setPositiveButton("Aceptar") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Tells that the permission was refused and offers the app's settings to grant it there. */
    @JvmStatic
    fun showDeniedMessage(activity: Activity?, requestCode: Int) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("Permiso denegado")
            .setMessage("Sin este permiso la función no está disponible. Puede otorgarlo desde la configuración de la aplicación.")
            .setPositiveButton("Configuración") { _, _ -> openAppSettings(activity, requestCode) }
            .setNegativeButton("Cancelar") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Opens the app's settings screen, so a permission refused for good can be granted there. */
    @JvmStatic
    fun openAppSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }
}
