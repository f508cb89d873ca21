package com.fenmelor.pic.update

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.BitmapUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class ImageDownloadRunner(private val model: UpdateViewModel) {

    fun run() {
        try {
            if (!model.isReady) return
            // Returns without doing anything unless activityCount is exactly 0 or 12.
            if (MyApp.activityCount != 0 && MyApp.activityCount != 12) return

            model.setStepCount(0)
            model.setTransactionSuccess(true)
            model.progressState.message = "Conectando..."
            model.progressState.progress = 0
            model.progressState.max = 0
            model.publishProgressState(model.progressState)

            val clientsToUpdate = model.cacheCtrl.getArticlesWithImages()

            BitmapUtils.prepareStorage()

            for (client in clientsToUpdate) {
                // Stops at the first client once isFirstRun is false; the loop exits normally, so
                // the status below is still COMPLETE.
                if (!model.isFirstRun) break
                model.setStatusText(client.codigo)
                model.setDetailText(client.codigoBarra)

                model.actualizacionDatosController.withRequestConfig { contentLength, readBytes ->
                    val step = "Recibiendo foto ${model.stepCount + 1}/${clientsToUpdate.size} (${StringUtils.formatSize(readBytes)})"
                    model.progressState.message = step
                    model.progressState.progress = readBytes.toInt()
                    model.progressState.max = contentLength.toInt()
                    model.publishProgressState(model.progressState)
                }.downloadPhoto(model.statusText, model.detailText)

                // Counted only after downloadPhoto returns, so a failed photo is never counted.
                model.setStepCount(model.stepCount.plus(1))
                model.setCurrentProgress(1)
            }

            model.setStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.IMAGES)
            model.setSyncing(true)

        } catch (e: Exception) {
            // Any exception marks IMAGES as FAIL and stops syncing, keeping its message through
            // setFilter.
            e.printStackTrace()
            model.setFilter(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            model.setStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.IMAGES)
            model.setSyncing(false)
        }
    }
}
