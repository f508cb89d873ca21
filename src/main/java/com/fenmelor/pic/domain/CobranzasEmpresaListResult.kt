package com.fenmelor.pic.domain

import app.cobranzas.ui.CompanyTotal
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum

sealed class CobranzasEmpresaListResult {
    data class CobranzasEmpresaListDataResult(
        val cobranzasEmpresaListEnum: CobranzasEmpresaListEnum,
        val total: Double,
        val empresaListAdapterList: List<CompanyTotal>
    ) : CobranzasEmpresaListResult()

    data class CobranzasEmpresaListFailedResult(
        val errorDescription: String
    ) : CobranzasEmpresaListResult()

    /**
     * warningDescription is a var, so unlike the failure text it can be reassigned after
     * construction, which changes equals and hashCode.
     */
    data class CobranzasEmpresaListWarningResult(
        var warningDescription: String
    ) : CobranzasEmpresaListResult()

    object EmptyResult : CobranzasEmpresaListResult()
}
