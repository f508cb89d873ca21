/*
 * Holds one item's name, real, trend, target, two average figures and source rows, serializable
 * for passing in fragment arguments.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex.adapter

import com.fenmelor.pic.cmqaxum2.avancevolumendetail.adapter.LorreBexDetailItem
import java.io.Serializable

class LorreBexAdapter(
        val name: String,
        val real: Double,
        val tendencia: Double,
        val target: Double,
        val mediaReal: Double,
        val mediaNecesaria: Double,
        val sources: MutableList<LorreBexDetailItem> = mutableListOf())
    : Serializable
