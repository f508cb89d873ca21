package com.fenmelor.pic.model.db.dao.quarinia

import com.fenmelor.pic.model.orders.WhenSentence
import com.fenmelor.pic.util.BaseQueries

/** Queries of the "when" sentences of the commercial actions. */
class QuariNiaWhenSentenceQueries : BaseQueries<WhenSentence>() {
    fun getWhenSentencesByAction(actionId: Long): List<WhenSentence> = where("idQuariNia = ?", actionId).execute()
}
