/*
 * Relaunches the app's launcher activity in a new task when this broadcast arrives while
 * SystemUtils reports the app is not in the foreground. It forwards the clientecheckinactual extra
 * and adds a fixed checkinnotificationid. In the foreground it does nothing.
 */
package com.fenmelor.pic.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenmelor.pic.util.SystemUtils;

public class CheckinNotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (!SystemUtils.isAppInForeground(context)) {
            // app NOT in foreground

            String clientCodeNameCheckinActual = intent.getStringExtra("clientecheckinactual");


            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
            launchIntent.putExtra("checkinnotificationid", 1000);
            launchIntent.putExtra("clientecheckinactual", clientCodeNameCheckinActual);
            // Needed because the context given to a receiver is not an Activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }

    }
}
