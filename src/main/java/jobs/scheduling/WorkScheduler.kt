/*
 * Common contract for classes that register background work given a Context.
 */
package jobs.scheduling

import android.content.Context

interface WorkScheduler {
    fun schedule(context: Context)
}
