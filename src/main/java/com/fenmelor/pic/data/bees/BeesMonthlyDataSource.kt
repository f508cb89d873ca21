/*
 * Declares a refreshable source that downloads the monthly figures and returns the stored summary,
 * which may be null.
 */
package com.fenmelor.pic.data.bees

import com.fenmelor.pic.model.bees.BeesMonthlyData
import app.repository2.RefreshableRepository

interface BeesMonthlyDataSource: RefreshableRepository {

    suspend fun getFromAPIZip()

    suspend fun getMonthlyData(): BeesMonthlyData?

}
