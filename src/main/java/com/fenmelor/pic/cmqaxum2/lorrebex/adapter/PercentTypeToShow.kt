package com.fenmelor.pic.cmqaxum2.lorrebex.adapter

/** Which value the volume pie shows as percentage: real so far (day) or trend (month). */
enum class PercentTypeToShow {
    REAL,
    TENDENCIA
}
