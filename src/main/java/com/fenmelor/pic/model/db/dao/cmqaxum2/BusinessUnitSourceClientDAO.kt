/*
 * Reads BusinessUnitSourceClient rows per business unit and client, per client, or as one
 * per-client total, each call through a new BusinessUnitSourceClientQueries. save writes a single
 * row, and deleteAll clears the table together with its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.fenmelor.pic.data.cmqaxum2.BusinessUnitSourceClientQueries
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient

class BusinessUnitSourceClientDAO {

    fun getSourcesByBuAndClient(idBusinessUnit: Long, codeClient: String): List<BusinessUnitSourceClient> {
        return BusinessUnitSourceClientQueries().getByUBAndClient(idBusinessUnit, codeClient)
    }

    /**
     * This is a plain pass-through to getSourcesByClient.
     */
    fun getSourcesByClient2(codeClient: String): List<BusinessUnitSourceClient> {
        return BusinessUnitSourceClientQueries().getSourcesByClient(codeClient)
    }

    /** The client's totals (realMes, tendencia) over all its rows. */
    fun getSourceByClient(codeClient: String): BusinessUnitSourceClient? {
        return BusinessUnitSourceClientQueries().getByClient(codeClient)
    }

    fun save(item: BusinessUnitSourceClient) {
        item.save()
    }

    fun deleteAll() = deleteAllRows(BusinessUnitSourceClient::class.java, "BusinessUnitSourceClient")
}
