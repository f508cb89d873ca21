package app.wakelock;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Implementation of a {@link BroadcastReceiver} that can deal
 * with wake locks.
 */
@Deprecated
public abstract class WakefulReceiver extends BroadcastReceiver {
    /**
     * Intent extra that carries the lock's id. When it is absent it reads as 0, and 0 is never
     * handed out, so 0 means "no wake lock".
     */
    private static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";

    /**
     * Held locks, keyed by id. Every read and write happens while synchronized on this array.
     */
    public static final SparseArray<PowerManager.WakeLock> sActiveWakeLocks =  new SparseArray<>();

    /**
     * Next id to hand out. It is always kept at 1 or above.
     */
    public static int sNextId = 1;

    /**
     * Release a wake lock if one is being held for the given intent.
     *
     * @return true if the intent carries a wake lock id, false if there was none
     *     associated with the given intent.
     */
    public static boolean releaseWakeLock(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) {
            return false;
        }

        synchronized (sActiveWakeLocks) {
            PowerManager.WakeLock wl = sActiveWakeLocks.get(id);
            if (wl != null) {
                wl.release();
                sActiveWakeLocks.remove(id);
                return true;
            }

            // We return true whether or not we actually found the wake lock
            // the return code is defined to indicate whether the Intent contained
            // an identifier for a wake lock that it was supposed to match.
            // No wake lock may be found, which could happen for example if this
            // function is called twice on the same intent or the user of this API
            // has simply provided an invalid wake lock ID.
            new StringBuilder().append("No active wake lock id #").append(id);
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    public static ComponentName startWakefulService(Context context, Intent intent) {
        // Allocating the id, starting the service and storing the lock all happen under one lock.
        // A releaseWakeLock call for this id waits until the lock is in the map.
        synchronized (sActiveWakeLocks) {
            int id = sNextId;
            sNextId++;
            // Incrementing past Integer.MAX_VALUE wraps to a negative number, so restart at 1 to
            // keep ids positive and never 0.
            if (sNextId <= 0) {
                sNextId = 1;
            }

            // Set before startService so the started service receives the id and can pass its
            // intent to releaseWakeLock.
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName comp = context.startService(intent);
            // If no service matched, no lock is created or stored and the id is simply skipped.
            if (comp == null) {
                return null;
            }

            PowerManager.WakeLock wl = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "androidx.core:wake:"
                            + comp.flattenToShortString());
            // Not reference-counted, so a single release() frees it.
            wl.setReferenceCounted(false);
            // Times out after 60 * 1000 = 60000 ms if release never comes. The map entry stays
            // until releaseWakeLock removes it.
            wl.acquire(60 * 1000);
            sActiveWakeLocks.put(id, wl);
            return comp;
        }
    }
}
