/*
 * Loads group-product-client volume records for one year and month from a zipped remote response,
 * and stores and reads them locally through a DAO. fetchVolume returns the parsed list without
 * persisting it, and saveGroupProductClient writes one entity at a time. Local lookups need the
 * group product, client and business unit ids together. refreshData empties the local table.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import app.repository.GroupProductClientRepository2
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class GroupProductClientRepository @Inject constructor(
    private val service: AxPicServiceDPlus,
    private val groupProductClientDao: com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductClientDAO,
    private val zipUtils: ResponseParser
) : GroupProductClientRepository2 {
    /**
     * Year and month go to the service unchanged. Returns null on an unsuccessful response or a
     * missing body.
     */
    override suspend fun fetchVolume(year: Int, month: Int): List<GroupProductClient>? {
        val response = service.getVolumeGroupByGroupProductClientZip(year, month)
        return if (response.isSuccessful && response.body() != null) {
            // The TypeToken subclass below gives the parser the full List<GroupProductClient>
            // type, which a plain class reference would lose to erasure.
            zipUtils.parseResponse(response.body()!!, GroupProductClientListType())
        } else null
    }

    override suspend fun getGroupProductClient(
        idGroupProduct: Long,
        idClient: String,
        idBusinessUnit: Long
    ): GroupProductClient? {
        // Returns null when no row matches all three keys.
        return groupProductClientDao.findByGroupProductClientAndBu(idGroupProduct, idClient, idBusinessUnit)
    }

    override suspend fun saveGroupProductClient(entity: GroupProductClient) {
        groupProductClientDao.save(entity)
    }

    override suspend fun refreshData() {
        groupProductClientDao.deleteAll()
    }

    class GroupProductClientListType : TypeToken<List<GroupProductClient>>()
}
