/*
 * Downloads the day's client route ids and saves each as a ClientRoute, then tells the callback
 * COMPLETE or FAIL. download runs downloadClientsRoute, which posts progress, fetches the ids,
 * refreshes the repository and saves them, and then hands the result to reportResult. The outcome
 * lives in two fields that each step overwrites and that persist between calls.
 */
package com.fenmelor.pic.update.clientroute

import com.fenmelor.pic.model.ClientRoute
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import javax.inject.Inject
import app.repository2.RouteRepository
import app.result.UpdateResult
import updaterutils.UpdaterUtils

class ClientRouteUpdater @Inject constructor(
    val clientRouteRepository: RouteRepository,
    val updaterUtils: UpdaterUtils
) : RouteDownloader {
    /**
     * Set to 1 on success or on a skipped download and to 0 on any failure. reportResult treats
     * only 1 as COMPLETE.
     */
    private var resultCode = 0
    private var errorMessage: String = ""

    override suspend fun download(update: UpdateCallback): UpdateResult {
        val updateResult = downloadClientsRoute(update)
        reportResult(updateResult, update)
        // Built from the fields, which every return path of downloadClientsRoute also uses, so it
        // matches updateResult.
        return UpdateResult(resultCode, errorMessage)
    }

    suspend fun downloadClientsRoute(update: UpdateCallback): UpdateResult {
        // While any activity is counted, nothing is downloaded and code 1 is returned, so the
        // callback still gets COMPLETE.
        if (MyApp.getActivityCount() != 0) {
            resultCode = 1
            return UpdateResult(resultCode, errorMessage)
        }

        val avanceState = UpdateFragment.AvanceState().apply {
            message = "Recibiendo datos Ruta del Día"
            total = 0
            avance = 0
        }
        // Total is 0 because the size is known only once the response headers arrive.
        update.onProgress(avanceState)

        try {
            val response = clientRouteRepository.fetchClientRouteIds()

            if (!response.isSuccessful) {
                resultCode = 0
                // Example: message "Not Found" with code 404 gives "Error en Ruta del Día\nNot
                // Found - Code: 404", and an empty message leaves "\n Code: 404".
                errorMessage = "Error en Ruta del Día\n" +
                        (if (!response.message()
                                .isNullOrEmpty()
                        ) "${response.message()} -" else "") + " Code: ${response.code()}"
                return UpdateResult(resultCode, errorMessage)
            }

            // The header value is null when the server omits Content-Length.
            updaterUtils.reportDownloadSize(
                response.headers()["Content-Length"],
                "Ruta del Día", avanceState, update
            )

            val result = response.body()
            if (result == null) {
                resultCode = 0
                errorMessage = "Error en Ruta del Día\n result = null"
                return UpdateResult(resultCode, errorMessage)
            }

            try {
                updaterUtils.setProcessingStarted(true)
                // Refresh runs before any id is saved. A failure here or in any save falls to the
                // inner catch with code 0.
                clientRouteRepository.refreshData()

                result.forEach { currentClientRoute ->
                    val clientRoute = ClientRoute(currentClientRoute.toLong())
                    clientRouteRepository.saveClientRoute(clientRoute)
                }

                updaterUtils.setProcessingCompleted(true)
                resultCode = 1
            } catch (e: Exception) {
                AppLogger.instance.logDebug("ERROR_UPDATE", e.message ?: "")
                e.printStackTrace()
                resultCode = 0
                errorMessage = "Error en Ruta del Día\n${e.message}"
            } finally {
                // Runs on success or failure, but the early returns above skip it, so the flag is
                // set only once a body was received.
                updaterUtils.setFinished(true)
            }
        } catch (E: Exception) {
            AppLogger.instance.logDebug("ERROR_UPDATE", E.message ?: "")
            E.printStackTrace()
            resultCode = 0
            errorMessage = "Error en Ruta del Día\n${E.message}"
        }
        return UpdateResult(resultCode, errorMessage)
    }

    fun reportResult(updateResult: UpdateResult, updateListener: UpdateCallback) {
        if (updateResult.code == 1) {
            updateListener.onStatusChanged(
                UpdateStatusEnum.COMPLETE,
                UpdateGroupsEnum.CLIENTS_ROUTES
            )
        } else {
            updateListener.onStatusChanged(
                UpdateStatusEnum.FAIL,
                UpdateGroupsEnum.CLIENTS_ROUTES
            )
        }
    }

    companion object
}
