/*
 * Sealed result of a promotion lookup: either a data payload or the OrderPromotionNone singleton.
 */
package com.fenmelor.pic.domain.orders

import app.promotion.OrderPromotionBase
import com.fenmelor.pic.model.Articulo

sealed class OrderPromotionResult {
    /**
     * Both fields are nullable, so a data result may still hold no list or no articulo.
     */
    data class OrderPromotionDataResult(val orderPromotionInterfaceList: List<OrderPromotionBase>?, val articulo: Articulo?) : OrderPromotionResult()
    object OrderPromotionNone : OrderPromotionResult()
}
