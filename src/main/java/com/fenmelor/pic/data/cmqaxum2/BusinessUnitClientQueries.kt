/*
 * Looks up one BusinessUnitClient row by business unit and client through BaseQueries' where and
 * executeSingle helpers. Both lookups use the same filter; one binds the client id as a Long and
 * the other as a String.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient
import com.fenmelor.pic.util.BaseQueries

class BusinessUnitClientQueries: BaseQueries<BusinessUnitClient>() {

    fun find(idBusinessUnit: Long, idCliente: Long): BusinessUnitClient? {
        return where("idBusinessUnit = ? AND idCliente = ?", idBusinessUnit, idCliente)
            .executeSingle()
    }

    fun getVolumenByBUandClient(idBusinessUnit: Long, clientId: String): BusinessUnitClient? {
        return where("idBusinessUnit = ? AND idCliente = ?", idBusinessUnit, clientId)
            .executeSingle()
    }
}
