package com.fenmelor.pic.domain.orders

import welreria.WelreRiaItem

/**
 * Comparator for combos given as lists of virtual product items.
 */
class EmptyGroupsComparator : Comparator<List<WelreRiaItem>> {

    /**
     * Compares two combos using the following criteria: Combos that have some items without benefits and have other
     * items with benefits are placed before the rest.
     * @param o1 First combo being compared by the comparator.
     * @param o2 Second combo being compared by the comparator.
     * @return A negative value, zero or a positive value if o1 is less than, equal to or greater than o2
     *  respectively.
     */
    override fun compare(o1: List<WelreRiaItem>, o2: List<WelreRiaItem>): Int {
        // The flag is false only for a mixed combo, and false sorts before true, so mixed combos
        // come first; an empty combo counts as not mixed.
        val combo1 = !(o1.any { it.benefits.isEmpty() } && o1.any { it.benefits.isNotEmpty() })
        val combo2 = !(o2.any { it.benefits.isEmpty() } && o2.any { it.benefits.isNotEmpty() })
        return compareValues(combo1, combo2)
    }
}
