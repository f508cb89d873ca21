package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import app.data.LazyDataCache
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductSourceDAO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupProductSourceRepository @Inject constructor(
    private val sourceDao: GroupProductSourceDAO,
    private val cacheCtrl: LazyDataCache
) : app.repository.GroupProductSourceRepository {
    override suspend fun saveSource(source: GroupProductSource): Long {
        return sourceDao.insert(source)
    }

    override suspend fun getAll(): List<GroupProductSource> {
        return sourceDao.getAll().execute()
    }

    override suspend fun getByGroupProduct(entityId: Long): List<GroupProductSource> {
        return sourceDao.getSourcesByEntityId(entityId)
    }

    /**
     * Date bounds and card code go straight to the DAO, whose query decides whether the bounds are
     * inclusive.
     */
    override suspend fun getVolumen(
        cardCode: String,
        startDate: Long,
        endDate: Long
    ): Double {
        return sourceDao.getTotalVolume(cardCode, startDate, endDate)
    }

    /**
     * The DAO takes the same order: startDay, endDay, then productId.
     */
    override suspend fun getSourcesByGroupProductVolumen(
        startDay: Long,
        endDay: Long,
        productId: Long
    ): List<GroupProductSource> {
        return sourceDao.getByDateRange(startDay, endDay, productId)
    }

    /**
     * Only clears the local table; nothing is fetched again here, so reads stay empty until new
     * inserts.
     */
    override suspend fun refreshData() {
        sourceDao.deleteAll()
    }
}
