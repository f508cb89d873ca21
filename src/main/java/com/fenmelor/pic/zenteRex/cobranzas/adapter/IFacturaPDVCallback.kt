/*
 * Declares click, long-click and partial-amount callbacks for CobranzasFacturasPDVAdapter rows,
 * each with the row position.
 */
package com.fenmelor.pic.zenteRex.cobranzas.adapter

import java.io.Serializable

interface IFacturaPDVCallback : Serializable {

    fun onFacturaClick(factura: CobranzasFacturasPDVAdapter, position: Int)

    fun onFacturaLongClick(factura: CobranzasFacturasPDVAdapter, position: Int)

    /**
     * Receives the amount and a callback of this same interface type, so the receiver can report
     * back through it.
     */
    fun onMontoParcialClick(monto: Double, callback: IFacturaPDVCallback, position: Int)
}
