// Stand-in for anko-commons' Context.runOnUiThread (org.jetbrains.anko:anko-commons is not served by any
// registry): the only anko call of the project, used as `context?.runOnUiThread { ... }` in fragments.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs block at once on the main thread, otherwise posts it to the main looper. */
fun Context.runOnUiThread(block: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
