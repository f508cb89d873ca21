/*
 * Fetches a single BusinessUnit by its idBusinessUnit or by its numeric code, each through a
 * BaseQueries where filter with a bound argument.
 */
package com.fenmelor.pic.data.cmqaxum2

import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import com.fenmelor.pic.util.BaseQueries

class BusinessUnitQueries: BaseQueries<BusinessUnit>() {

    fun findByID(idBusinessUnit: Long?): BusinessUnit? {
        return where("idBusinessUnit = ?", idBusinessUnit)
            .executeSingle()
    }

    fun findByCode(code: Int): BusinessUnit? {
        return where("code = ?", code)
            .executeSingle()
    }
}
