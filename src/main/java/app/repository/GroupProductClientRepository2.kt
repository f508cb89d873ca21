package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient

/**
 * Repositorio de asociaciones cliente-grupo de producto.
 */
interface GroupProductClientRepository2 : RefreshableRepository {

    /**
     * All three keys are required. Nullable, so callers must handle no match.
     */
    suspend fun getByKeys(clientId: Long, code: String, groupId: Long): GroupProductClient?
    suspend fun fetchPage(page: Int, pageSize: Int): List<GroupProductClient>
    suspend fun save(entity: GroupProductClient)
}
