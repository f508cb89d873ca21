/*
 * Computes part as a percentage of total, returning 0.0 when total is zero, and joins a set of
 * strings with newlines.
 */
package com.fenmelor.pic.util

fun percentOf(part: Double, total: Double): Double {
    return if (total != 0.0) {
        ((part / total) * 100).toDouble()
    } else {
        0.0
    }
}

fun percentOfInt(part: Int, total: Double): Double {
    return if (total != 0.0) {
        ((part / total) * 100).toDouble()
    } else {
        0.0
    }
}

fun Set<String>.joinLines(): String{
    return if(this.isNotEmpty()) this.joinToString("\n") else ""
}
