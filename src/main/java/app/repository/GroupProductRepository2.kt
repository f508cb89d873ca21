package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct

/**
 * Repositorio de grupos de producto.
 */
interface GroupProductRepository2 : RefreshableRepository {

    suspend fun save(groupProduct: GroupProduct)
    suspend fun getAll(): List<GroupProduct>
    /**
     * Both getAll and getAllCached return the same type. getById is nullable, so absence must be
     * handled.
     */
    suspend fun getAllCached(): List<GroupProduct>
    suspend fun getById(id: Long): GroupProduct?
}
