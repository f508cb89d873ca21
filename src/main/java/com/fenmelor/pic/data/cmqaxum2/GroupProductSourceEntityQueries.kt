/*
 * Looks up a GroupProductSourceEntity by its string idSource, filtering with where and then
 * running executeSingle.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity
import com.fenmelor.pic.util.BaseQueries

class GroupProductSourceEntityQueries: BaseQueries<GroupProductSourceEntity>() {

    fun findByID(idSource: String): GroupProductSourceEntity? {
        where("idSource = ?", idSource)
        return executeSingle()
    }

}
