/*
 * Same two-list shape as CoberturaItemsResultState: Loaded splits Cobertura detail items into
 * itemsNoSell and itemsSell, while Empty means there are no items.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter

sealed class CoberturaItemsState {
    data class Loaded(
        val itemsNoSell: List<CoberturaDetailItemAdapter>,
        val itemsSell: List<CoberturaDetailItemAdapter>,
    ) : CoberturaItemsState() {
        override fun toString(): String {
            return "GetCoberturasPDVResult(itemsNoSell=$itemsNoSell, itemsSell=$itemsSell)"
        }
    }
    object Empty : CoberturaItemsState()
}
