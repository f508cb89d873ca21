package com.fenmelor.pic.domain.orders

import welreria.Benefit

/**
 * Comparator to order benefits by descending net value.
 */
class ByDescendingRankComparator : Comparator<Benefit> {
    override fun compare(o1: Benefit, o2: Benefit): Int {
        // Arguments are swapped, so a higher net value sorts first.
        return compareValues(o2.net, o1.net)
    }
}
