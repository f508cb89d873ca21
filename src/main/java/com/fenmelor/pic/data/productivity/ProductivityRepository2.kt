package com.fenmelor.pic.data.productivity

import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient
import app.result.UpdateResult
import app.repository2.RefreshableRepository

interface ProductivityRepository2 : RefreshableRepository {
    suspend fun getMonthlyProductivityFromAPI() : UpdateResult
    /**
     * Stores the given clients under the given month and reports the outcome as an UpdateResult.
     */
    suspend fun saveMonthlyProductivity(month : Int, data: MutableList<ProductivityMonthlyClient>) : UpdateResult
}
