/*
 * Downloads one photo for each entry returned by the cache controller's getArticlesWithImages and
 * reports byte progress through the view model, then marks the IMAGES group COMPLETE, or FAIL if
 * any step throws. The view model holds all shared state: the step counter, the reused
 * lastProgress object, and the status and detail text passed to each download.
 */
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
            // Proceeds only when activityCount is exactly 0 or 12; otherwise it returns without
            // posting any status.
            if (MyApp.activityCount != 0 && MyApp.activityCount != 12) return

            model.stepCount = 0
            model.setTransactionSuccess(true)
            model.lastProgress.message = "Conectando..."
            model.lastProgress.avance = 0
            model.lastProgress.total = 0
            model.postProgress(model.lastProgress)

            val clientsToUpdate = model.cacheCtrl.getArticlesWithImages()

            BitmapUtils.ensureAppDirectory()

            for (client in clientsToUpdate) {
                // Stops at the first entry where isFirstRun is false, but COMPLETE is still posted
                // below.
                if (!model.isFirstRun) break
                model.statusText = client.codigo
                model.detailText = client.codigoBarra

                // The callback reads stepCount before it is incremented, so with 2 of 5 photos
                // done it shows 3/5.
                model.actualizacionDatosController.withRequestConfig { contentLength, readBytes ->
                    val step = "Recibiendo foto ${model.stepCount + 1}/${clientsToUpdate.size} (${StringUtils.formatSize(readBytes)})"
                    model.lastProgress.message = step
                    model.lastProgress.avance = readBytes.toInt()
                    model.lastProgress.total = contentLength.toInt()
                    model.postProgress(model.lastProgress)
                }.downloadPhoto(model.statusText, model.detailText)

                model.stepCount = model.stepCount.plus(1)
                model.currentProgress = 1
            }

            model.postGroupStatus(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.IMAGES)
            model.postLoading(true)

        } catch (e: Exception) {
            e.printStackTrace()
            model.saveErrorDescr(e.message.toString())
            FirebaseCrashlytics.getInstance().recordException(e)
            model.postGroupStatus(UpdateStatusEnum.FAIL, UpdateGroupsEnum.IMAGES)
            model.postLoading(false)
        }
    }
}
