/*
 * Serializable mutable holder for one Double, defaulting to 0.0.
 */
package com.fenmelor.pic.util

import java.io.Serializable

data class ValueDoubleArgument(
    var value : Double = 0.0
) : Serializable
