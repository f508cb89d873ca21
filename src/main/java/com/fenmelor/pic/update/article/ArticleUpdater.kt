/*
 * Fetches article ordering data through articuloRepository, writes each returned position onto the
 * stored article with the same code, and reports progress through the callback. The steps run in
 * order: announce, fetch, check HTTP success, report download size, require a body, reset
 * positions, then apply each item. updaterUtils flags bracket only the write phase: setProcessing
 * before it, setCompleted after the loop, and setFinished always. SyncService.loadArticulos runs
 * only after the loop completes.
 */
package com.fenmelor.pic.update.article

import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import app.data.SyncService
import app.repository2.ArticuloRepository
import app.result.UpdateResult
import updaterutils.UpdaterUtils
import javax.inject.Inject

class ArticleUpdater @Inject constructor(
    private val articuloRepository: ArticuloRepository,
    private val actualizacionDatosController: SyncService,
    private val updaterUtils: UpdaterUtils

)
    :ArticleUpdate {

    /**
     * Set on each exit path: 1 after the loop completes, 0 on any failure, with the text in
     * resultMessage.
     */
    var resultCode = 0
    var resultMessage = ""

    companion object {

    }
   override suspend fun downloadArticlesPosition(callback: UpdateCallback): UpdateResult {
        val avanceState = UpdateFragment.AvanceState().apply {
            message = "Recibiendo datos Orden de Articulos"
            total = 0
            avance = 0
        }
        // First report goes out with total 0, before the request is made.
        callback.onProgress(avanceState)
        try {
            val response = articuloRepository.fetchArticulos()
            // Early return happens before any updaterUtils flag is set; the message shows the
            // server text only when it is non-empty, e.g. "... Code: 500".
            if (!response.isSuccessful) {
                resultCode = 0
                resultMessage =
                    "Error en Orden de Articulos\n${if (!response.message().isNullOrEmpty()) "${response.message()} -" else ""} Code: ${response.code()}"
                return UpdateResult(resultCode, resultMessage)
            }
            // The Content-Length header may be absent and is passed on as-is.
            updaterUtils.reportDownloadSize(
                response.headers().get("Content-Length"),
                "Orden de Articulos",
                avanceState,
                callback
            )

            val result = response.body() ?: run {
                resultCode = 0
                resultMessage = "Error en Orden de Articulos\n result = null"
                return UpdateResult(resultCode, resultMessage)
            }
            try {
                updaterUtils.setProcessing(true)
                avanceState.total = 100

                avanceState.avance = 0
                callback.onProgress(avanceState)
                // Runs once before the loop; if it throws, the loop is skipped and the inner catch
                // reports the failure.
                articuloRepository.resetArticlePositions()
                for ((i, service) in result.withIndex()) {
                    // A failure on one item is logged and skipped, so the remaining items still
                    // update.
                    try {
                        val articuloDB =
                            articuloRepository.findArticuloByCode(service.articleCode)
                        if (articuloDB != null) {
                            articuloDB.let { updateRecord ->
                                updateRecord.position = service.position.let { if (!it.isNullOrEmpty()) it.toInt() else 0 }
                                updateRecord.guardar()
                            }
                        }
                        // Integer percent, e.g. the 3rd of 8 items gives 3*100/8 = 37, and the
                        // last item gives 100.
                        avanceState.avance = (i + 1) * 100 / result.size
                        callback.onProgress(avanceState)
                    } catch (e: java.lang.Exception) {
                        AppLogger
                            .logInfo("ArticlePositions", "\nArticlePositions: update error: " + e.message)
                    }
                }
                updaterUtils.setCompleted(true)
                actualizacionDatosController.loadArticulos()
                resultCode = 1
            } catch (e: java.lang.Exception) {
                AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
                e.printStackTrace()
                resultCode = 0
                resultMessage = "Error en Orden de Articulos\n" + e.message
            } finally {
                // Runs whether the write phase succeeds or fails, but not after the early returns
                // above.
                updaterUtils.setFinished(true)
            }

        } catch (e: Exception) {
            AppLogger.logErrorWithException("ERROR_UPDATE", e.message ?: "", e)
            resultCode = 0
            resultMessage = "Error en Orden de Articulos\n" + e.message

        }
        return UpdateResult(resultCode, resultMessage)
    }
}
