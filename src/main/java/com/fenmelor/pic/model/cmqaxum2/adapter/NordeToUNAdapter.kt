package com.fenmelor.pic.model.cmqaxum2.adapter

import java.io.Serializable

/** Volume (hl) of a business unit, or of all of them: real of the month so far and month trend. */
data class NordeToUNAdapter(
    val real: Double,
    val tendencia: Double
) : Serializable
