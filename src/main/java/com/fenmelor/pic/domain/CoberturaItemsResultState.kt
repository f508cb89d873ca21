/*
 * Result of a Cobertura detail query: Loaded keeps the items split into itemsNoSell and itemsSell
 * lists, and Empty stands for no result.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter

sealed class CoberturaItemsResultState {
    data class Loaded(
        val itemsNoSell: List<CoberturaDetailItemAdapter>,
        val itemsSell: List<CoberturaDetailItemAdapter>
    ) : CoberturaItemsResultState() {
        override fun toString(): String {
            return "GetCoberturasPDVResult(itemsNoSell=$itemsNoSell, itemsSell=$itemsSell)"
        }
    }

    object Empty : CoberturaItemsResultState()
}
