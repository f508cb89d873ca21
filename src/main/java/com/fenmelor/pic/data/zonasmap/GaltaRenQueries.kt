/*
 * Finds one GaltaRen by zona: the filter goes into the inherited BaseQueries state, and
 * executeSingle then runs it.
 */
package com.fenmelor.pic.data.zonasmap

import com.fenmelor.pic.model.zonasmap.GaltaRen
import com.fenmelor.pic.util.BaseQueries

class GaltaRenQueries : BaseQueries<GaltaRen>() {
    fun findByZona(zona: String): GaltaRen? {
        where("zona = ?", zona)
        return executeSingle()
    }
}
