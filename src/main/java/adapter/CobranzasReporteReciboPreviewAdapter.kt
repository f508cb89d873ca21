/*
 * Holds the data for one receipt report row. The enum chooses invoice or payment display, and the
 * optional text fields default to empty strings.
 */
package adapter

import com.fenmelor.pic.util.enums.CobranzaReporteReciboPreviewEnum

data class CobranzasReporteReciboPreviewAdapter(
    val reporteReciboPreviewEnum: CobranzaReporteReciboPreviewEnum,
    val numeroComprobanteOTipoPago: String,
    val montoCobradoFacturaOTipoPago: String = "",
    val observacionTipoPago: String? = "",
    val facturaPedidoItems: String = ""
)
