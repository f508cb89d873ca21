/*
 * Reports a company-list load as one of four cases: data with a total and per-company entries, a
 * failure, a warning, or nothing.
 */
package com.fenmelor.pic.domain

import app.cobranzas.ui.CompanyTotal
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum

sealed class CobranzasEmpresaListResult {
    data class DataResult(
        val cobranzasEmpresaListEnum: CobranzasEmpresaListEnum,
        val total: Double,
        val empresaListAdapterList: List<CompanyTotal>
    ) : CobranzasEmpresaListResult()

    data class FailedResult(
        val errorDescription: String
    ) : CobranzasEmpresaListResult()

    /**
     * Unlike the other cases, warningDescription is a var and can be changed after the result is
     * created.
     */
    data class WarningResult(
        var warningDescription: String
    ) : CobranzasEmpresaListResult()

    object EmptyResult : CobranzasEmpresaListResult()
}
