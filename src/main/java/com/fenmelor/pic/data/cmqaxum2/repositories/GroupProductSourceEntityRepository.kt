/*
 * Stores, reads and clears group product source entities by passing each call straight to the
 * injected DAO, so this class adds no mapping or validation and callers get the DAO's results
 * unchanged.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity
import app.data.LazyDataCache
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceEntityDAO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupProductSourceEntityRepository @Inject constructor(
    private val entityDao: GroupProductSourceEntityDAO,
    private val cacheCtrl: LazyDataCache
) : app.repository.GroupProductSourceEntityRepository {
    override suspend fun saveSourceEntity(entity: GroupProductSourceEntity): Long {
        return entityDao.insert(entity)
    }

    override suspend fun getAll(): List<GroupProductSourceEntity> {
        // The DAO's getAll result is executed here, so the query runs inside this call and the
        // list itself is returned.
        return entityDao.getAll().execute()
    }

    override suspend fun refreshData() {
        // Only empties the stored entities; nothing is reloaded afterwards by this class.
        entityDao.deleteAll()
    }
}
