/*
 * Single-case state bundling a coroutine scope and dispatcher with two maps from Long keys to Int
 * quantities.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class QuantityState {
    class QuantityMaps(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val quantityByIPCoberturaMap_Planificado: HashMap<Long, Int>,
        val quantityByIPCoberturaMap_General: HashMap<Long, Int>,
    ) : QuantityState()
}
