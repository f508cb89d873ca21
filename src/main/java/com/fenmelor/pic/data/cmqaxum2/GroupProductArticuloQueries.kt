/*
 * Looks up GroupProductArticulo rows by the table's Id column, by idGroupProductArticulo, or by
 * idGroupProduct, using BaseQueries filters with bound arguments.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductArticulo
import com.fenmelor.pic.util.BaseQueries

class GroupProductArticuloQueries: BaseQueries<GroupProductArticulo>() {
    fun findById(id: Int): GroupProductArticulo? {
        return where("Id = ?", id)
            .executeSingle()
    }

    /**
     * The filter is on idGroupProductArticulo, and every matching row is returned.
     */
    fun findListByCodigoArticulo(idGroupProductArticulo: String): List<GroupProductArticulo> {
        return where("idGroupProductArticulo = ?", idGroupProductArticulo)
            .execute()
    }

    fun findByGroupProductID(idGroupProduct: String): GroupProductArticulo? {
        return where("idGroupProduct = ?", idGroupProduct)
            .executeSingle()
    }
}
