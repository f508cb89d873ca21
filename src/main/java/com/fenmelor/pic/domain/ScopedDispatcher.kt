/*
 * Sealed set of three logout requests that differ only by subtype, each pairing a CoroutineScope
 * with a CoroutineDispatcher, so the type alone selects the logout variant.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ScopedDispatcher {

    class Logout(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) :
        ScopedDispatcher()

    class LogoutKeepData(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) :
        ScopedDispatcher()

    class ConfirmLogout(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) :
        ScopedDispatcher()
}
