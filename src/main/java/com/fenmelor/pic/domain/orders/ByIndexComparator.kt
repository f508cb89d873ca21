package com.fenmelor.pic.domain.orders

import welreria.WelreRiaItem

/**
 * Comparator to order virtual product items by ascending item id.
 */
class ByIndexComparator : Comparator<WelreRiaItem> {
    override fun compare(lvalue: WelreRiaItem, rvalue: WelreRiaItem): Int {
        // Ascending: the item with the smaller itemId sorts first.
        return compareValues(lvalue.itemId, rvalue.itemId)
    }
}
