/*
 * Fetches the single GroupProductFoco whose idGroupProductFoco matches, via a BaseQueries filter
 * with the id bound as an argument.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.focos.GroupProductFoco
import com.fenmelor.pic.util.BaseQueries

class GroupProductFocoQueries: BaseQueries<GroupProductFoco>() {
    fun getGroupProduct(idGroupProductFoco: Long ): GroupProductFoco? {
        return where("idGroupProductFoco = ?", idGroupProductFoco).executeSingle()
    }
}
