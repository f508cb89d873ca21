/*
 * Loads every stored monthly productivity client row, since the query adds no where clause.
 */
package com.fenmelor.pic.data.productivity

import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient
import com.fenmelor.pic.util.BaseQueries

class ProductivityMonthlyQueries : BaseQueries<ProductivityMonthlyClient>() {
    fun getAllClients() : List<ProductivityMonthlyClient> {
        return execute()
    }
}
