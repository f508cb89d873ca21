/*
 * States for generating or editing a Recibo: two idle singletons, a success carrying the generated
 * Recibo, and two failures whose errorDescription defaults to empty.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.cobranzas.Recibo

sealed class CobranzasReciboState2 {
    object CobranzasReciboIdle : CobranzasReciboState2()
    /**
     * numeroReciboDuplicado separates the duplicate-number failure from other generation failures.
     */
    data class CobranzasGenerarReciboFailed(
        val numeroReciboDuplicado: Boolean,
        val errorDescription: String = ""
    ) : CobranzasReciboState2()

    data class CobranzasGenerarReciboSuccess(val recibo: Recibo) : CobranzasReciboState2()
    data class CobranzasEditarReciboFailed(val errorDescription: String = "") : CobranzasReciboState2()
    object CobranzasEditarReciboIdle : CobranzasReciboState2()
}
