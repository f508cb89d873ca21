package com.fenmelor.pic.domain.orders

import combos.ComboItem

/**
 * Data Class para manejar los resultados de la carga de combos.
 */
sealed class CombosLoadOrdersData {

    /**
     * Equality compares the whole comboList.
     */
    data class CombosLoaded(
        val comboList: List<ComboItem>
    ) : CombosLoadOrdersData()
    
    /**
     * A single shared instance.
     */
    object CombosEmpty : CombosLoadOrdersData()
}
