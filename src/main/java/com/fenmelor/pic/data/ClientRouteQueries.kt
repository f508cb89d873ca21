/*
 * Looks up single ClientRoute rows through inherited BaseQueries filters.
 */
package com.fenmelor.pic.data

import com.fenmelor.pic.model.ClientRoute
import com.fenmelor.pic.util.BaseQueries

class ClientRouteQueries : BaseQueries<ClientRoute>() {

    fun findByDescription(description: String): ClientRoute? {
        where("description like ?", "$description%")
        return executeSingle()
    }

  fun findByID(id: Long?): ClientRoute? {
    where("idBusinessUnit = ?", id)
    return executeSingle()
  }
}
