package com.fenmelor.pic.util

import android.content.Context
import android.os.PowerManager

object WakeLockUtils {

    /** Keeps the CPU awake for the given seconds; the lock releases itself when they pass. */
    @JvmStatic
    fun acquire(context: Context, seconds: Int) {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "axum2:send").acquire(seconds * 1000L)
    }
}
