/*
 * Holds one business unit with its brand coverage rows and covered/total brand counts,
 * serializable for passing between components.
 */
package com.fenmelor.pic.zenteRex.cobertura

import com.fenmelor.pic.zenteRex.cobertura.tab.PDVInfoCoberturaMarca
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import java.io.Serializable

data class BusinessUnitBrandsAdapter(
    val businessUnit: BusinessUnit,
    val brands: MutableList<PDVInfoCoberturaMarca>,
    val coveredBrands: Int,
    val totalBrands: Int
) : Serializable
