package app.cobranzas.ui

/** A company with the client's debt or collected total with it. */
typealias CompanyTotal = CobranzasEmpresaListAdapter
