/*
 * Bundles four maps, each from a Long foco id to a list of CoberturaDetailItemAdapter items, split
 * into daily versus accumulated and covered versus uncovered clients.
 */
package com.fenmelor.pic.domain.focos

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter

data class FocoCoverageDetailAdapter(
    val dailyUncoveredClients_by_focoId_map : HashMap<Long, List<CoberturaDetailItemAdapter>>,
    val dailyCoveredClients_by_focoId_map : HashMap<Long, List<CoberturaDetailItemAdapter>>,
    val accummulatedUncoveredClients_by_focoId_map : HashMap<Long, List<CoberturaDetailItemAdapter>>,
    val accummulatedCoveredClients_by_focoId_map : HashMap<Long, List<CoberturaDetailItemAdapter>>,
)
