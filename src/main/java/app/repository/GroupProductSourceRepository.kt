package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource

/**
 * Repositorio de fuentes por grupo de producto.
 */
interface GroupProductSourceRepository : RefreshableRepository {

    suspend fun getAllById(entityId: Long): List<GroupProductSource>
    suspend fun save(entity: GroupProductSource): Long
    suspend fun getAll(): List<GroupProductSource>
    /**
     * Returns a non-null Double, so a missing amount cannot be told apart by null.
     */
    suspend fun getAmount(sourceType: String, periodId: Long, referenceEntityId: Long): Double
    /**
     * Filters by period as well as by the from/to range.
     */
    suspend fun getAllInRange(periodId: Long, from: Long, to: Long): List<GroupProductSource>
}
