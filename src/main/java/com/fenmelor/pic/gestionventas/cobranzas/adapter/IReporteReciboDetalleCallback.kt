/*
 * Serializable callback whose single method receives a CobranzaReporteReciboItem and its list
 * position.
 */
package com.fenmelor.pic.gestionventas.cobranzas.adapter

import adapter.CobranzaReporteReciboItem

import java.io.Serializable

interface IReporteReciboDetalleCallback : Serializable {
    fun onImageFacturaPedidoItemClick(planillaItem : CobranzaReporteReciboItem, position: Int)
}
