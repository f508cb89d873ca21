/*
 * Holds either no flags, as the Inactive object, or two independent Booleans.
 */
package com.fenmelor.pic.domain

sealed class BooleanFlagState {
    object Inactive : BooleanFlagState()
    class FlagPair(
        val flagFirst: Boolean,
        val flagSecond: Boolean,
    ) : BooleanFlagState()
}
