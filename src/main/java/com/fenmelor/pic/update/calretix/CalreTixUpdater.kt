/*
 * Downloads blocked-article data in two stages, stores it through the repository and reports
 * progress through the callback. download runs the general blocked-article stage, and runs the
 * per-client-group stage only when the first one leaves status at 1. Both stages write the shared
 * status and message fields, so the returned UpdateResult shows whichever stage set them last.
 * Each stage brackets its saving with startSaving, markCompleted and resetState, and then asks
 * SyncService to reload articles.
 */
package com.fenmelor.pic.update.calretix

import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.calretix.CalreTix
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import app.data.SyncService
import javax.inject.Inject
import app.calretix.CalreTixRepository
import app.result.UpdateResult
import updaterutils.UpdaterUtils

/**
 * Especialista en actualizar artículos bloqueados.
 * Solo hace una cosa: descarga e instala artículos bloqueados.
 */
class CalreTixUpdater @Inject constructor(
    private val calreTixRepository: CalreTixRepository,
    private val actualizacionDatosController: SyncService,
    private val updaterUtils: UpdaterUtils
) : CalreTixDownloader {
    /**
     * Holds the last error text. It is assigned only on failure paths, so it keeps its value
     * across later successful stages and later calls.
     */
    private var message: String = ""
    /**
     * 1 means success or a skipped stage, and 0 means failure. download reads it after both
     * stages.
     */
    private var status: Int = 0

    override suspend fun download(callback: UpdateCallback): UpdateResult {
        val resultArticlesBlocked = downloadArticlesBlocked(callback)
        // If the first stage fails, the second is never attempted and the first stage's error is
        // returned.
        if (resultArticlesBlocked.status == 1) {
            downloadArticlesBlockedByPDV(callback)
        }
        return UpdateResult(status, message)
    }

    private suspend fun downloadArticlesBlocked(callback: UpdateCallback): UpdateResult {
        // While any activity is counted, the stage does no download and reports success.
        if (MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Articulos bloqueados"
        // The total of 0 marks progress as not yet measurable until the body arrives.
        avance.total = 0
        avance.avance = 0
        callback.onProgress(avance)

        try {
            val result = calreTixRepository.fetchArticlesBlocked()
            if (result.isSuccessful) {
                // The Content-Length header is passed as the raw string and may be absent.
                updaterUtils.checkDownloadSize(
                    result.headers()["Content-Length"],
                    "Articulos bloqueados",
                    avance,
                    callback
                )
                val calreTixAdapter = result.body()

                if (calreTixAdapter != null) {
                    // Progress switches to a 0–100 percentage scale for the save loop.
                    avance.total = 100
                    avance.avance = 0
                    callback.onProgress(avance)
                    try {
                        updaterUtils.startSaving(true)

                        // refreshData is called before any item of this download is saved.
                        calreTixRepository.refreshData()
                        val anyPermissionsCount = calreTixAdapter.articlesAnyPermissions.size
                        val nonPermissionsCount = calreTixAdapter.articlesNonPermissions.size
                        // The counter starts at 1 so that the last item reports exactly 100. For
                        // example, with 3 + 2 items, i = 1 gives 20 and i = 5 gives 100.
                        var i = 1

                        for (articuloAnyPermissions in calreTixAdapter.articlesAnyPermissions) {
                            calreTixRepository.saveBlocked(articuloAnyPermissions)
                            // The division runs only inside a loop body, so the combined count is
                            // at least 1 here. Integer division truncates, so 2 of 3 items gives
                            // 66.
                            avance.avance = (i * 100) / (anyPermissionsCount + nonPermissionsCount)
                            callback.onProgress(avance)
                            i++
                        }

                        for (artBloquesNonPermissions in calreTixAdapter.articlesNonPermissions) {
                            // Entries without permissions are wrapped in a CalreTix with an empty
                            // string and all three flags false.
                            val articuloBloquesNP = CalreTix(artBloquesNonPermissions, "", false, false, false)
                            calreTixRepository.saveBlocked(articuloBloquesNP)
                            avance.avance = (i * 100) / (anyPermissionsCount + nonPermissionsCount)
                            callback.onProgress(avance)
                            i++
                        }

                        // The completion mark comes after every item is saved, so an exception in
                        // the loop skips both it and the article reload.
                        updaterUtils.markCompleted(true)
                        actualizacionDatosController.loadArticulos()

                        status = 1
                    } catch (e: Exception) {
                        AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                        e.printStackTrace()
                        status = 0
                        message = "Error en Articulos bloqueados\n${e.message}"
                    } finally {
                        // Runs on success and on failure, so the saving state started above is
                        // always reset.
                        updaterUtils.resetState(true)
                    }
                } else {
                    status = 0
                    message = "Error en Articulos bloqueados\n result = null"
                }
            } else {
                status = 0
                val errorBody = result.message()
                // With a message of "Not Found" and code 404, the result reads "Not Found - Code:
                // 404". An empty message leaves only " Code: 404".
                val error = (if (errorBody.isNullOrEmpty()) "" else "$errorBody -")
                message = "Error en Articulos bloqueados\n$error Code: ${result.code()}"
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            status = 0
            message = "Error en Articulos bloqueados\n${e.message}"
        }

        return UpdateResult(status, message)
    }

    private suspend fun downloadArticlesBlockedByPDV(callback: UpdateCallback): UpdateResult {
        // Applies the same activity-count skip as the first stage.
        if (MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Articulos bloqueados por grupo de clientes"
        avance.total = 0
        avance.avance = 0
        callback.onProgress(avance)

        try {
            val result = calreTixRepository.fetchArticlesBlockedByPdv()
            if (result.isSuccessful) {
                updaterUtils.checkDownloadSize(
                    result.headers()["Content-Length"],
                    "Articulos bloqueados por grupo de clientes",
                    avance,
                    callback
                )
                val calreTixByGroupPDVAdapter = result.body()

                if (calreTixByGroupPDVAdapter != null) {
                    avance.total = 100
                    avance.avance = 0
                    callback.onProgress(avance)
                    try {
                        updaterUtils.startSaving(true)

                        // Solo los artículos que permiten devolución o venta
                        val lsArticuloBloqueosDevoluciones =
                            calreTixRepository.loadBlockedArticles().filter { it.allowsReturn || it.allowsSold }
                        var i = 1

                        for (articlePDVBlocked in calreTixByGroupPDVAdapter) {
                            // Matches by articleCode and takes the first hit. Unmatched entries
                            // save nothing but still advance progress.
                            val index =
                                lsArticuloBloqueosDevoluciones.firstOrNull { it.articleCode == articlePDVBlocked.articleCode }

                            if (index != null) {
                                // Updates the blocked clients on the stored object and persists it
                                // with its own save().
                                index.blockedClients = articlePDVBlocked.blockedClients
                                index.save()
                            }

                            // The list size is at least 1 whenever the loop body runs, so the
                            // percentage never divides by zero.
                            avance.avance = (i * 100) / calreTixByGroupPDVAdapter.size
                            callback.onProgress(avance)
                            i++
                        }

                        updaterUtils.markCompleted(true)
                        actualizacionDatosController.loadArticulos()
                        status = 1
                    } catch (e: Exception) {
                        AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                        e.printStackTrace()
                        status = 0
                        message = "Error en Articulos bloqueados por grupo de clientes\n${e.message}"
                    } finally {
                        updaterUtils.resetState(true)
                    }
                } else {
                    status = 0
                    message = "Error en Articulos bloqueados por grupo de clientes\n result = null"
                }
            } else {
                status = 0
                val errorBody = result.message()
                // Builds the same error prefix as the first stage, with this stage's own label.
                val error = if (errorBody.isNullOrEmpty()) "" else "$errorBody -"
                message =
                    "Error en Articulos bloqueados por grupo de clientes\n$error Code: ${result.code()}"
            }
        } catch (e: Exception) {
            // Fetch-level failures land here, and unlike the inner catch, no stack trace is
            // printed.
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            status = 0
            message = "Error en Articulos bloqueados por grupo de clientes\n${e.message}"
        }

        return UpdateResult(status, message)
    }

    companion object
}
