/*
 * Reads and writes BusinessUnitClient volume rows. Lookups go through BusinessUnitClientQueries or
 * an ActiveAndroid Select, and writes call the model's own save. deleteAll empties the table and
 * restarts its id counter in one transaction.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.BusinessUnitClientQueries
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient

class BusinessUnitClientDAO {

    fun getByBuAndClient(idBusinessUnit: Long, codeClient: String): BusinessUnitClient? {
        return BusinessUnitClientQueries().getVolumenByBUandClient(idBusinessUnit, codeClient)
    }

    /** The client's totals over all its business units (as BusinessUnitSourceClientDAO's), null when it has no row. */
    fun getSummaryByClient(codeClient: String): BusinessUnitClient? {
        val rows = Select().from(BusinessUnitClient::class.java).where("idCliente = ?", codeClient).execute<BusinessUnitClient>()
        if (rows.isEmpty()) return null
        // The summary is a new object built in memory and is not saved here. idBusinessUnit -1
        // marks it as spanning every unit; for example, rows with currentMonthReal 10 and 5 give a
        // currentMonthReal of 15.
        return BusinessUnitClient().apply {
            idBusinessUnit = -1
            idCliente = codeClient
            currentMonthReal = rows.sumOf { it.currentMonthReal }
            prevMonthReal = rows.sumOf { it.prevMonthReal }
            prevYearReal = rows.sumOf { it.prevYearReal }
            tendencia = rows.sumOf { it.tendencia }
        }
    }

    fun save(item: BusinessUnitClient) {
        item.save()
    }

    fun deleteAll() = deleteAllRows(BusinessUnitClient::class.java, "BusinessUnitClient")
}
