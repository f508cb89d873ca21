/*
 * Declares discount access: a synchronous lookup keyed by pdv and article, plus a suspending
 * download from the API.
 */
package com.fenmelor.pic.data.discount

import com.fenmelor.pic.model.Articulo
import app.repository2.RefreshableRepository

interface DiscountDataSource : RefreshableRepository {
    fun getDiscount(
        pdv: String,
        art: Articulo,
    ): Double

    suspend fun getFromAPI()
}
