package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente

/**
 * Repositorio de registros `GroupProductIPCliente`.
 */
interface GroupProductIPClienteRepository2 : RefreshableRepository {

    /**
     * getByPeriod and getByRange have the same signature and differ only by name, so calls cannot
     * be checked by type.
     */
    suspend fun getByPeriod(from: Long, to: Long): List<GroupProductIPCliente>
    suspend fun getAll(): List<GroupProductIPCliente>
    suspend fun getByIdAndFlag(clientId: Long, canale: Boolean): List<GroupProductIPCliente>
    suspend fun getListById(clientId: Long): List<GroupProductIPCliente>
    /**
     * Returns a plain list, not a Response, so no HTTP status reaches the caller.
     */
    suspend fun fetchPage(page: Int, pageSize: Int): List<GroupProductIPCliente>
    suspend fun save(entity: GroupProductIPCliente): Long
    suspend fun getByRange(from: Long, to: Long): List<GroupProductIPCliente>
}
