/*
 * Saves and clears GroupProductArticulo rows. Reads are left to the queries property, which builds
 * a new GroupProductArticuloQueries on every access.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.GroupProductArticuloQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo

class GroupProductArticuloDAO {

    val queries: GroupProductArticuloQueries
        get() = GroupProductArticuloQueries()

    fun save(groupProductArticulo: GroupProductArticulo) {
        groupProductArticulo.save()
    }

    fun deleteAll() = deleteAllRows(GroupProductArticulo::class.java, "GroupProductArticulo")
}
