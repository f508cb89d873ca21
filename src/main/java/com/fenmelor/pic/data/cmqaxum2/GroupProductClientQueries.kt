/*
 * Fetches one GroupProductClient row for a client within a business unit, optionally narrowed to a
 * group product, through BaseQueries filters that bind the client id as a String.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient
import com.fenmelor.pic.util.BaseQueries

class GroupProductClientQueries: BaseQueries<GroupProductClient>() {

    fun find(idBusinessUnit: Long, clientId: String): GroupProductClient? {
        return where("idBusinessUnit = ? AND idCliente = ?", idBusinessUnit, clientId)
            .executeSingle()
    }

    fun findByGroupProductAndClientAndBU(idGroupProduct: Long, idCliente: String, idBusinessUnit: Long): GroupProductClient? {
        return where("idGroupProduct = ? AND idCliente = ? AND idBusinessUnit = ?", idGroupProduct, idCliente, idBusinessUnit)
            .executeSingle()
    }

}
