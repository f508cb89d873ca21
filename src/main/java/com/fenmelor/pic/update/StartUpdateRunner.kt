/*
 * Runs one update cycle on the view model. It clears counters and per-area results, then takes one
 * of three paths by remote flag and connectivity. Next it either waits and runs the offline sync,
 * or fetches a total count and runs the online steps. Finally it publishes a success flag with the
 * elapsed time. prepareUpdate runs before the backup and change flags are read, and those flags
 * keep their start-of-run values for later steps.
 */
package com.fenmelor.pic.update

import app.backup.FeatureFlags
import app.result.UpdateResult
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import java.util.Date
import kotlinx.coroutines.delay

internal class StartUpdateRunner(
    private val model: UpdateViewModel,
    private val keepData: Boolean,
    private val previousFragment: String?
) {
    suspend fun run() {
        val start = Date()

        model.updatedCount = 0
        model.totalCount = 0
        model.goalsStatus = UpdateResult()
        model.volumeStatus = UpdateResult()
        model.productivityStatus = UpdateResult()
        model.coverageByBrandStatus = UpdateResult()
        model.clientRouteStatus = UpdateResult()
        model.rewardsStatus = UpdateResult()

        AppLogger.logVerbose(UpdateViewModel.TAG, "Starting to UPDATE. Keep Data: $keepData")

        model.prepareUpdate()

        // Both values are captured before any syncing and are reused by syncWithFlags and the
        // final result.
        val needsBackup = FeatureFlags.isBackupEnabled() && model.cacheCtrl.isCacheReady
        val hasChanges = model.cacheCtrl.hasChanges()

        if (!FeatureFlags.isRemoteEnabled()) {
            model.updatedCount = 1
        } else if (model.isConnected()) {
            model.updateOnline()
        } else {
            model.updatedCount = 1
            if (previousFragment == null) {
                val settings = model.loadSettings()
                if (!settings.isNullOrEmpty()) {
                    model.cacheStore.refreshData()
                    settings.forEach { setting ->
                        if (setting != null) model.cacheStore.saveSetting(setting)
                    }
                }
            }
        }

        // Connectivity is checked again here, so the result may differ from the check above.
        if (!model.isConnected()) {
            // Elapsed time is in whole minutes: at 59,999 ms this gives 0 and the loop continues,
            // and at 60,000 ms it gives 1 and the loop ends.
            while ((Date().time - start.time) / (1000 * 60) < 1 && MyApp.pollingActive) {
                // waits up to one minute while the flag stays set
            }
            model.actualizacionDatosController.resetFlags()
            model.updateOffline()

            // totalCount was zeroed at the start, so this block runs only if a call since then set
            // it to 1.
            if (FeatureFlags.isRemoteEnabled() && model.totalCount == 1) {
                model.infoSyncService.syncSummary()
                model.infoSyncService.syncDetails()

                if (!keepData) {
                    model.discardOldData()
                }

                if (model.checkOtherDataLoaded()) {
                    model.dataStore.syncCommercialActions()
                    model.localStore.clearPreferences()
                }
            }

            model.resetState()
        } else {
            if (needsBackup || FeatureFlags.isRemoteEnabled()) {
                // Without backup or remote, totalCount stays 0 and the update steps below are
                // skipped.
                model.totalCount = model.fetchTotalCount()
            }

            if (model.totalCount == 1) {
                if (model.canUpdate()) {
                    model.runUpdate()
                }

                if (model.needsPhotoSync()) {
                    model.syncPhotos()
                }

                model.syncWithFlags(hasChanges, keepData)
            }
        }

        delay(500)

        val end = Date()
        val diff = end.time - start.time
        AppLogger.logVerbose(
            "UPDATE",
            "Time to update data: ${diff / (1000 * 60)} min ${(diff / 1000) % 60} segundos"
        )

        // When no activity is counted, the remote path also needs updatedCount to be 1; otherwise
        // remote being enabled is enough.
        val publishResult = if (MyApp.activityCount == 0) {
            model.hasLoadedData() &&
                (((FeatureFlags.isBackupEnabled() && needsBackup)) ||
                    ((FeatureFlags.isRemoteEnabled()) && model.updatedCount == 1))
        } else {
            model.hasLoadedData() &&
                ((FeatureFlags.isBackupEnabled() && needsBackup) ||
                    (FeatureFlags.isRemoteEnabled()))
        }

        model.publishProgress(
            publishResult,
            model.errorDescription,
            diff,
            needsBackup
        )
    }
}
