/*
 * Receipt state: idle, data with a nullable Recibo and a tag, or failed with an error text.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.cobranzas.Recibo

sealed class CobranzasReciboState {
    object CobranzasReciboIdle : CobranzasReciboState()
    data class CobranzasReciboData(val recibo: Recibo?, val tag: String) : CobranzasReciboState()
    data class CobranzasReciboFailed(val errorDescription: String) : CobranzasReciboState()
}
