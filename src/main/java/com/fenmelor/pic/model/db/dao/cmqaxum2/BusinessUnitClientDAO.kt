package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.BusinessUnitClientQueries
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient

class BusinessUnitClientDAO {

    fun getByBuAndClient(idBusinessUnit: Long, codeClient: String): BusinessUnitClient? {
        return BusinessUnitClientQueries().getVolumenByBUandClient(idBusinessUnit, codeClient)
    }

    /** First row of the client, whatever its business unit. */
    fun getSummaryByClient(codeClient: String): BusinessUnitClient? {
        return Select().from(BusinessUnitClient::class.java).where("idCliente = ?", codeClient).executeSingle()
    }

    fun save(item: BusinessUnitClient) {
        item.save()
    }

    fun deleteAll() = deleteAllRows(BusinessUnitClient::class.java, "BusinessUnitClient")
}
