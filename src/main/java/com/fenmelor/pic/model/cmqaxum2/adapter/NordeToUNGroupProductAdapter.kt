/*
 * Immutable Serializable record of seven Doubles: tendencia, target, and real and objetivo values
 * for current month, previous month and previous year.
 */
package com.fenmelor.pic.model.cmqaxum2.adapter

import java.io.Serializable

data class NordeToUNGroupProductAdapter (
    val tendencia : Double,
    val target : Double,
    val currentMonthReal : Double,
    val objetivoLastMonth : Double,
    val prevMonthReal : Double,
    val objetivoLastYear:Double,
    val prevYearReal:Double
    ):Serializable{
}
