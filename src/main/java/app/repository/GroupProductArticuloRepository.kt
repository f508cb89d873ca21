package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo

/**
 * Repositorio de artículos de un grupo de producto.
 */
interface GroupProductArticuloRepository : RefreshableRepository {

    suspend fun save(articulo: GroupProductArticulo)
    suspend fun getAll(): List<GroupProductArticulo>
    /**
     * Filters by the group product code, not by an article code.
     */
    suspend fun getAllByCode(groupProductCode: String): List<GroupProductArticulo>
}
