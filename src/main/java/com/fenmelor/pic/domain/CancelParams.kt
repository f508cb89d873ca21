/*
 * Sealed set of parameter shapes for a cancel operation: each variant carries a coroutine scope
 * and dispatcher, plus either a reciboId or empresa, codigoVendedor, codigoCliente and a Context.
 */
package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CancelParams {
    class TimestampParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val reciboId: Long
    ): CancelParams()

    class SalesParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val empresa: String,
        val codigoVendedor: String,
        val codigoCliente: String,
        val context: Context
    ): CancelParams()
}
