/*
 * Works like the check-in receiver, but for send errors: when the app is not in the foreground, it
 * starts the launcher activity in a new task with only the senderrornotificationid extra.
 */
package com.fenmelor.pic.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenmelor.pic.util.SystemUtils;

public class SendErrorNotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (!SystemUtils.isAppInForeground(context)) {
            // app NOT in foreground
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
            launchIntent.putExtra("senderrornotificationid", 1200);
            // Required to start an activity from a receiver's non-Activity context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

    }
}
