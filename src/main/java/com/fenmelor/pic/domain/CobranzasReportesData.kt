/*
 * Report state: Initial with no data, or Data bundling totals, receipt and summary adapters, date
 * range and a refresh flag.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteRecibosAdapter
import com.fenmelor.pic.gestionventas.cobranzas.adapter.CobranzasReporteResumenAdapter
import java.util.Date

sealed class CobranzasReportesData {

    object Initial: CobranzasReportesData()

    /**
     * razonSocial may be null; the date range is held as text while fechaMinima is a Date.
     */
    data class Data(
        val razonSocial: String?,
        val totalCobrado: Double,
        val totalACuenta: Double,
        val reporteRecibosAdapter: List<CobranzasReporteRecibosAdapter>,
        val reporteResumenAdapter: CobranzasReporteResumenAdapter,
        val fechaDesde: String,
        val fechaHasta: String,
        val refresh: Boolean,
        val fechaMinima: Date
    ): CobranzasReportesData()

}
