/*
 * Sealed request carrying a CoroutineScope, a CoroutineDispatcher and a nullable tag; its two
 * variants differ only in whether a boolean flag is included.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedRequest {

    class ScopedRequestWithFlag(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val tag: String?,
        val enabled: Boolean
    ) : ScopedRequest()

    class ScopedRequestWithLabel(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val tag: String?,
    ) : ScopedRequest()
}
