/*
 * Orders WelreRiaItem values by ascending id, using compareValues on the two ids.
 */
package com.fenmelor.pic.domain.orders

import welreria.WelreRiaItem

class ItemIdAltComparator<T> : Comparator<WelreRiaItem> {

    override fun compare(one: WelreRiaItem, two: WelreRiaItem): Int {
        return compareValues(one.id, two.id)
    }

}
