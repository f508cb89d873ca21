/*
 * Sealed task type whose single variant bundles a coroutine scope, a dispatcher, an Android
 * Context and a codigoArticulo string for launching work.
 */
package com.fenmelor.pic.domain

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ArticuloTask {

    class ArticuloTaskParams(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val codigoArticulo: String,
        val context: Context
    ): ArticuloTask()

}
