/*
 * Downloads the monthly summary, parses it and stores it. The totals are saved as JSON in
 * preferences, and each listed client becomes an ObviRel row with a type and the local client's
 * name and address. A refresh runs the whole download, while getMonthlyData only reads back what
 * was saved.
 */
package com.fenmelor.pic.data.bees

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.adapter.bees.BeesMonthlyResponse
import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelType
import com.fenmelor.pic.model.bees.BeesMonthlyData
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.Gson
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BeesMonthlyRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val obviRelRepository: ObviRelRepository,
    private val clientRepository: ClienteRepository,
    private val otherDataRepository: AppPreferencesRepository,
    private val zipUtils: ResponseParser
) : BeesMonthlyDataSource {

    override suspend fun refreshData() = getFromAPIZip()

    override suspend fun getFromAPIZip() {
        val response = axPicServiceDPlus.beesMonthlyZip()
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let { responseBody ->
                val dbResponse: BeesMonthlyResponse? = zipUtils.parseResponse(
                    responseBody,
                    ResponseType()
                )
                dbResponse?.let {
                    saveBeesMonthlyInfo(it)
                }
            }
        }
    }

    /**
     * Sets the type, takes the name and address from the local client table and saves the row;
     * mapClientes caches lookups for one save run.
     */
    private suspend fun insertClient(type: Int, client: ObviRel, mapClientes:HashMap<String, Cliente?>) {
        client.type = type
        // Checking containsKey rather than null also caches misses, so two rows with the same
        // unknown code cost one findClienteByCode call, not two.
        val local: Cliente? = if (mapClientes.containsKey(client.codeClient))
            mapClientes[client.codeClient]
        else {
            val res = clientRepository.findClienteByCode(client.codeClient)
            mapClientes[client.codeClient] = res
            res
        }
        // A client not found locally is saved with an empty name and address.
        client.nameClient = local?.nombre ?: ""
        client.addressClient = local?.direccion ?: ""
        obviRelRepository.saveClient(client)
    }

    private suspend fun saveBeesMonthlyInfo(response: BeesMonthlyResponse) {
        try {
            // Clears all stored client rows first, so only this response's clients remain
            // afterwards.
            obviRelRepository.refreshData()
            val data =
                BeesMonthlyData(
                    response.digitized,
                    response.hybrid,
                    response.notDigitized,
                    response.total,
                    response.invoicingTotalBees,
                    response.invoicingTotalOthers
                )
            val json = Gson().toJson(data)
            otherDataRepository.saveLastRoute(json)
            val mapLocalClients = HashMap<String, Cliente?>()
            response.clientsDigitized?.forEach { insertClient( ObviRelType.DIGITAL.value, it, mapLocalClients) }
            response.clientsHybrid?.forEach { insertClient( ObviRelType.HYBRID.value, it, mapLocalClients) }
            response.clientsNotDigitized?.forEach { insertClient(ObviRelType.NODIGITAL.value, it, mapLocalClients) }
            // Clients without orders are stored with the same type as not-digitized ones.
            response.clientsNonOrders?.forEach { insertClient( ObviRelType.NODIGITAL.value, it, mapLocalClients) }
        } catch (ex: Exception) {
            AppLogger.logDebug("BeesMonthlyRepository", ex.message.toString())
            // The rethrown Exception carries only the message, not the original type or stack.
            throw Exception(ex.message)
        }
    }


    override suspend fun getMonthlyData(): BeesMonthlyData? {
        return otherDataRepository.getBeesMonthly()
    }

    /**
     * Subclassing TypeToken keeps the BeesMonthlyResponse type available at runtime for the
     * parser.
     */
    class ResponseType : TypeToken<BeesMonthlyResponse>()
}
