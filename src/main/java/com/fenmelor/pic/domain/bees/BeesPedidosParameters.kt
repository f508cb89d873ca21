package com.fenmelor.pic.domain.bees

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class BeesPedidosParameters {
    /** sectionType is a BeesSectionType ordinal; filterType the kind of PDV list the user came from. */
    class BeesPedidosFetch(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val clientCode: String,
        val sectionType: Int,
        val filterType: Int
    ) : BeesPedidosParameters()
}
