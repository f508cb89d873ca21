/*
 * Holds three month labels as plain strings in its only case, Result: the current month, the
 * previous month and the month of the previous year.
 */
package com.fenmelor.pic.domain

sealed class HistoricalMonthNames {
    data class Result(
        val currentMonth: String,
        val previuosMonth: String,
        val monthPreviousYear: String
    ) : HistoricalMonthNames() {
        override fun toString(): String {
            return "HistoricalMonthNamesResult(currentMonth=$currentMonth, previuosMonth=$previuosMonth, monthPreviousYear=$monthPreviousYear)"
        }
    }
}
