/*
 * Sealed set of bonification requests; its one case pairs a coroutine scope and dispatcher with
 * article, bonification, client-list and applied values.
 */
package com.fenmelor.pic.domain.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class BonificationActions {
    class ApplyBonification(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val codArt: String,
        val bonificacionId: String,
        val clientListP: String,
        val applied: Boolean
    ) : BonificationActions()
}
