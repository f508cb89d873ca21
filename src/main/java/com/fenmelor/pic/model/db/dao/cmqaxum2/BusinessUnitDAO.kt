/*
 * Reads and writes BusinessUnit rows: findByCode delegates to BusinessUnitQueries, getAll reads
 * the whole table, and deleteAll clears it and restarts its id counter.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import com.activeandroid.query.Select
import com.fenmelor.pic.data.cmqaxum2.BusinessUnitQueries
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit

class BusinessUnitDAO {

    fun findByCode(code: Int): BusinessUnit? = BusinessUnitQueries().findByCode(code)

    fun getAll(): List<BusinessUnit> = Select().from(BusinessUnit::class.java).execute()

    fun save(businessUnit: BusinessUnit) {
        businessUnit.save()
    }

    fun deleteAll() = deleteAllRows(BusinessUnit::class.java, "BusinessUnit")
}
