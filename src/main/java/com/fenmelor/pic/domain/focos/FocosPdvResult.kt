/*
 * Splits FocoDetailItemAdapter items into two lists, named no-sell and sell; GetFocosPDVResult is
 * the only variant.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.cmqaxum2.avancefocos.adapter.FocoDetailItemAdapter

sealed class FocosPdvResult{
    data class GetFocosPDVResult(
        val itemsNoSell: List<FocoDetailItemAdapter>,
        val itemsSell: List<FocoDetailItemAdapter>
    ):FocosPdvResult()
}
