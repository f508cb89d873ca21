/*
 * Describes start, stop, retry and cancel requests as sealed cases, each carrying the
 * CoroutineScope to launch in and the CoroutineDispatcher to run on, so a handler can branch with
 * when and use that pair.
 */
package com.fenmelor.pic.domain.bees

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedRequest {
    class ScopedRequestStart(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedRequest()

    class ScopedRequestStop(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedRequest()

    class ScopedRequestRetry(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedRequest()

    class ScopedRequestCancel(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ScopedRequest()
}
