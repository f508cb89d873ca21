/*
 * Gets one GroupProductFoco by idGroupProductFoco, saves groups without checking for an existing
 * row, and clears the table together with its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2.foco

import com.fenmelor.pic.data.cmqaxum2.GroupProductFocoQueries
import com.fenmelor.pic.model.db.dao.cmqaxum2.deleteAllRows
import com.fenmelor.pic.model.focos.GroupProductFoco

class GroupProductFocoDAO {

    fun getGroupProduct(idGroupProductFoco: Long): GroupProductFoco? = GroupProductFocoQueries().getGroupProduct(idGroupProductFoco)

    fun insertGroupProduct(groupProductFoco: GroupProductFoco) {
        groupProductFoco.save()
    }

    fun deleteAll() = deleteAllRows(GroupProductFoco::class.java, "GroupProductFoco")
}
