/*
 * Bundles what a client screen needs to start: a coroutine scope and dispatcher to run work on,
 * the client or its code (both nullable), mode flags, a timestamp and optional Android extras.
 */
package com.fenmelor.pic.domain

import android.os.Bundle
import com.fenmelor.pic.model.Cliente
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ClienteScreenParams {
    class Params(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val cliente: Cliente?,
        val isCheckIn: Boolean,
        val isEnlaceCobranza: Boolean,
        val isPrimerIngreso: Boolean,
        val codigoCliente: String?,
        val timestamp: Long,
        val isSoloLectura: Boolean,
        val extras: Bundle?,
        val isCapturado: Boolean,
    ) : ClienteScreenParams()
}
