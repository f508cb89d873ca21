/*
 * Sorts WelreRiaItem values by ascending originalPackage, and equal packages compare as zero.
 */
package com.fenmelor.pic.domain.orders

import welreria.WelreRiaItem

class OriginalPackageComparator<T> : Comparator<WelreRiaItem> {

    override fun compare(one: WelreRiaItem, two: WelreRiaItem): Int {
        return compareValues(one.originalPackage, two.originalPackage)
    }
}
