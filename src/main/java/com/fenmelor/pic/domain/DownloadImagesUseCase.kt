/*
 * Downloads a photo for every article in the session and reports progress and outcome as Event
 * values on liveData. execute hands ScopedWork.ScopedWorkArgs to getData, which runs
 * downloadImages on the caller's scope and dispatcher. downloadImages walks the article list in
 * order, one download after another. A per-byte callback updates a single shared progress object.
 * Two volatile flags link the worker to callers: cancel() sets one that the loop checks between
 * articles, and isDownloading reads the other.
 */
package com.fenmelor.pic.domain

import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.util.BitmapUtils
import com.fenmelor.pic.util.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadImagesUseCase @Inject constructor(
    private val clientRepository: ClienteRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository
) : LiveUseCase<ScopedWork, Event<DownloadUiState>>() {

    /**
     * Both flags are marked volatile because the download loop writes them on the dispatcher's
     * thread while other threads call cancel() or read isDownloading.
     */
    @Volatile private var cancelled = false
    @Volatile private var downloading = false
    val isDownloading: Boolean
        get() = downloading

    fun cancel() {
        cancelled = true
    }


    override fun execute(parameters: ScopedWork) {
        when (parameters) {
            is ScopedWork.ScopedWorkArgs -> getData(parameters)
        }
    }

    fun getData(params: ScopedWork.ScopedWorkArgs) {
        params.coroutineScope.launch {
            withContext(params.dispatcher) {
                downloadImages()
            }
        }


    }

    private suspend fun downloadImages() {
        // Reset at the start so a cancel from an earlier run does not stop this one.
        cancelled = false
        downloading = true

        // One mutable AvanceState is reused for the whole run, so every AvanceSelected event
        // posted wraps this same object.
        val avance = UpdateFragment.AvanceState()
        var fotosDescargadas = 0

        try {
            avance.message = "Conectando..."
            avance.total = 0
            avance.avance = 0
            liveData.postValue(Event(DownloadUiState.AvanceSelected(avance)))

            val productList: List<Articulo> =
                MyApp.getInstance().sessionManager.getArticulos()
            BitmapUtils.ensureAppDirectory()

            for (articulo in productList) {
                // Stop as soon as cancel() has been requested
                if (cancelled) {
                    // Cancellation is checked only between articles, so a photo already
                    // downloading finishes first; the third argument marks the result as
                    // cancelled.
                    liveData.postValue(Event(DownloadUiState.ValidationResult(false, "", true)))
                    return
                }

                val codigo = articulo.codigo
                val codigoBarra = articulo.codigoBarra

                // The photo service reports (bytes read, content length) while receiving.
                MyApp.getInstance()
                    .licenseManager
                    .withRequestConfig { bytesDownloaded, contentLength ->
                        val percentage = if (contentLength > 0) bytesDownloaded * 100.0 / contentLength else 0.0
                        avance.message =
                            "Recibiendo foto ${fotosDescargadas + 1}/${productList.size} (${
                                StringUtils.formatSize(bytesDownloaded)
                            })"
                        avance.total = bytesDownloaded.toInt()
                        // For example, 512 of 2048 bytes gives 25.0, so avance becomes 25; if
                        // contentLength is zero or negative the percentage stays 0.
                        avance.avance = (percentage).toInt()
                        liveData.postValue(Event(DownloadUiState.AvanceSelected(avance)))
                    }
                    .downloadPhoto(codigo, codigoBarra)
                // Counted only after downloadPhoto returns, so the message above shows the number
                // of the photo still in progress.
                fotosDescargadas++
            }

            liveData.postValue(Event(DownloadUiState.ValidationResult(success = true)))

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // Any exception ends the whole run, so the remaining articles are skipped and the
            // failure is posted with the exception message.
            liveData.postValue(Event(DownloadUiState.ValidationResult(false, e.message.toString())))

        } finally {
            // Runs on normal finish, on cancellation return and on exceptions, so isDownloading
            // goes back to false in every case.
            downloading = false
        }
    }



}
