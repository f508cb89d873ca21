/*
 * Pairs a coroutine scope and dispatcher with non-null empresa and codigoCliente strings as one
 * call's parameters.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class EmpresaClienteParams {
    class Params(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val empresa : String,
        val codigoCliente : String,
    ) : EmpresaClienteParams()
}
