/*
 * Outcome of building a receipt preview: empty, success with receipt, totals, item list, sent flag
 * and shareable HTML, or warning or failure.
 */
package com.fenmelor.pic.domain

import adapter.CobranzaReporteReciboItem
import com.fenmelor.pic.model.cobranzas.Recibo

sealed class CobranzasReportesReciboPreviewResult {

    object EmptyResult : CobranzasReportesReciboPreviewResult()

    data class PreviewSuccessResult(
        val recibo: Recibo,
        val razonSocial: String,
        val fecha: String,
        val totalCobrado: Double,
        val totalACuenta: Double,
        val cobranzasReporteReciboPreviewAdapterList: List<CobranzaReporteReciboItem>,
        val isSent: Boolean,
        val shareReciboHTML: String
    ) : CobranzasReportesReciboPreviewResult()

    /**
     * Warning and failure each carry one text description and differ only by type, so consumers
     * branch on the subclass.
     */
    data class PreviewWarningResult(
        val warningDescription: String
    ) : CobranzasReportesReciboPreviewResult()


    data class PreviewFailedResult(
        val errorDescription: String
    ) : CobranzasReportesReciboPreviewResult()

}
