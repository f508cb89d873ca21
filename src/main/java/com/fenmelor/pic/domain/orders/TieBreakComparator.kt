package com.fenmelor.pic.domain.orders

import welreria.Benefit

/**
 * Comparator that falls back to the benefits' order when the wrapped comparator considers them equal.
 */
class TieBreakComparator(private val comparator: Comparator<Benefit>) : Comparator<Benefit> {
    override fun compare(o1: Benefit, o2: Benefit): Int {
        val score: Int = this.comparator.compare(o1, o2)
        if (score != 0) {
            return score
        }
        // Reached only on a tie: lower order sorts first, equal order gives 0.
        return compareValues(o1.order, o2.order)
    }
}
