/*
 * Immutable Serializable record holding three periods (current month, previous month, last year),
 * each as a String label plus real, percent and target Doubles.
 */
package com.fenmelor.pic.model.cmqaxum2.adapter

import java.io.Serializable

data class NordeToUNGroupProductMonthAdapter(
    val currentMonth: String,
    val currentMonthReal : Double,
    val currentMonthPercent: Double,
    val currentMonthTarget: Double,

    val previosMonth: String,
    val prevMonthReal: Double,
    val prevMonthPercent : Double,
    val targetLastMonth : Double,

    val lastYear : String,
    val prevYearReal:Double,
    val prevYearPercent: Double,
    val targetLastYear: Double,
):Serializable
