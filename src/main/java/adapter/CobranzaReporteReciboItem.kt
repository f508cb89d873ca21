package adapter

/** A row of the receipt preview: an invoice paid or a payment value. */
typealias CobranzaReporteReciboItem = CobranzasReporteReciboPreviewAdapter
