/*
 * Collects the largeDescription of every CondIvaEnum constant into a new list, in the enum's
 * declaration order.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.util.enums.CondIvaEnum

object CondIvaDescriptionProvider {
    fun getCondIvaDescriptions(): List<String> {
        val descriptions = mutableListOf<String>()
        for (enumConstant in CondIvaEnum.values()) {
            descriptions.add(enumConstant.largeDescription)
        }
        return descriptions
    }
}
