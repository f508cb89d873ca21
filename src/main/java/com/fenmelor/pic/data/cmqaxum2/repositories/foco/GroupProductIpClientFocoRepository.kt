package com.fenmelor.pic.data.cmqaxum2.repositories.foco

import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pass-through to the DAO. Every lookup is scoped by idClient, and filtering by active, pending,
 * code, group or status happens in the DAO queries.
 */
@Singleton
class GroupProductIpClientFocoRepository @Inject constructor(
    private val ipClientFocoDao: GroupProductIPClienteFocoDAO
) : app.focos.repository.GroupProductIpClientRepository {

    override suspend fun findIpClientIds(idClient: Long): List<Long> {
        return ipClientFocoDao.findIpClientIds(idClient)
    }

    override suspend fun findActiveIpClientIds(idClient: Long): List<Long> {
        return ipClientFocoDao.findActiveIpClientIds(idClient)
    }

    override suspend fun findPendingIpClientIds(idClient: Long): List<Long> {
        return ipClientFocoDao.findPendingIpClientIds(idClient)
    }

    override suspend fun findIpClientIdsByCode(idClient: Long, code: String): List<Long> {
        return ipClientFocoDao.findIpClientIdsByCode(idClient, code)
    }

    override suspend fun findIpClientsByCode(idClient: Long, code: String): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByCode(idClient, code)
    }

    override suspend fun findIpClientsByGroup(
        idClient: Long,
        idGroupProduct: Long
    ): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByGroup(idClient, idGroupProduct)
    }

    /**
     * Takes the same parameters as findIpClientsByGroup but runs a separate DAO query, so the two
     * must not be merged.
     */
    override suspend fun findIpClientsByGroupPair(
        idClient: Long,
        idGroupProduct: Long
    ): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByGroupPair(idClient, idGroupProduct)
    }

    override suspend fun findIpClientsByStatus(
        idClient: Long,
        achieved: Boolean
    ): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByStatus(idClient, achieved)
    }

    /**
     * Returns the DAO's Long result for the save unchanged.
     */
    override suspend fun saveIpClient(ipClient: GroupProductIPClientFoco): Long {
        return ipClientFocoDao.saveIpClient(ipClient)
    }

    /**
     * Deletes every stored row for all clients, not just those of a single idClient.
     */
    override suspend fun refreshData() {
        ipClientFocoDao.deleteAll()
    }
}
