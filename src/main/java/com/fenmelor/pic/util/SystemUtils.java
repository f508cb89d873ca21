/*
 * Static Android helpers for word capitalization, notification channels and cancellation, device
 * and screen details, external storage state, hiding the soft keyboard and a foreground check. The
 * channel helpers use the app's NotificationManager obtained from MyApp, while the others take a
 * Context or Activity from the caller. Several helpers catch exceptions and return an empty string
 * or 0 instead of throwing.
 */
package com.fenmelor.pic.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import com.fenmelor.pic.model.MyApp;

import java.util.List;

public class SystemUtils {
    /**
     * Uppercases the first letter at the start and after any whitespace, and leaves the rest
     * unchanged, so "1abc  def" becomes "1Abc  Def". A digit does not clear the flag; only a
     * letter does. Null or empty input is returned as is.
     */
    public static String capitalizeWords(String str) {
        try {
            if (TextUtils.isEmpty(str))
                return str;

            char[] arr = str.toCharArray();
            boolean capitalizeNext = true;
            StringBuilder phrase = new StringBuilder();
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }

            return phrase.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    public static void createChannel(String nombre, String descripcion, String idchannel) {
        // NotificationChannel needs API 26 or later. Importance is raised to high before
        // registration, and re-registering an existing id keeps the importance the channel was
        // first created with.
        NotificationChannel notificationChannel = new NotificationChannel(idchannel, nombre, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(descripcion);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.enableVibration(false);

        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        // Registrar el channel al notificationManager del sistema
        NotificationManager notificationManager = MyApp.getInstance().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);

    }

    public static void createSilentChannel(String nombre, String descripcion, String idchannel) {
        NotificationChannel notificationChannel = new NotificationChannel(idchannel, nombre
                , NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(descripcion);
        // Low importance and a null sound make this channel silent, unlike createChannel.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableVibration(false);
        //silence channel
        notificationChannel.setSound(null, null);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notificationManager = MyApp.getInstance().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Cancels the notification with this id and no tag.
        notificationManagerCompat.cancel(id);
    }

    public static void deleteChannel(String channelID) {
        NotificationManager notificationManager = (NotificationManager) MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel(channelID);
    }

    public static String getDeviceInfo() {
        String version = "";
        int SDK_INT = 0;
        try {
            // The result reads "release - API: level", or " - API: 0" when reading fails.
            version = Build.VERSION.RELEASE;
            SDK_INT = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strVersion = version + " - API: " + SDK_INT;
        return strVersion;
    }

    public static int getScreenDensity(Activity activity) {
        int densityDpi = 0;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Returns 0 when the metrics can't be read, which getDialogHeight then treats as low
            // density.
            densityDpi = metrics.densityDpi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return densityDpi;
    }

    public static String getDeviceModel() {
        try {
            String textToReturn = "";
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // When the model already begins with the manufacturer, the manufacturer is not
            // repeated: model "abc X1" with manufacturer "abc" gives "Abc X1". Otherwise the
            // result is the capitalized manufacturer, a space and the raw model.
            if (model.startsWith(manufacturer))
                textToReturn = capitalizeWords(model);
            else
                textToReturn = capitalizeWords(manufacturer) + " " + model;

            return textToReturn;
        } catch (Exception ex) {
            return "";
        }
    }

    public static int getDialogHeight(Activity activity) {
        int densityDpi = getScreenDensity(activity);
        // DENSITY_HIGH is 240 and DENSITY_XXHIGH is 480. Up to 240 dpi gives 38, 241 to 479 gives
        // 56, and 480 or above gives 78.
        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return 38;
        } else if (densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
            return 56;
        }

        return 78;
    }

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount also returns false.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            /*
             * SD Card no existe o no está Disponible
             */
            return false;
        }
        /*
         * SD card disponible
         */
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        if (inputMethodManager == null || !inputMethodManager.isActive()) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
                inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is read, and newer Android versions return only the caller's
        // own tasks here. An empty task list is treated as foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return true;
        }
        ComponentName topActivity = tasks.get(0).topActivity;
        if (topActivity.getPackageName().equals(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
