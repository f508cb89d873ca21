package com.fenmelor.pic.util.enums

/** What a company list shows: invoices owed or collections made. */
enum class CobranzasEmpresaListEnum { FACTURAS, COBROS }
