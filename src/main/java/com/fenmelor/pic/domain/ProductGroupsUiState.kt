/*
 * Sealed UI state for product groups whose only variant bundles three adapter lists, three enable
 * flags, and a scope with dispatcher for launching further work.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ProductGroupsUiState {

    /**
     * A plain class rather than a data class, so two instances compare by identity even when every
     * field matches.
     */
    class LoadedProductGroups(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val listObjetivos: List<GroupProductVolumenAdapter>,
        val listCoberturas: List<GroupProductCoberturaAdapter>,
        val listFocos: List<FocosGroupAdapter>,
        val enabledObjectives: Boolean,
        val enabledCoverages: Boolean,
        val enabledFocuses: Boolean
        ): ProductGroupsUiState()

}
