/*
 * Sealed task type whose single variant carries a coroutine scope and dispatcher for launching
 * work, together with a CobranzasEmpresaListEnum value, codigoVendedor and codigoCliente strings,
 * and an Android Context.
 */
package com.fenmelor.pic.domain

import android.content.Context
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CobranzasTask {

    class CobranzasParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val empresaListEnum: CobranzasEmpresaListEnum,
        val codigoVendedor: String,
        val codigoCliente: String,
        val context: Context
    ) : CobranzasTask()

}
