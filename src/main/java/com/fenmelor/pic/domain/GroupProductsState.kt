/*
 * Describes group product results for three periods (current month, previous month and the same
 * month a year earlier) or the Empty object. Each period case holds the same two fields, the
 * adapter list and a Double total. Callers therefore tell the periods apart only by which subclass
 * they match in a when expression.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.zenteRex.volumen_mix_general.adapter.SolsaBexGroupProductCervezaUseCaseAdapter

sealed class GroupProductsState {
    object Empty : GroupProductsState()
    /**
     * The three period cases share field names but are distinct data classes. A CurrentMonth and a
     * PreviousMonth with equal lists and totals are still not equal to each other.
     */
    data class CurrentMonth(
        val solsaBexGroupProductsCervezaUseCaseAdapter: List<SolsaBexGroupProductCervezaUseCaseAdapter>,
        val totalRealAllGroupProducts: Double,
    ) : GroupProductsState() {
        override fun toString(): String {
            return "GroupProductCurrentMonthResult(solsaBexGroupProductsCervezaUseCaseAdapter=$solsaBexGroupProductsCervezaUseCaseAdapter, totalRealAllGroupProducts=$totalRealAllGroupProducts)"
        }
    }
    data class PreviousMonth(
        val solsaBexGroupProductsCervezaUseCaseAdapter: List<SolsaBexGroupProductCervezaUseCaseAdapter>,
        val totalRealAllGroupProducts: Double,
    ) : GroupProductsState() {
        override fun toString(): String {
            return "GroupProductPreviousMonthResult(solsaBexGroupProductsCervezaUseCaseAdapter=$solsaBexGroupProductsCervezaUseCaseAdapter, totalRealAllGroupProducts=$totalRealAllGroupProducts)"
        }
    }
    data class PreviousYearMonth(
        val solsaBexGroupProductsCervezaUseCaseAdapter: List<SolsaBexGroupProductCervezaUseCaseAdapter>,
        val totalRealAllGroupProducts: Double,
    ) : GroupProductsState() {
        override fun toString(): String {
            return "GroupProductMonthPreviousYearResult(solsaBexGroupProductsCervezaUseCaseAdapter=$solsaBexGroupProductsCervezaUseCaseAdapter, totalRealAllGroupProducts=$totalRealAllGroupProducts)"
        }
    }
}
