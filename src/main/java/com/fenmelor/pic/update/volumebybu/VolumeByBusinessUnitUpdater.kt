/*
 * Downloads four kinds of volume data for the current year and month from remote repositories and
 * stores each one locally, one stage after another, reporting progress and the final outcome
 * through an UpdateCallback. download drives the chain, running the source-client, client,
 * group-product-client and article stages in that order and stopping at the first stage whose
 * status is not 1. Each stage follows the same pattern: fetch, validate, call startUpdate and then
 * refreshData, save each item while raising a 0–100 progress value, then call completeUpdate, with
 * stopUpdate in a finally block. The stages share the mutable status and message fields, so
 * download returns whatever the last stage that ran left in them.
 */
package com.fenmelor.pic.update.volumebybu

import app.repository.BusinessUnitClientRepository
import app.repository.BusinessUnitSourceClientRepository
import app.repository.GroupProductClientRepository2
import app.repository.VolumeSoldForArticleAndClientRepository
import app.result.UpdateResult
import updaterutils.UpdaterUtils
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import java.util.Calendar
import javax.inject.Inject

/**
 * An instance keeps status and message between calls, so concurrent download calls on the same
 * instance would share those fields.
 */
class VolumeByBusinessUnitUpdater @Inject constructor(
    private val businessUnitSourceClientRepository: BusinessUnitSourceClientRepository,
    private val businessUnitClientRepository: BusinessUnitClientRepository,
    private val groupProductClientRepository: GroupProductClientRepository2,
    private val volumeSoldForArticleAndClientRepository: VolumeSoldForArticleAndClientRepository,
    private val updaterUtils: UpdaterUtils
) : RemoteLoader {

    /**
     * Outcome of the most recent stage: 1 for success, including a skipped stage, and 0 for
     * failure. download and reportResult treat only 1 as success.
     */
    private var status = 0
    /**
     * Starts empty and is assigned only on failure paths, as the stage name on one line followed
     * by the error detail.
     */
    private var message = ""

    override suspend fun download(callback: UpdateCallback): UpdateResult {

        // Each stage runs only if the previous one succeeded
        var result = downloadVolumeByBusinessUnitSourceClient(callback)

        // Status 1 means the stage finished or was skipped. Any other value leaves result holding
        // the failing stage's result and skips every later stage.
        if(result.status == 1) {
            result = downloadVolumeByBusinessUnitClient(callback)

            if(result.status == 1) {
                result = downloadVolumeByGroupProductClient(callback)

                if(result.status == 1) {
                    result = downloadVolumeByArticle(callback)
                }
            }
        }

        // reportResult sees the result of the last stage that ran, so a failure in the second
        // stage reports FAIL without the last two stages running.
        this.reportResult(result, callback)

        // Built from the shared fields rather than from result. The status matches because every
        // stage assigns status before it returns.
        return UpdateResult(status, message)
    }

    private suspend fun downloadVolumeByArticle(callback: UpdateCallback): UpdateResult {
        // When MyApp reports a nonzero activity count, the stage does nothing and returns success,
        // so download moves on and each later stage skips the same way.
        if(MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Volumen (Artículo)"
        callback.onProgress(avance)

        try {
            val fechaActual = Calendar.getInstance()
            val year = fechaActual.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 and the request receives a
            // month from 1 to 12.
            val month = fechaActual.get(Calendar.MONTH) + 1

            val response = volumeSoldForArticleAndClientRepository.fetchVolume(year, month)

            if(!response.isSuccessful) {
                status = 0
                // With a reason phrase the text reads, for example, "Not Found - Code: 404". With
                // a null or empty phrase it is just " Code: 404".
                message = "Error en Volumen (Artículo)\n" + "${if(!response.message().isNullOrEmpty()) "${response.message()} -" else ""} Code: ${response.code()}"
                return UpdateResult(status, message)
            }

            // Passes the raw Content-Length header, which may be null, along with the progress
            // state and callback.
            updaterUtils.checkContentLength(response.headers().get("Content-Length"), "Volumen (Artículo)", avance, callback)

            val list = response.body()
            if(list == null) {
                status = 0
                message = "Error en Volumen (Artículo)\n" + " result = null"
                return UpdateResult(status, message)
            }

            // From here on, progress is a percentage, starting at 0 before any item is saved.
            avance.total = 100
            avance.avance = 0
            callback.onProgress(avance)
            var count = 1

            try {
                // Called before refreshData and the saves. completeUpdate runs only if every save
                // succeeds, and the finally block calls stopUpdate on every path after this point.
                updaterUtils.startUpdate(noTransaction = true)
                volumeSoldForArticleAndClientRepository.refreshData()

                for(volume in list!!) {
                    volumeSoldForArticleAndClientRepository.saveVolumeSoldForArticleAndClient(volume)
                    // count starts at 1 and integer division truncates, so 3 items give 33, 66 and
                    // 100. The last item always reaches 100, and an empty list never enters the
                    // loop, so there is no division by zero.
                    avance.avance = (count++).times(100) / list.size
                    callback.onProgress(avance)
                }

                updaterUtils.completeUpdate(noTransaction = true)
                status = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
                e.printStackTrace()
                status = 0
                message = "Error en Volumen (Artículo)\n" + e.message
            } finally {
                updaterUtils.stopUpdate(noTransaction = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            status = 0
            message = "Error en Volumen (Artículo)\n" + e.message
        }

        return UpdateResult(status, message)
    }

    private suspend fun downloadVolumeByBusinessUnitClient(callback: UpdateCallback): UpdateResult {
        // Same skip rule as the article stage: a nonzero activity count is treated as success.
        if(MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Volumen (Un.Neg. Cli.)"
        callback.onProgress(avance)

        try {
            val fechaActual = Calendar.getInstance()
            val year = fechaActual.get(Calendar.YEAR)
            val month = fechaActual.get(Calendar.MONTH) + 1

            // Second stage. It runs only after the source-client stage returned status 1.
            val response = businessUnitClientRepository.fetchVolume(year, month)

            if(!response.isSuccessful) {
                status = 0
                message = "Error en Volumen (Un.Neg. Cli.)\n" + "${if(!response.message().isNullOrEmpty()) "${response.message()} -" else ""} Code: ${response.code()}"
                return UpdateResult(status, message)
            }

            updaterUtils.checkContentLength(response.headers().get("Content-Length"), "Volumen (Un.Neg. Cli.)", avance, callback)

            val list = response.body()
            if(list == null) {
                status = 0
                message = "Error en Volumen (Un.Neg. Cli.)\n" + " result = null"
                return UpdateResult(status, message)
            }

            avance.total = 100
            avance.avance = 0
            callback.onProgress(avance)
            var count = 1

            try {
                updaterUtils.startUpdate(noTransaction = true)
                // Called once, after startUpdate and before the first client volume is saved.
                businessUnitClientRepository.refreshData()

                for(volume in list!!) {
                    businessUnitClientRepository.saveBusinessUnitClient(volume)
                    avance.avance = (count++).times(100) / list.size
                    callback.onProgress(avance)
                }

                updaterUtils.completeUpdate(noTransaction = true)
                status = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
                e.printStackTrace()
                status = 0
                message = "Error en Volumen (Un.Neg. Cli.)\n" + e.message
            } finally {
                // Runs even when a save throws, pairing with the startUpdate call above.
                updaterUtils.stopUpdate(noTransaction = true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            status = 0
            message = "Error en Volumen (Un.Neg. Cli.)\n" + e.message
        }

        return UpdateResult(status, message)
    }

    private suspend fun downloadVolumeByBusinessUnitSourceClient(callback: UpdateCallback): UpdateResult {
        // The skip check comes before any progress report, so a skipped stage sends no progress
        // message.
        if(MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Volumen (Un.Neg. Cli. Fue.)"
        callback.onProgress(avance)

        try {
            val fechaActual = Calendar.getInstance()
            val year = fechaActual.get(Calendar.YEAR)
            val month = fechaActual.get(Calendar.MONTH) + 1

            // First stage of download. If it fails, none of the three later stages run.
            val response = businessUnitSourceClientRepository.fetchVolume(year, month)

            if(!response.isSuccessful) {
                status = 0
                message = "Error en Volumen (Un.Neg. Cli. Fue.)\n" + "${if(!response.message().isNullOrEmpty()) "${response.message()} -" else ""} Code: ${response.code()}"
                return UpdateResult(status, message)
            }

            updaterUtils.checkContentLength(response.headers().get("Content-Length"), "Volumen (Un.Neg. Cli. Fue.)", avance, callback)

            val list = response.body()
            if(list == null) {
                status = 0
                message = "Error en Volumen (Un.Neg. Cli. Fue.)\n" + " result = null"
                return UpdateResult(status, message)
            }

            avance.total = 100
            avance.avance = 0
            callback.onProgress(avance)
            var count = 1

            try {
                updaterUtils.startUpdate(noTransaction = true)
                businessUnitSourceClientRepository.refreshData()

                // The list was checked for null just above, so the non-null assertion cannot throw
                // here.
                for(volume in list!!) {
                    businessUnitSourceClientRepository.saveBusinessUnitSourceClient(volume)
                    avance.avance = (count++).times(100) / list.size
                    callback.onProgress(avance)
                }

                updaterUtils.completeUpdate(noTransaction = true)
                status = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
                e.printStackTrace()
                status = 0
                message = "Error en Volumen (Un.Neg. Cli. Fue.)\n" + e.message
            } finally {
                updaterUtils.stopUpdate(noTransaction = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            status = 0
            message = "Error en Volumen (Un.Neg. Cli. Fue.)\n" + e.message
        }

        return UpdateResult(status, message)
    }

    private suspend fun downloadVolumeByGroupProductClient(callback: UpdateCallback): UpdateResult {
        // Same skip rule as the other stages. Returning status 1 lets download reach the article
        // stage.
        if(MyApp.getActivityCount() != 0) {
            status = 1
            return UpdateResult(status, message)
        }

        val avance = UpdateFragment.AvanceState()
        avance.message = "Recibiendo datos Volumen (Gr.Prod. Cli.)"
        callback.onProgress(avance)

        try {
            val fechaActual = Calendar.getInstance()
            val year = fechaActual.get(Calendar.YEAR)
            val month = fechaActual.get(Calendar.MONTH) + 1

            // This repository returns the list itself, possibly null, rather than an HTTP
            // response, so there is no status code or reason phrase to report.
            val list = groupProductClientRepository.fetchVolume(year, month)

            if(list == null) {
                status = 0
                message = "Error en Volumen (Gr.Prod. Cli.)\n" + " result = null"
                return UpdateResult(status, message)
            }

            // No header is available here, so the item count as text is passed where the other
            // stages pass the Content-Length header.
            updaterUtils.checkContentLength(list.size.toString(), "Volumen (Gr.Prod. Cli.)", avance, callback)

            avance.total = 100
            avance.avance = 0
            callback.onProgress(avance)
            var count = 1

            try {
                updaterUtils.startUpdate(noTransaction = true)
                groupProductClientRepository.refreshData()

                for(volume in list!!) {
                    // Null entries are skipped but still advance count, so progress still ends at
                    // 100.
                    if(volume != null) {
                        groupProductClientRepository.saveGroupProductClient(volume)
                    }

                    avance.avance = (count++).times(100) / list.size
                    callback.onProgress(avance)
                }

                updaterUtils.completeUpdate(noTransaction = true)
                status = 1
            } catch (e: Exception) {
                AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
                e.printStackTrace()
                status = 0
                message = "Error en Volumen (Gr.Prod. Cli.)\n" + e.message
            } finally {
                updaterUtils.stopUpdate(noTransaction = true)
            }
        } catch (e: Exception) {
            // Unlike the other stages, this outer catch logs through AppLogger and does not print
            // the stack trace.
            AppLogger.logDebug("ERROR_UPDATE", e.message ?: "")
            status = 0
            message = "Error en Volumen (Gr.Prod. Cli.)\n" + e.message
        }

        return UpdateResult(status, message)
    }

    override fun reportResult(result: UpdateResult, update: UpdateCallback) {
        // Only status 1 counts as success. Any other value reports FAIL for the
        // VOLUMEN_BUSINESSUNIT group.
        if(result.status == 1) {
            update.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.VOLUMEN_BUSINESSUNIT)
        } else {
            update.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.VOLUMEN_BUSINESSUNIT)
        }
    }

    companion object
}
