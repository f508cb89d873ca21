/*
 * Answers foco coverage questions over GroupProductIPClienteFoco rows. The id lookups run a cursor
 * query and pass it to readLongs, which collects column 0 and closes the cursor; the row lookups
 * return model lists. Each call builds a new GroupProductIpClientFocoQueries through queries().
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2.foco

import com.fenmelor.pic.data.cmqaxum2.GroupProductIpClientFocoQueries
import com.fenmelor.pic.model.db.dao.cmqaxum2.deleteAllRows
import com.fenmelor.pic.model.db.dao.cmqaxum2.readLongs
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco

class GroupProductIPClienteFocoDAO {

    private fun queries() = GroupProductIpClientFocoQueries()

    /** Clients of the foco this month. */
    fun findIpClientIds(idFoco: Long): List<Long> = readLongs(queries().getClientsMonthlyByFoco(idFoco))

    /** Clients of the foco in today's route and not yet covered. */
    fun findActiveIpClientIds(idFoco: Long): List<Long> = readLongs(queries().getClientsWithRutaDelDiaAndNoCubiertoByFoco(idFoco))

    /** Clients with a valid schedule and not yet covered. */
    fun findPendingIpClientIds(idFoco: Long): List<Long> = readLongs(queries().getClientsWithValidScheduleAndNoCubiertoByFoco(idFoco))

    /** Group products of the foco for the client. */
    fun findGroupProductIdsByClient(idFoco: Long, idCliente: String): List<Long> =
        readLongs(queries().getGroupProductIdList_ByClientAndFoco(idFoco, idCliente))

    fun findIpClientsByCode(idFoco: Long, idCliente: String): List<GroupProductIPClientFoco> =
        queries().getCoverage_ByClientAndFoco(idFoco, idCliente)

    fun findIpClientsByGroup(idFoco: Long, idSubgroup: Long): List<GroupProductIPClientFoco> =
        queries().getByFocoAndSubgroup(idFoco, idSubgroup)

    /**
     * This takes the client before the foco, the reverse of the other finders. It also takes the
     * client as a Long, where findIpClientsByCode takes a String.
     */
    fun findIpClientsByClientAndFoco(idCliente: Long, idFoco: Long): List<GroupProductIPClientFoco> =
        queries().getByIdClientAndFoco(idCliente, idFoco)

    fun findIpClientsByStatus(idFoco: Long, cubierto: Boolean): List<GroupProductIPClientFoco> =
        queries().getByFocoAndCubiertoMes(idFoco, cubierto)

    fun saveIpClient(ipClient: GroupProductIPClientFoco): Long = ipClient.save()

    fun deleteAll() = deleteAllRows(GroupProductIPClientFoco::class.java, "GroupProductIPClienteFoco")
}
