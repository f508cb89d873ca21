/*
 * Runs a two-step productivity download and reports the outcome to an optional callback. download
 * resets the shared code and message fields and runs the monthly step. It runs the client-list
 * step only when the monthly step returns code 1. Each step either exits early, reports success
 * without fetching, or posts progress and copies the repository's code and message into the
 * fields. The final result is mapped to COMPLETE or FAIL for the PRODUCTIVITY group.
 */
package com.fenmelor.pic.update.productivity

import com.fenmelor.pic.data.productivity.ProductivityRepository
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient
import com.fenmelor.pic.update.UpdateFragment
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import javax.inject.Inject
import app.result.UpdateResult
import updaterutils.UpdaterUtils

class ProductivityUpdater @Inject constructor(
    private val productivityRepository: ProductivityRepository,
    private val updaterUtils: UpdaterUtils
) : ProductivityDownloader {

    /**
     * Shared by both steps and cleared at the start of download, so a step that exits early keeps
     * the previous step's message.
     */
    private var resultCode = 0
    private var resultMessage = ""
    companion object {
    }

    /**
     * Code 1 is the only success value: a monthly step returning 0 or 2 skips the client-list step
     * and is reported as FAIL.
     */
    override suspend fun download(callback: UpdateCallback?): UpdateResult {
        resultCode = 0
        resultMessage = ""
      var result =   downloadProductivityMonthly(callback)
        if (result.code==1){
            result =      downloadProductivityMonthlyClientList(callback)
        }
        // Cancelled steps return code 0 without updating the fields; the last step's result is
        // both reported and returned.
        reportResult(result, callback)
        return result
    }

    private suspend fun downloadProductivityMonthly(callback: UpdateCallback?): UpdateResult {
        // Both parts must hold, so cancellation or an empty activity list stops the step only
        // while a sync is running.
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.syncRunning) {
            return UpdateResult(0, "")
        }

        // A nonzero activity count marks the step as successful without calling the repository,
        // and resultMessage stays as it was, which is empty on this first step.
        if (MyApp.getActivityCount() != 0) {
            resultCode = 1
        } else {
            val avance = UpdateFragment.AvanceState().apply {
                message = "Recibiendo datos Productividad Mensual"
                total = 0
                this.avance = 0
            }
            callback?.onProgress(avance)
            updaterUtils.updateProgress("100", "Productividad Mensual", avance, callback)

            // There is no try block here, so an exception from the repository leaves download
            // before any status is reported.
            val result: UpdateResult = productivityRepository.getMonthlyProductivityFromAPI()

            resultCode = result.code
            resultMessage = result.message
        }
        return UpdateResult(resultCode, resultMessage)
    }

    private suspend fun downloadProductivityMonthlyClientList(callback: UpdateCallback?): UpdateResult {
        if ((UpdateFragment.isCancelled() || MyApp.activities.isEmpty()) && MyApp.syncRunning) {
            return UpdateResult(0, "")
        }

        if (MyApp.getActivityCount() != 0) {
            resultCode = 1
            // Unlike the monthly step, this branch returns at once and carries over the monthly
            // step's message.
            return UpdateResult(resultCode, resultMessage)
        }

        val avance = UpdateFragment.AvanceState().apply {
            message = "Recibiendo datos Productividad Mensual Clientes"
            total = 0
            this.avance = 0
        }
        callback?.onProgress(avance)

        try {
            updaterUtils.updateProgress("100", "Productividad Mensual Clientes", avance, callback)

            val list: ArrayList<ProductivityMonthlyClient> = ArrayList()

            // The call passes 0 and an empty list, so the returned code alone decides success.
            val result: UpdateResult = productivityRepository.saveMonthlyProductivity(0, list)

            resultCode = result.code
            resultMessage = result.message

        } catch (e: Exception) {
            AppLogger.logDebug("ERROR_UPDATE", "" + (e.message ?: ""))
            e.printStackTrace()
            // Any exception becomes code 0, which reportResult reports as FAIL, and the message
            // becomes the exception text, or "null" when it has none.
            resultCode = 0
            resultMessage = e.message.toString()
        }

        return UpdateResult(resultCode, resultMessage)
    }

    /**
     * This is public, so callers can report a result they built themselves, and a null callback
     * makes it do nothing.
     */
    fun reportResult(result: UpdateResult, callback: UpdateCallback?) {
        if (result.code == 1) {
            callback?.onStatusChanged(UpdateStatusEnum.COMPLETE, UpdateGroupsEnum.PRODUCTIVITY)
        } else {
            callback?.onStatusChanged(UpdateStatusEnum.FAIL, UpdateGroupsEnum.PRODUCTIVITY)
        }
    }



}
