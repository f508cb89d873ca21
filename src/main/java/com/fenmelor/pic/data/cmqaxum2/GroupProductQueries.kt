/*
 * Looks up a GroupProduct by its idGroupProduct through the inherited where and executeSingle
 * helpers.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.util.BaseQueries

class GroupProductQueries: BaseQueries<GroupProduct>() {

    fun findByID(idGroupProduct: Long?): GroupProduct? {
        where("idGroupProduct = ?", idGroupProduct)
        return executeSingle()
    }

}
