/*
 * Sorts WelreRiaItem values by ascending id, giving the same ordering as ItemIdAltComparator.
 */
package com.fenmelor.pic.domain.orders

import welreria.WelreRiaItem

class ItemIdComparator<T> : Comparator<WelreRiaItem> {

    override fun compare(one: WelreRiaItem, two: WelreRiaItem): Int {
        return compareValues(one.id, two.id)
    }
}
