/*
 * Reads one stored Perception row, with no filter applied to the query.
 */
package com.fenmelor.pic.data.perception

import com.fenmelor.pic.model.orders.perception.Perception
import com.fenmelor.pic.util.BaseQueries

class PerceptionQueries : BaseQueries<Perception>() {
    fun getPerception() : Perception {
        return executeSingle()
    }
}
