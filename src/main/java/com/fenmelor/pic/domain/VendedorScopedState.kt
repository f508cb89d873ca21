/*
 * Holds a CoroutineScope, a CoroutineDispatcher and a nullable idUsuario; as a plain class, two
 * snapshots are equal only when identical.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class VendedorScopedState {
    class VendedorScopedSnapshot(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val idUsuario: String?,
    ) : VendedorScopedState()
}
