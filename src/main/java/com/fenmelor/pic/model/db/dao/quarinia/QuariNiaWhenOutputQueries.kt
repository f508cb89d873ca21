package com.fenmelor.pic.model.db.dao.quarinia

import com.fenmelor.pic.model.orders.WhenOutput
import com.fenmelor.pic.util.BaseQueries

/** Queries of the outputs of the "when" sentences. */
class QuariNiaWhenOutputQueries : BaseQueries<WhenOutput>() {
    fun getAllWhenOutputByWhenSentence(whenSentenceId: Long): List<WhenOutput> = where("idWhenSentence = ?", whenSentenceId).execute()
}
