/*
 * Models the outcome of loading an AvanceGeneralAdapter: either Loaded, holding the adapter and an
 * oldData flag, or the single Empty object.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avance.adapter.AvanceGeneralAdapter

sealed class AvanceGeneralState {
    data class Loaded(
        val avance: AvanceGeneralAdapter,
        val oldData: Boolean
    ) : AvanceGeneralState() {
        override fun toString(): String {
            return "GetAvanceGeneralResult(avance=${avance.toString()}, oldData=$oldData)"
        }
    }

    object Empty : AvanceGeneralState()
}
