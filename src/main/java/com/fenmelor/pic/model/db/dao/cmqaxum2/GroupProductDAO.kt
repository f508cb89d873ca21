/*
 * Reads and writes GroupProduct rows: findById delegates to GroupProductQueries, getAll reads the
 * full table, and deleteAll clears it and restarts its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.GroupProductQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct

class GroupProductDAO {

    fun findById(idGroupProduct: Long): GroupProduct? = GroupProductQueries().findByID(idGroupProduct)

    fun getAll(): List<GroupProduct> = Select().from(GroupProduct::class.java).execute()

    fun save(groupProduct: GroupProduct) {
        groupProduct.save()
    }

    fun deleteAll() = deleteAllRows(GroupProduct::class.java, "GroupProduct")
}
