/*
 * Rounds a value down toward negative infinity, then converts it to Int.
 */
package com.fenmelor.pic.util.ruleEngine.functions.floor

import kotlin.math.floor

class FloorImpl : Floor{

    override fun getFloor(value: Double): Int {
        return floor(value).toInt()
    }

}
