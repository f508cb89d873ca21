/*
 * Reads and writes group product sources through the DAO, with lookups by group product, by group
 * product together with client and business unit, and a summed volume for one client, group
 * product and business unit. Every method delegates directly, so all filtering and summing happens
 * in the DAO queries and this class keeps no state of its own.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import app.data.LazyDataCache
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupProductSourceRepository @Inject constructor(
    private val sourceDao: GroupProductSourceDAO,
    private val cacheCtrl: LazyDataCache
) : app.repository.GroupProductSourceRepository {
    override suspend fun saveSource(source: GroupProductSource): Long {
        return sourceDao.insert(source)
    }

    override suspend fun getAll(): List<GroupProductSource> {
        return sourceDao.getAll().execute()
    }

    override suspend fun getByGroupProduct(idGroupProduct: Long): List<GroupProductSource> {
        // The group product id is passed to the DAO's entity-id lookup, so it is matched as the
        // entity id.
        return sourceDao.getSourcesByEntityId(idGroupProduct)
    }

    override suspend fun getVolumen(
        idClient: String,
        idGroupProduct: Long,
        idBusinessUnit: Long
    ): Double {
        // idClient is a String here, while getSourcesByGroupProductVolumen takes the client id as
        // a Long.
        return sourceDao.getTotalVolume(idClient, idGroupProduct, idBusinessUnit)
    }

    /**
     * The DAO takes the same order: group product, client, then business unit.
     */
    override suspend fun getSourcesByGroupProductVolumen(
        idGroupProductVolumen: Long,
        idClient: Long,
        idBusinessUnit: Long
    ): List<GroupProductSource> {
        return sourceDao.getByGroupProductAndClientAndBU(idGroupProductVolumen, idClient, idBusinessUnit)
    }

    override suspend fun refreshData() {
        // Removes all stored sources with no filter by client, group product or business unit.
        sourceDao.deleteAll()
    }
}
