/*
 * Maps order conditions to numeric ids and uppercase labels.
 */
package com.fenmelor.pic.util.enums

enum class ConditionOrder(val id: Int, val description: String) {
    IN_PROGRESS(1, "EN CURSO"),
    VALUED(2, "VALORIZADO"),
    CONFIRMED(3, "CONFIRMADO")
}
