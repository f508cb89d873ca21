package com.fenmelor.pic.model.db.dao.quarinia

import com.fenmelor.pic.model.orders.QuariNia
import com.fenmelor.pic.util.BaseQueries

/** Queries of the stored commercial actions (QuariNia). */
class QuariNiaQueries : BaseQueries<QuariNia>() {
    /** Actions the app can evaluate (isUnsupportedDeal 0). */
    fun getCommercialActionsValid(): List<QuariNia> = where("isUnsupportedDeal = ?", 0).execute()

    /** Actions the app cannot evaluate (isUnsupportedDeal 1). */
    fun getCommercialActionsInvalid(): List<QuariNia> = where("isUnsupportedDeal = ?", 1).execute()
}
