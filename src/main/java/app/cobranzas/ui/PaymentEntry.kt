package app.cobranzas.ui

/** A loaded payment value of the receipt being built. */
typealias PaymentEntry = CobranzasCargaTipoPagoGenericAdapter
