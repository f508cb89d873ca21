/*
 * Contract for marketplace monthly sources that refresh and load from the API.
 */
package com.fenmelor.pic.data.marketplace

import app.repository2.RefreshableRepository

interface MarketplaceMonthlySource : RefreshableRepository {
    suspend fun getFromAPI()
}
