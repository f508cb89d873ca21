/*
 * Keeps the session's values in one SharedPreferences file and reads or writes them through small
 * typed helpers. A missing key reads as a fixed default: an empty string for text, 0 for times,
 * and a default chosen per key for switches. Every setter writes with apply. Some public methods
 * share one key, so writing through one changes what another reads. clearCache and clearAll remove
 * chosen keys of the day, while clear wipes the whole file.
 */
package app.data2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/** The user's session and device values kept in the private "session_prefs" preferences file. */
public class SharedPreferencesHelper {
    /**
     * Opened once in the constructor; every getter and setter below goes through this instance.
     */
    private final SharedPreferences prefs;

    public SharedPreferencesHelper(Context context) {
        prefs = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A key never written reads as an empty string, never null, so callers should test for ""
     * rather than for null.
     */
    private String str(String key) { return prefs.getString(key, ""); }
    /**
     * apply() updates the in-memory value at once and writes the file in the background, so a read
     * straight after a write already sees the new value.
     */
    private void put(String key, String v) { prefs.edit().putString(key, v).apply(); }
    private boolean bool(String key, boolean def) { return prefs.getBoolean(key, def); }
    private void put(String key, boolean v) { prefs.edit().putBoolean(key, v).apply(); }
    /**
     * An unset time reads as 0, which compares as older than any stored date.
     */
    private long time(String key) { return prefs.getLong(key, 0L); }
    private void put(String key, long v) { prefs.edit().putLong(key, v).apply(); }

    // credentials of the logged-in user
    public String getUserName() { return str("userName"); }
    public void storeUserName(String v) { put("userName", v); }
    public String getUserId() { return str("userId"); }
    public void storeUserId(String v) { put("userId", v); }
    public String getUserRole() { return str("userRole"); }
    public void storeUserRole(String v) { put("userRole", v); }
    public String getEmail() { return str("email"); }
    public void storeEmail(String v) { put("email", v); }
    public String getToken() { return str("token"); }
    public void storeToken(String v) { put("token", v); }
    public String getRefreshToken() { return str("refreshToken"); }
    public void storeRefreshToken(String v) { put("refreshToken", v); }
    public String getCompanyId() { return str("companyId"); }
    public void storeCompanyId(String v) { put("companyId", v); }
    public String getOrganizationId() { return str("organizationId"); }
    public void storeOrganizationId(String v) { put("organizationId", v); }
    public String getSessionId() { return str("sessionId"); }
    public void storeSessionId(String v) { put("sessionId", v); }
    public String getLanguage() { return str("language"); }
    public void storeLanguage(String v) { put("language", v); }
    /**
     * Writes the same key as storeLanguage, so either call replaces the value the other stored.
     */
    public void saveLanguage(String v) { put("language", v); }
    public String getDeviceId() { return str("deviceId"); }
    public void storeDeviceId(String v) { put("deviceId", v); }
    public String getApiUrl() { return str("apiUrl"); }
    public void storeApiUrl(String v) { put("apiUrl", v); }
    public String getPin() { return str("pin"); }
    public void storePin(String v) { put("pin", v); }
    /** The token expiration the last login stored (under userId, where the login use cases store it); JobUtils schedules the refresh from it. */
    public String fetchNewPin() { return getUserId(); }
    /** The month's productivity summary of the session (OtherDataRepository.saveCurrentUser), under a key of its own: not the user's code. */
    public void saveCurrentUser(String v) { put("currentUser", v); }
    public String getDeviceKey() { return str("deviceKey"); }
    public void saveDeviceKey(String v) { put("deviceKey", v); }
    /**
     * Defaults to false, so a fresh install reports the token as not yet sent.
     */
    public boolean isFirebaseTokenSentToNotiservice() { return bool("notiserviceResult", false); }
    public void storeNotiserviceResult(boolean v) { put("notiserviceResult", v); }

    // switches of the device
    public boolean isPinEnabled() { return bool("pinEnabled", false); }
    public void setPinEnabled(boolean v) { put("pinEnabled", v); }
    public boolean isOfflineMode() { return bool("offlineMode", false); }
    public void setOfflineMode(boolean v) { put("offlineMode", v); }
    public void setDebugMode(boolean v) { put("debugMode", v); }
    public void setDarkMode(boolean v) { put("darkMode", v); }
    /**
     * Four switches default to true when they were never written: rememberMe, gpsEnabled,
     * pushEnabled and syncEnabled. Every other switch defaults to false.
     */
    public boolean isRememberMe() { return bool("rememberMe", true); }
    public boolean isGpsEnabled() { return bool("gpsEnabled", true); }
    public boolean isNotificationsEnabled() { return bool("pushEnabled", true); }
    public void setPushEnabled(boolean v) { put("pushEnabled", v); }
    public boolean isSyncEnabled() { return bool("syncEnabled", true); }
    public void setSyncPreference(boolean v) { put("syncEnabled", v); }
    /**
     * Reads the autoSync key that saveAutoSync writes, and is false until that key is saved.
     */
    public boolean isEnabled() { return bool("autoSync", false); }
    public void saveAutoSync(boolean v) { put("autoSync", v); }
    public boolean hasMigrationFlag() { return bool("migration", false); }
    public void setMigrationFlag(boolean v) { put("migration", v); }
    public boolean isUpdateRequired() { return bool("updateRequired", false); }
    public String getAppVersion() { return str("appVersion"); }

    // dates (epoch millis)
    public long getLastUpdate() { return time("lastUpdate"); }
    /**
     * Returns the same value as getLastUpdate, boxed; it is never null and is 0 when unset.
     */
    public Long getLastUpdateTime() { return getLastUpdate(); }
    public void saveLastUpdate(Calendar date) { put("lastUpdate", date.getTimeInMillis()); }
    public long getLastSend() { return time("lastSend"); }
    public void saveLastSyncDate(Calendar date) { put("lastSend", date.getTimeInMillis()); }
    /**
     * Reads the key lastSync, which only setLastSync writes. It is a different key from lastSend,
     * which saveLastSyncDate writes.
     */
    public Long getLastSyncTime() { return time("lastSync"); }
    public void setLastSync(long v) { put("lastSync", v); }
    /**
     * True when the last sync is older than the last update. Example: lastSync 1000 and lastUpdate
     * 5000 give true; with both unset the test is 0 < 0, so false.
     */
    public boolean hasPendingSync() { return time("lastSync") < getLastUpdate(); }
    public long getUserTimestamp() { return time("lastVisit"); }
    public void saveLastVisitDate(long v) { put("lastVisit", v); }

    // data of the day
    public void saveLastRoute(String v) { put("beesMonthly", v); }
    public void saveCheckinId(String v) { put("checkinId", v); }
    /**
     * Writes the key marketplaceMonthly, which getMarketplaceMonthlyJson reads back; in the same
     * way, saveLastRoute writes beesMonthly, which getBeesMonthlyJson reads.
     */
    public void saveSelectedOrder(String v) { put("marketplaceMonthly", v); }
    public void saveCommercialStructure(String v) { put("commercialStructure", v); }
    public String getMarketplaceMonthlyJson() { return prefs.getString("marketplaceMonthly", ""); }
    public String getBeesMonthlyJson() { return prefs.getString("beesMonthly", ""); }

    /** Forgets the cached data of the day, keeping the credentials. */
    public void clearCache() {
        // All removals go into one edit and are applied together. Dropping marketplaceMonthly and
        // beesMonthly also erases what saveSelectedOrder and saveLastRoute stored.
        prefs.edit().remove("lastRoute").remove("checkinId").remove("selectedOrder").remove("commercialStructure")
                .remove("marketplaceMonthly").remove("beesMonthly").apply();
    }

    /** Forgets the data of the day after a download, keeping the credentials and the monthly data that download stored. */
    public void clearAll() {
        // Differs from clearCache only in leaving marketplaceMonthly and beesMonthly in place.
        prefs.edit().remove("lastRoute").remove("checkinId").remove("selectedOrder").remove("commercialStructure").apply();
    }
    /**
     * Empties the whole file, credentials and switches included. It uses commit, so it returns
     * only after the write completes.
     */
    public void clear() { prefs.edit().clear().commit(); }
}
