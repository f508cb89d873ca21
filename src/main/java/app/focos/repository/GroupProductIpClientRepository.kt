/*
 * Declares a refreshable repository of GroupProductIPClientFoco records scoped by foco id. Its
 * queries return ids or records filtered by group, client, active or pending state, the cubierto
 * flag or a code, and saveIpClient returns a Long.
 */
package app.focos.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.focos.GroupProductIPClientFoco

interface GroupProductIpClientRepository: RefreshableRepository {
    suspend fun findIpClientIds(idFoco: Long): List<Long>

    suspend fun findIpClientsByGroup(idFoco: Long, groupProductId: Long): List<GroupProductIPClientFoco>

    suspend fun findActiveIpClientIds(idFoco: Long): List<Long>

    /**
     * Here the client id is a String, while findIpClientsByClientAndFoco takes it as a Long.
     */
    suspend fun findGroupProductIdsByClient(idFoco: Long, idCliente: String): List<Long>

    suspend fun findIpClientsByClientAndFoco(idCliente: Long, idFoco: Long): List<GroupProductIPClientFoco>

    suspend fun findPendingIpClientIds(idFoco: Long): List<Long>

    suspend fun findIpClientsByStatus(idFoco: Long, cubierto: Boolean): List<GroupProductIPClientFoco>

    suspend fun saveIpClient(ipClient: GroupProductIPClientFoco): Long

    suspend fun findIpClientsByCode(idFoco: Long, code: String): List<GroupProductIPClientFoco>
}
