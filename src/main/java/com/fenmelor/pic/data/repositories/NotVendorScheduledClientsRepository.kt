/*
 * Downloads the scheduled client visits from the multi-tenant service and stores them inside one
 * ActiveAndroid transaction. fetchUpdate hands the work and the label to
 * registerProgressAndDownload. downloadLogic reports the outcome through notifyComplete or
 * failWith.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import app.dao.VisitDayRepository
import com.fenmelor.pic.model.notVendorResponse.ScheduledClientsResponse as ScheduledClient
import app.repository2.NotVendorUpdateLocal
import app.result.UpdateResult
import javax.inject.Inject

class NotVendorScheduledClientsRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val clienteDiaVisitaDAO: VisitDayRepository,
    private val zipUtils: ResponseParser
) : NotVendorBaseRepository(), NotVendorUpdateLocal {

    override val label: String get() = "Clientes Programados\n"
    fun getUpdateGroup() = UpdateGroupsEnum.SCHEDULED_CLIENTS

    override suspend fun fetchUpdate(callback: UpdateCallback) =
        registerProgressAndDownload(callback, label)

    override suspend fun downloadLogic(callback: UpdateCallback): UpdateResult {
        return try {
            // A transaction left open by an earlier run is closed before starting a new one
            if (ActiveAndroid.inTransaction()) {
                ActiveAndroid.endTransaction()
            }
            ActiveAndroid.beginTransaction()
            val clientesDelDiaResponse = axPicServiceDPlus.getMultipleTenantsScheduledClients()
            // A failed or empty response saves nothing, but it still commits, reports completion
            // and returns successResult.
            if (clientesDelDiaResponse.isSuccessful && clientesDelDiaResponse.body() != null) {
                val scheduledClients = zipUtils.parseResponse<List<ScheduledClient>>(
                    clientesDelDiaResponse.body()!!,
                    ScheduledClientsTypeToken()
                )
                // A null parse result is skipped, so no visits are saved.
                scheduledClients?.let { clienteDiaVisitaDAO.saveScheduledVisits(it) }
            }

            // An exception thrown while saving skips this line, so ending the transaction in
            // finally discards the partial saves.
            ActiveAndroid.setTransactionSuccessful()
            notifyComplete(callback, getUpdateGroup())
            successResult
        } catch (e: Exception) {
            failWith(callback, getUpdateGroup(), "Not Vendor Scheduled Clients Repo", e.message)
        } finally {
            // The transaction ends whether the try succeeded or failed. The check avoids calling
            // endTransaction when no transaction is open, for example when beginTransaction itself
            // threw.
            if (ActiveAndroid.inTransaction()) {
                ActiveAndroid.endTransaction()
            }
        }
    }

    companion object
}
