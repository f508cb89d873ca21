/*
 * Defines the closed set of parameter variants for home operations. Start, stop and config
 * variants take their coroutine scope and dispatcher at construction, while the retry and image
 * variants are filled in after creation.
 */
package com.fenmelor.pic.domain.home

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class HomeParameters {
    class StartParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : HomeParameters()

    class StopParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : HomeParameters()

    class ConfigParameters(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val wifi_only: Boolean
    ) : HomeParameters()

    /**
     * Its fields are assigned after construction; reading a lateinit field before it is set throws
     * UninitializedPropertyAccessException.
     */
    class RetryParameters : HomeParameters() {
        lateinit var dispatcherIO: CoroutineDispatcher
        lateinit var coroutineScope: CoroutineScope
        var retryCount: Int = 0
    }

    class ImageParameters : HomeParameters() {
        lateinit var dispatcherIO: CoroutineDispatcher
        lateinit var coroutineScope: CoroutineScope
        lateinit var uri: Uri
        lateinit var path: String
    }
}
