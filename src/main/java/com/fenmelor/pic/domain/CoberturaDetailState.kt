/*
 * Single argument bundle that pairs a coroutine scope and dispatcher with one
 * GroupProductCobertura and the adapter items for its covered clients; with one subclass, a when
 * over it needs one branch.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class CoberturaDetailState {

    class CoberturaDetailArgs(val coroutineScope: CoroutineScope, val dispatcher: CoroutineDispatcher,
                              val cobertura:GroupProductCobertura, val coveredClients:List<CoberturaDetailItemAdapter>) : CoberturaDetailState()
}
