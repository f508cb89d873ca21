package com.fenmelor.pic.data.productivity

import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient
import app.result.UpdateResult
import app.repository2.RefreshableRepository

interface ProductivityRepository2 : RefreshableRepository {
    suspend fun getMonthlyProductivityFromAPI() : UpdateResult
    /**
     * Downloads and stores the month's clients from the given page on, collects them into buffer,
     * and reports the outcome as an UpdateResult.
     */
    suspend fun saveMonthlyProductivity(page : Int, buffer: MutableList<ProductivityMonthlyClient>) : UpdateResult
}
