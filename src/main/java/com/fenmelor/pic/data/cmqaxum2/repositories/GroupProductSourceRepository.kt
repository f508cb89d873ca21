package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import app.data.LazyDataCache
import dao.GroupProductSourceDAO
import repository.IGroupProductSourceRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupProductSourceRepository @Inject constructor(
    private val sourceDao: GroupProductSourceDAO,
    private val cacheCtrl: LazyDataCache
) : IGroupProductSourceRepository {
    override suspend fun insertSource(source: GroupProductSource): Long {
        return sourceDao.insert(source)
    }

    override suspend fun getAll(): List<GroupProductSource> {
        return sourceDao.getAll().execute()
    }

    override suspend fun getSourcesByEntityId(entityId: Long): List<GroupProductSource> {
        return sourceDao.getSourcesByEntityId(entityId)
    }

    /**
     * Date bounds and card code go straight to the DAO, whose query decides whether the bounds are
     * inclusive.
     */
    override suspend fun getTotalVolume(
        cardCode: String,
        startDate: Long,
        endDate: Long
    ): Double {
        return sourceDao.getTotalVolume(cardCode, startDate, endDate)
    }

    /**
     * The DAO takes the same order: startDay, endDay, then productId.
     */
    override suspend fun getSourcesByRange(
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
