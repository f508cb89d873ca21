/*
 * Asks the app instance's ConnectivityManager whether the current default network carries Wi-Fi.
 */
package com.fenmelor.pic.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenmelor.pic.model.MyApp

object ConnectivityUtils {

    /** Whether the active network is Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(): Boolean {
        val cm = MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities reported for it, the answer is false.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
