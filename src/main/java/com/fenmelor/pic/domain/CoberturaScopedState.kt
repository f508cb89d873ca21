/*
 * Bundles a GroupProductCobertura with the CoroutineScope and CoroutineDispatcher that work on it
 * should use, all in its single Loaded case.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CoberturaScopedState {
    class Loaded(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val cobertura: GroupProductCobertura,
    ) : CoberturaScopedState()
}
