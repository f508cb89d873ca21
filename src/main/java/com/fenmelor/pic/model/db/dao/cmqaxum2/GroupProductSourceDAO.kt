/*
 * Reads GroupProductSource rows by group product, or by group product, client and business unit,
 * and gives the client's tendencia for one group product and unit. Inserts return the new row id,
 * and deleteAll restarts the table's id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.GroupProductSourceQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource

class GroupProductSourceDAO {

    /**
     * Returns a new query helper rather than rows; callers run the query they need on it.
     */
    fun getAll(): GroupProductSourceQueries = GroupProductSourceQueries()

    fun getSourcesByEntityId(idGroupProduct: Long): List<GroupProductSource> {
        return GroupProductSourceQueries().findByGroupProduct(idGroupProduct)
    }

    /** Tendencia of the client for one group product and business unit. */
    fun getTotalVolume(idClient: String, idGroupProduct: Long, idBusinessUnit: Long): Double {
        return GroupProductSourceQueries().getTendenciaByClientAndGroupProductAndBU(idClient, idGroupProduct, idBusinessUnit)
    }

    fun getByGroupProductAndClientAndBU(idGroup: Long, idClient: Long, idBusinessUnit: Long): List<GroupProductSource> {
        return GroupProductSourceQueries().findByGroupProductAndClientAndBU(idGroup, idClient, idBusinessUnit)
    }

    fun insert(source: GroupProductSource): Long = source.save()

    fun deleteAll() = deleteAllRows(GroupProductSource::class.java, "GroupProductSource")
}
