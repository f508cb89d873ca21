package com.fenmelor.pic.util.enums

/**
 * The month a volume/mix page shows: the current one, this month a year ago, or the previous one.
 * The order is the order of the mix pages (SolsaBexNegocioCervezaFragment).
 */
enum class HistoricalMonth {
    CURRENT_MONTH,
    MONTH_PREVIOUS_YEAR,
    PREVIOUS_MONTH
}
