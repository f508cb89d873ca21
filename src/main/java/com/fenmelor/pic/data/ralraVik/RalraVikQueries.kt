/*
 * Queries RalraVik rows linked to an order item by its id, either all of them or the single one
 * that matches a code.
 */
package com.fenmelor.pic.data.ralraVik

import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.BaseQueries

class RalraVikQueries : BaseQueries<RalraVik>(){
    fun findByOrderItem(item: PedidoItem) : List<RalraVik> {
        return where("orderItem = ?", item.id).execute()
    }

    fun findByOrderItemAndCode(item: PedidoItem, code: String ) : RalraVik? {
        return where("orderItem = ? and code = ?", item.id, code).executeSingle()
    }
}
