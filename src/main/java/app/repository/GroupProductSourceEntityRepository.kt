package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity

/**
 * Repositorio de entidades-fuente de un grupo de producto.
 */
interface GroupProductSourceEntityRepository : RefreshableRepository {

    suspend fun getAll(): List<GroupProductSourceEntity>
    /**
     * save returns a Long here, while several sibling repositories return Unit.
     */
    suspend fun save(entity: GroupProductSourceEntity): Long
}
