/*
 * Downloads the non-vendor user's sellers with their clients and parses the body through
 * ResponseParser with ClientsListTypeToken. The parsed list goes to the mapper for import, all
 * inside one ActiveAndroid transaction. Progress framing, status callbacks and results come from
 * the shared base class.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import javax.inject.Inject
import app.mapper.ClientsResponseMapper
import app.repository2.NotVendorClientsSource
import app.result.UpdateResult

class NotVendorClientsRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val clientsResponseMapper: ClientsResponseMapper,
    private val zipUtils: ResponseParser
) : NotVendorBaseRepository(), NotVendorClientsSource {

    private val updateGroup: UpdateGroupsEnum get() = UpdateGroupsEnum.CORE_DATA_CLIENTS
    override val label: String get() = "Clientes\n"

    override suspend fun fetchUpdate(callback: UpdateCallback): UpdateResult =
        registerProgressAndDownload(callback, label)

    override suspend fun downloadLogic(callback: UpdateCallback): UpdateResult {
        try {
            // Ends any transaction left open before starting a new one
            if (ActiveAndroid.inTransaction()) {
                ActiveAndroid.endTransaction()
            }
            ActiveAndroid.beginTransaction()
            // Unlike the articles download, the network call runs inside the transaction and the
            // try, so its exceptions end in failWith.
            val response = axPicServiceDPlus.getClientsOfNotVendorUser()
            // An unsuccessful response, a null body or a null parse result imports nothing yet
            // still falls through to success.
            if (response.isSuccessful && response.body() != null) {
                zipUtils.parseResponse(response.body()!!, ClientsListTypeToken())?.also { clients ->
                    clientsResponseMapper.importClients(clients)
                }
            }
            ActiveAndroid.setTransactionSuccessful()
            notifyComplete(callback, updateGroup)
            return successResult

        } catch (e: Exception) {
            return failWith(callback, updateGroup,"Not Vendor Clients Repo", e.message)
        } finally {
            // The transaction commits only when setTransactionSuccessful ran; otherwise the import
            // is rolled back.
            if (ActiveAndroid.inTransaction()) {
                ActiveAndroid.endTransaction()
            }
        }
    }

    companion object
}
