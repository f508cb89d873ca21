/*
 * Returns the SDK extension version for a fixed extension id on Android R and newer, and 0 on
 * older releases. On those older releases the R-only call in the nested object is never reached.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkVersionHelper {

    fun getExtensionVersion(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionVersion.getExtensionVersion()
        } else {
            0
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    object SdkExtensionVersion {
        fun getExtensionVersion(): Int {
            // Ad services extension
            return SdkExtensions.getExtensionVersion(1000000)
        }
    }

}
