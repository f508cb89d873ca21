/*
 * Decides whether modules are available by combining global state in MyApp, the FeatureFlags
 * extended-info switch, and boolean preferences from AppPreferences. Each function holds no state
 * and reads these values on every call, so the same arguments can give different answers as that
 * state changes. In every function the pair isCompound and hasOrders acts as one condition: only
 * when both are true is an extra term (alarmPending or Orders360) added. isModuleEnabled ORs its
 * inputs, so more true flags only widen access; hasGoalsAccess ANDs its preferences and
 * lacksStockAccess ORs their negations, so each added preference is one more requirement.
 */
package app.access

import app.backup.FeatureFlags
import app.result.AppPreferences
import com.fenmelor.pic.model.MyApp

object AccessRules {


    /**
     * The base source is notificationsEnabled in primary mode and pollingActive otherwise.
     * Extended info lets syncRunning also grant access, and compound mode with orders lets
     * alarmPending also grant it. Example: isPrimary=true, flag off, notificationsEnabled=false,
     * isCompound=true, hasOrders=true, alarmPending=true gives false || true = true.
     */
    fun isModuleEnabled(
        isCompound: Boolean,
        hasOrders: Boolean,
        isPrimary: Boolean
    ): Boolean {
        return if (isPrimary) {
            val baseAccess = if (FeatureFlags.isExtendedInfoEnabled()) {
                MyApp.notificationsEnabled || MyApp.syncRunning
            } else {
                MyApp.notificationsEnabled
            }

            // If either flag is false, the result is just baseAccess. alarmPending can only add
            // access here and never removes it.
            if (!isCompound || !hasOrders) baseAccess
            else baseAccess || MyApp.alarmPending

        } else {
            val baseAccess = if (FeatureFlags.isExtendedInfoEnabled()) {
                MyApp.pollingActive || MyApp.syncRunning
            } else {
                MyApp.pollingActive
            }

            if (!isCompound || !hasOrders) {
                baseAccess
            } else {
                baseAccess || MyApp.alarmPending
            }
        }
    }

    /**
     * GoalsAndAdvances is always required. CoverageByBrand is added when extended info is on, and
     * Orders360 is added when isCompound and hasOrders are both true. Example: flag on,
     * isCompound=false gives GoalsAndAdvances && CoverageByBrand.
     */
    fun hasGoalsAccess(
        isCompound: Boolean,
        hasOrders: Boolean
    ): Boolean {
        return if (FeatureFlags.isExtendedInfoEnabled()) {
            if (isCompound && hasOrders) {
                // The && chain short-circuits, so later preferences are read only while earlier
                // ones are true.
                AppPreferences.getBooleanPref("GoalsAndAdvances") &&
                        AppPreferences.getBooleanPref("CoverageByBrand") &&
                        AppPreferences.getBooleanPref("Orders360")
            } else {
                AppPreferences.getBooleanPref("GoalsAndAdvances") &&
                        AppPreferences.getBooleanPref("CoverageByBrand")
            }
        } else {
            if (isCompound && hasOrders) {
                AppPreferences.getBooleanPref("GoalsAndAdvances") &&
                        AppPreferences.getBooleanPref("Orders360")
            } else {
                AppPreferences.getBooleanPref("GoalsAndAdvances")
            }
        }
    }

    /**
     * Returns true when at least one of the modules required for the given mode is disabled.
     */
    fun lacksStockAccess(
        isCompound: Boolean,
        hasOrders: Boolean,
        isPrimary: Boolean
    ): Boolean {
        // Primary mode starts from Stock and non-primary mode from GoalsAndAdvances. Productivity
        // joins only under extended info, and Orders360 only when isCompound and hasOrders are
        // both true.
        return if (isPrimary) {
            if (FeatureFlags.isExtendedInfoEnabled()) {
                if (isCompound && hasOrders) {
                    !AppPreferences.getBooleanPref("Stock") ||
                            !AppPreferences.getBooleanPref("Productivity") ||
                            !AppPreferences.getBooleanPref("Orders360")
                } else {
                    !AppPreferences.getBooleanPref("Stock") ||
                            !AppPreferences.getBooleanPref("Productivity")
                }
            } else {
                if (isCompound && hasOrders) {
                    !AppPreferences.getBooleanPref("Stock") ||
                            !AppPreferences.getBooleanPref("Orders360")
                } else {
                    !AppPreferences.getBooleanPref("Stock")
                }
            }
        } else {
            if (FeatureFlags.isExtendedInfoEnabled()) {
                if (isCompound && hasOrders) {
                    // This is the largest set, four preferences. Any one reading false makes the
                    // result true.
                    !AppPreferences.getBooleanPref("GoalsAndAdvances") ||
                            !AppPreferences.getBooleanPref("CoverageByBrand") ||
                            !AppPreferences.getBooleanPref("Productivity") ||
                            !AppPreferences.getBooleanPref("Orders360")
                } else {
                    !AppPreferences.getBooleanPref("GoalsAndAdvances") ||
                            !AppPreferences.getBooleanPref("CoverageByBrand") ||
                            !AppPreferences.getBooleanPref("Productivity")
                }
            } else {
                // Example: flag off, compound with orders, GoalsAndAdvances=true, Orders360=false
                // gives false || true = true.
                if (isCompound && hasOrders) {
                    !AppPreferences.getBooleanPref("GoalsAndAdvances") ||
                            !AppPreferences.getBooleanPref("Orders360")
                } else {
                    !AppPreferences.getBooleanPref("GoalsAndAdvances")
                }
            }
        }
    }
}
