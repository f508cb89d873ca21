/*
 * One brand's coverage figures, with an optional star flag and order, Java-serializable.
 */
package com.fenmelor.pic.zenteRex.cobertura.tab

import java.io.Serializable

data class PDVInfoCoberturaMarca(
    val name: String,
    val hl: Double,
    val perc: Double,
    val star: Boolean = false,
    val orderStar: Int = 0
): Serializable
