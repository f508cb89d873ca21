/*
 * Adds one query that returns every Discount whose codArticulo column equals the given code.
 */
package com.fenmelor.pic.data.discount

import com.fenmelor.pic.model.Discount
import com.fenmelor.pic.util.BaseQueries

class DiscountQueries : BaseQueries<Discount>() {
    fun discountByArt(articleCode: String): List<Discount> = where("codArticulo = ?", articleCode).execute()
}
