/*
 * Gives work a CoroutineScope and CoroutineDispatcher, either with an organization string attached
 * (WithOrganization) or without one (Plain).
 */
package com.fenmelor.pic.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class OrganizationScopeState {
    class WithOrganization(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val organization: String,
    ) : OrganizationScopeState()

    class Plain(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
    ) : OrganizationScopeState()
}
