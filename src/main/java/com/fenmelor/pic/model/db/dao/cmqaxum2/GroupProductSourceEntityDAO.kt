/*
 * Inserts GroupProductSourceEntity rows, returning their ids, and clears the table. getAll hands
 * out a new query helper instead of reading rows.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.GroupProductSourceEntityQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity

class GroupProductSourceEntityDAO {

    fun getAll(): GroupProductSourceEntityQueries = GroupProductSourceEntityQueries()

    fun insert(entity: GroupProductSourceEntity): Long = entity.save()

    fun deleteAll() = deleteAllRows(GroupProductSourceEntity::class.java, "GroupProductSourceEntity")
}
