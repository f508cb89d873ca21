/*
 * Holds the collected totals for eight payment categories as Doubles in one Serializable summary
 * value.
 */
package com.fenmelor.pic.gestionventas.cobranzas.adapter

import java.io.Serializable

data class CobranzasReporteResumenAdapter(val efectivo : Double, val cheque : Double, val retenciones : Double, val tickets : Double, val otros : Double, val depositoBancario: Double, val otrosValores : Double, val transferencia : Double): Serializable
