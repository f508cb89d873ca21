/*
 * Models a result that either wraps a BeesCCCBEESAdapter or is the single EmptyBeesMonthResult
 * object, so a when over it can cover both cases.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.domain.bees.adapter.BeesCCCBEESAdapter

sealed class BeesMonthResult() {

    class CCCBeesMonthResult(val beesCCCBEESAdapter: BeesCCCBEESAdapter):  BeesMonthResult() {

    /**
     * Equality and hashCode both rest on the wrapped adapter alone, which keeps them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CCCBeesMonthResult) {
            return false
        }
        return beesCCCBEESAdapter == other.beesCCCBEESAdapter
    }

    override fun hashCode(): Int {
        return beesCCCBEESAdapter.hashCode()
    }

    override fun toString(): String {
        return "CCCBeesMonthResult(beesCCCBEESAdapter=$beesCCCBEESAdapter)"
    }
}
    object EmptyBeesMonthResult: BeesMonthResult()

}
