/*
 * Finds one GroupProductClient row by group product, client and business unit, saves rows one at a
 * time, and clears the table together with its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.GroupProductClientQueries
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient

class GroupProductClientDAO {

    fun findByGroupProductClientAndBu(idGroupProduct: Long, idCliente: String, idBusinessUnit: Long): GroupProductClient? {
        return GroupProductClientQueries().findByGroupProductAndClientAndBU(idGroupProduct, idCliente, idBusinessUnit)
    }

    fun save(groupProductClient: GroupProductClient) {
        groupProductClient.save()
    }

    fun deleteAll() = deleteAllRows(GroupProductClient::class.java, "GroupProductClient")
}
