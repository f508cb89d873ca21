package com.fenmelor.pic.domain.orders

import app.order.model.OrderPricingItem

/**
 * Comparator that places items without a combo item group id after those that have one.
 */
class BlankNameComparator : Comparator<OrderPricingItem> {

    /**
     * Compares two OrderPricingItem using the following criteria: Items with an empty combo item group id are
     * placed after items with a non-empty one.
     * @param o1 First OrderPricingItem being compared by the comparator.
     * @param o2 Second OrderPricingItem being compared by the comparator.
     * @return A negative value, zero or a positive value if o1 is less than, equal to or greater than o2
     *  respectively.
     */
    override fun compare(o1: OrderPricingItem, o2: OrderPricingItem): Int {
        val isBlankOne = o1.comboItemGroupId.isEmpty()
        val isBlankTwo = o2.comboItemGroupId.isEmpty()
        // False sorts before true, so non-empty group ids come first; two empty or two non-empty
        // ids compare as 0.
        return compareValues(isBlankOne, isBlankTwo)
    }
}
