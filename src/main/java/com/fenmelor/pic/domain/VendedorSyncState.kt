/*
 * Bundles a CoroutineScope and dispatcher with the codigo values, optional fechaInicio and
 * fechaFin dates and the sincronizado flag; of the codigo fields only codigoVendedor is non-null.
 */
package com.fenmelor.pic.domain

import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class VendedorSyncState {
    class VendedorSyncSnapshot(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val codigoEmpresa: String?,
        val codigoVendedor: String,
        val codigoSupervisor: String?,
        val fechaInicio: Date?,
        val fechaFin: Date?,
        val sincronizado: Boolean,
    ) : VendedorSyncState()
}
