/*
 * Separates the client-info states. PdvDetailResult declares the fields that a detail screen
 * reads, and InfoData is a data class that implements it. LoadingState covers the time before the
 * data arrives, and EmptyResult is an object subtype of LoadingState, so any check for
 * LoadingState also matches EmptyResult.
 */
package com.fenmelor.pic.domain

import java.util.Date

sealed class ClienteInfoResult {
    /** What the client detail screen shows: observations, the current account as secondary info. */
    abstract class PdvDetailResult : ClienteInfoResult() {
        abstract val isModuloEncuesta: Boolean
        abstract val isModuloRentabilidad: Boolean
        abstract val frecuenciaVisita: String
        /**
         * The alicuota value is a Double, and no range is enforced here.
         */
        abstract val alicuota: Double
        abstract val percepcionVto: Date?
        abstract val observacion: String
        abstract val cuentaCorriente: String
        abstract val empresa: String?
        abstract val codigoVendedor: String?
        abstract val codigoDistribuidor: String?
        abstract val usuarioBees: String?
        val observations: String get() = observacion
        val secondaryInfo: String get() = cuentaCorriente
        val comment: String? get() = empresa
    }

    data class InfoData(
        override val isModuloEncuesta: Boolean,
        override val isModuloRentabilidad: Boolean,
        override val frecuenciaVisita: String,
        override val alicuota: Double,
        override val percepcionVto: Date?,
        override val observacion: String,
        override val cuentaCorriente: String,
        override val empresa: String?,
        override val codigoVendedor: String?,
        override val codigoDistribuidor: String?,
        override val usuarioBees: String?
    ) : PdvDetailResult()

    /** Before the data arrives. */
    open class LoadingState : ClienteInfoResult()

    object EmptyResult : LoadingState()
}
