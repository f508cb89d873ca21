/*
 * Declares a refreshable store of group product source entities that reads them all and saves one,
 * returning a Long.
 */
package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity

interface GroupProductSourceEntityRepository : RefreshableRepository {

    suspend fun getAll(): List<GroupProductSourceEntity>
    suspend fun saveSourceEntity(entity: GroupProductSourceEntity): Long
}
