/*
 * Gives the foco code read and write access to rows that link a foco, a group product and a
 * client, each with a status flag. Lookups return either ids or full rows, and saveIpClient writes
 * one row at a time.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories.foco

import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import com.fenmelor.pic.model.db.dao.cmqaxum2.foco.GroupProductIPClienteFocoDAO
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pass-through to the DAO. Every lookup is scoped by idFoco, and filtering by active, pending,
 * code, group or status happens in the DAO queries.
 */
@Singleton
class GroupProductIpClientFocoRepository @Inject constructor(
    private val ipClientFocoDao: GroupProductIPClienteFocoDAO
) : app.focos.repository.GroupProductIpClientRepository {

    override suspend fun findIpClientIds(idFoco: Long): List<Long> {
        return ipClientFocoDao.findIpClientIds(idFoco)
    }

    override suspend fun findActiveIpClientIds(idFoco: Long): List<Long> {
        return ipClientFocoDao.findActiveIpClientIds(idFoco)
    }

    override suspend fun findPendingIpClientIds(idFoco: Long): List<Long> {
        return ipClientFocoDao.findPendingIpClientIds(idFoco)
    }

    /**
     * idCliente is a String here but a Long in findIpClientsByClientAndFoco, so callers must pass
     * the form each method expects.
     */
    override suspend fun findGroupProductIdsByClient(idFoco: Long, idCliente: String): List<Long> {
        return ipClientFocoDao.findGroupProductIdsByClient(idFoco, idCliente)
    }

    override suspend fun findIpClientsByCode(idFoco: Long, code: String): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByCode(idFoco, code)
    }

    override suspend fun findIpClientsByGroup(
        idFoco: Long,
        groupProductId: Long
    ): List<GroupProductIPClientFoco> {
        return ipClientFocoDao.findIpClientsByGroup(idFoco, groupProductId)
    }

    override suspend fun findIpClientsByClientAndFoco(
        idCliente: Long,
        idFoco: Long
    ): List<GroupProductIPClientFoco> {
        // Arguments are passed client first, then foco, the reverse of the other lookups, matching
        // the DAO's order.
        return ipClientFocoDao.findIpClientsByClientAndFoco(idCliente, idFoco)
    }

    override suspend fun findIpClientsByStatus(
        idFoco: Long,
        cubierto: Boolean
    ): List<GroupProductIPClientFoco> {
        // cubierto picks which status value the returned rows must have.
        return ipClientFocoDao.findIpClientsByStatus(idFoco, cubierto)
    }

    override suspend fun saveIpClient(ipClient: GroupProductIPClientFoco): Long {
        return ipClientFocoDao.saveIpClient(ipClient)
    }

    /**
     * Deletes every stored row for all clients, not just those of a single idFoco.
     */
    override suspend fun refreshData() {
        ipClientFocoDao.deleteAll()
    }
}
