package com.fenmelor.pic.model.db.dao.quarinia

import com.fenmelor.pic.model.orders.Prefilter
import com.fenmelor.pic.util.BaseQueries

/** Queries of the prefilters of the commercial actions. */
class QuariNiaPrefilterQueries : BaseQueries<Prefilter>() {
    /** The prefilter of the action, or null. */
    fun getPrefilterByAction(actionId: Long): Prefilter? = where("idQuariNia = ?", actionId).executeSingle()
}
