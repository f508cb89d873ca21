/*
 * Pairs a coroutine scope and dispatcher with one payload: a company string or a Long value.
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CompanyScopeState {
    /**
     * Plain classes: equality is by reference.
     */
    class CompanySelected(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val empresa: String
    ) : CompanyScopeState()

    class ValueReady(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val value: Long
    ) : CompanyScopeState()
}
