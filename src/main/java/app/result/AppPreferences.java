/*
 * Static getters and setters keep single app settings in Android SharedPreferences. Many settings
 * have a private prefs file of their own, with one key: "dato", or "value" for the Firebase and
 * server-URL entries. Others share the app's default prefs, reached through MyApp.getInstance(),
 * or the "integerpreferences" file keyed by the caller. Setters write with commit(), which blocks
 * until the value is on disk, or apply(), which writes in the background; in both cases a later
 * read in the same process sees the new value at once. Getters that are wrapped in try/catch
 * swallow read errors and return their initial local value, which can differ from the absent-key
 * default.
 */
package app.result;

import com.fenmelor.axum2.R;
import android.content.Context;
import android.content.SharedPreferences;

import app.data2.SharedPreferencesHelper;
import android.preference.PreferenceManager;

import config.BuildFlags;
import com.fenmelor.pic.model.MyApp;

import java.util.Date;

import javax.inject.Singleton;

/**
 * Reads and writes the app's settings kept in SharedPreferences.
 */
@Singleton
public class AppPreferences {

    /**
     * Getting the file or committing can fail; the exception is only printed, so the caller never
     * learns that the write did not happen.
     */
    public static void setSellerKey(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("clave_vendedor", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" both when nothing was ever stored and when reading throws, for example with a
     * null context, so callers cannot tell the two apart.
     */
    public static String getSellerKey(Context context) {
        String tmp = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("clave_vendedor", Context.MODE_PRIVATE);
            tmp = prefs.getString("dato", "");
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * The value is kept as a string, so any parsing into a number is up to the caller.
     */
    public static void setMinSalesByLine(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("venta_min_rubro", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when unset or on error, so a caller that parses the result as a number must
     * handle the empty string.
     */
    public static String getMinSalesByLine(Context context) {
        String tmp = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("venta_min_rubro", Context.MODE_PRIVATE);
            tmp = prefs.getString("dato", "");
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * commit() writes synchronously, so the value is on disk when this returns, and it is read
     * back by getDatabaseVersionInfo from the same file and key.
     */
    public static void setDatabaseVersionInfo(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("version_informacion_bd", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDatabaseVersionInfo(Context context) {
        String tmp = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("version_informacion_bd", Context.MODE_PRIVATE);
            tmp = prefs.getString("dato", "");
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * The key is chosen by the caller and shares the default prefs with "diavisitaselected", the
     * boolean prefs and the "lastupdate..." keys. Reusing one of those names overwrites it, and
     * storing a string where an int or long is later read makes that read throw
     * ClassCastException.
     */
    public static void setDefaultPreference(String key, String value) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the Context-based setters this has no try/catch, so any exception reaches the caller.
     */
    public static void setVisitDay(int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("diavisitaselected", value);
        edit.commit();
    }

    /**
     * Returns 0 when nothing is stored, so a stored 0 cannot be told apart from an unset value.
     */
    public static int getVisitDay() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        return prefs.getInt("diavisitaselected", 0);
    }

    /**
     * The value comes before the key, the reverse of the other setters. apply() returns before the
     * disk write, but getBooleanPref already sees the new value.
     */
    public static void setBooleanPref(boolean value, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Returns false for any key never written.
     */
    public static boolean getBooleanPref(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        return prefs.getBoolean(key, false);
    }

    /**
     * The date is stored as epoch milliseconds; a null date throws NullPointerException here
     * because there is no try/catch.
     */
    public static void setLastUpdateStock(Date date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("lastupdatestock", date.getTime());
        edit.apply();
    }

    public static void setLastUpdatePed360(Date date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("lastupdateped360", date.getTime());
        edit.apply();
    }

    public static void setLastUpdateProductivity(Date date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong("lastupdateproductivity", date.getTime());
        edit.apply();
    }

    /**
     * Zero is the marker for "never stored". A stored 5000 returns new Date(5000), while a stored
     * new Date(0) also reads back as null.
     */
    public static Date getLastUpdateStock() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        long milliseconds = prefs.getLong("lastupdatestock", 0);
        if (milliseconds == 0)
            return null;
        else
            return new Date(milliseconds);
    }

    /**
     * Same zero-means-unset rule as getLastUpdateStock, on key "lastupdateped360".
     */
    public static Date getLastUpdatePed360() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        long milliseconds = prefs.getLong("lastupdateped360", 0);
        if (milliseconds == 0)
            return null;
        else
            return new Date(milliseconds);
    }

    /**
     * Same zero-means-unset rule, on key "lastupdateproductivity".
     */
    public static Date getLastUpdateProductivity() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
        long milliseconds = prefs.getLong("lastupdateproductivity", 0);
        if (milliseconds == 0)
            return null;
        else
            return new Date(milliseconds);
    }

    /**
     * getCurrentCustomerCode reads this back from the same "codigo_cliente_actual" file and "dato"
     * key, returning "" when the code is unset.
     */
    public static void setCurrentCustomerCode(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("codigo_cliente_actual", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored as a boolean under "dato" in its own "usa_orden_propio" file.
     */
    public static void setOwnSortEnabled(Context context, boolean enable) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("usa_orden_propio", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("dato", enable);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getCurrentCustomerCode(Context context) {
        String tmp = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("codigo_cliente_actual", Context.MODE_PRIVATE);
            tmp = prefs.getString("dato", "");
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * The signed-in user's name, in its own prefs file "usuario_actual" under key "dato". A null
     * value clears it. Returns "" when unset or when reading throws.
     */
    public static void setUsuario(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("usuario_actual", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUsuario(Context context) {
        String tmp = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("usuario_actual", Context.MODE_PRIVATE);
            tmp = prefs.getString("dato", "");
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * Uses the key "value" rather than "dato"; a reader of "firebase_usuarioactual" must use the
     * same key.
     */
    public static void setFirebaseCurrentUser(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("firebase_usuarioactual", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("value", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here is swallowed without even being printed.
     */
    public static void setFirebaseUserToken(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("firebase_usuariotoken", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("value", value);
            edit.commit();
        } catch (Exception e) {

        }
    }

    /**
     * There is no try/catch, so errors propagate. defaultval is returned when nothing is stored,
     * and that includes a null default.
     */
    public static String getFirebaseUserToken(Context context, String defaultval) {
        SharedPreferences prefs = context.getSharedPreferences("firebase_usuariotoken", Context.MODE_PRIVATE);
        return prefs.getString("value", defaultval);
    }

    public static void setFirebaseUserKey(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("firebase_usuariokey", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("value", value);
            edit.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Same pattern as getFirebaseUserToken: the caller's default when the key is absent, and no
     * exception handling.
     */
    public static String getFirebaseUserKey(Context context, String defaultval) {
        SharedPreferences prefs = context.getSharedPreferences("firebase_usuariokey", Context.MODE_PRIVATE);
        return prefs.getString("value", defaultval);
    }

    /**
     * The date is kept as whatever string the caller passes, with no parsing or format check.
     */
    public static void setFirebaseRegistrationDate(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("firebase_fechaaltausuario", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("value", value);
            edit.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Returns "" when unset; it has no try/catch, unlike the "dato" getters.
     */
    public static String getFirebaseRegistrationDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("firebase_fechaaltausuario", Context.MODE_PRIVATE);
        return prefs.getString("value", "");
    }

    /**
     * When BuildFlags.useDefaultServer is true, the value argument is ignored and the
     * company_server_url string resource is stored instead. apply() writes in the background.
     */
    public static void setOrdersServerUrl(Context context, String value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("pedidos_url_server", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            if (BuildFlags.useDefaultServer) {
                edit.putString("value", context.getString(R.string.company_server_url));
            } else {
                edit.putString("value", value);
            }
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server URL the organisation sign-in stored (session preferences, "deviceId"); empty
     * before the first sign-in.
     */
    public static String getDeviceId(Context context) {
        return new SharedPreferencesHelper(context).getDeviceId();
    }

    /**
     * Falls back to the company_server_url resource when nothing is stored; "" is returned only if
     * reading throws.
     */
    public static String getOrdersServerUrl(Context context) {
        String server = "";
        try {
            SharedPreferences prefs = context.getSharedPreferences("pedidos_url_server", Context.MODE_PRIVATE);
            server = prefs.getString("value", context.getString(R.string.company_server_url));
        } catch (Exception e) {

        }
        return server;
    }

    public static void setArtSuggestionSwitch(Context context, boolean value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("switch_avance_art_sug", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true when never set, so a fresh install reads true. It reads false only when
     * false was stored or when reading throws.
     */
    public static boolean getArtSuggestionSwitch(Context context) {
        boolean bSwitch = false;
        try {
            SharedPreferences prefs = context.getSharedPreferences("switch_avance_art_sug", Context.MODE_PRIVATE);
            bSwitch = prefs.getBoolean("dato", true);
        } catch (Exception e) {

        }
        return bSwitch;
    }

    /**
     * The flag is stored as a boolean under "dato" in "notificar_actualizacion", with synchronous
     * commit().
     */
    public static void setNotifyUpdate(Context context, boolean value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("notificar_actualizacion", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("dato", value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every integer setting shares the "integerpreferences" file, keyed by the caller, so reusing
     * a key overwrites the earlier value.
     */
    public static void setIntegerPref(Context context, String key, int value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("integerpreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 for an absent key and 0 when reading throws, so a stored -1 looks the same as
     * unset.
     */
    public static int getIntegerPref(Context context, String key) {
        int tmp = 0;
        try {
            SharedPreferences prefs = context.getSharedPreferences("integerpreferences", Context.MODE_PRIVATE);
            tmp = prefs.getInt(key, -1);
        } catch (Exception e) {

        }
        return tmp;
    }

    /**
     * Returns the same default prefs that the visit-day, boolean and last-update methods use, so
     * edits made through it change those keys too.
     */
    public static SharedPreferences getDefaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
    }

}
