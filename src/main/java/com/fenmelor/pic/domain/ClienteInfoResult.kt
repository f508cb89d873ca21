package com.fenmelor.pic.domain

import java.util.Date

sealed class ClienteInfoResult {
    /**
     * percepcionVto, empresa and the three codes may be null; observacion and cuentaCorriente
     * never are.
     */
    data class InfoData(
        val isModuloEncuesta: Boolean,
        val isModuloRentabilidad: Boolean,
        val frecuenciaVisita: String,
        val alicuota: Double,
        val percepcionVto: Date?,
        val observacion: String,
        val cuentaCorriente: String,
        val empresa: String?,
        val codigoVendedor: String?,
        val codigoDistribuidor: String?,
        val usuarioBees: String?
    ) : ClienteInfoResult()

    object EmptyResult : ClienteInfoResult()
}
