/*
 * Holds the four tax withholdings of one payment, each with an amount, a bank name and a bank
 * entity. The getters expose the same fields under other names, monto adds the four amounts, and
 * getDetalle names the withholdings above zero.
 */
package com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago

import android.content.Context
import java.io.Serializable

/** Tax withholdings of a payment: IIBB, IVA, Ganancias and SUSS, each with its bank name and entity. */
data class CobranzasCargaRetencionesAdapter(
    val retencionIIBB: Double,
    val retencionIIBBBanco: String,
    val retencionIIBBEntidad: Int,
    val retencionIVA: Double,
    val retencionIVABanco: String,
    val retencionIVAEntidad: Int,
    val retencionGAN: Double,
    val retencionGANBanco: String,
    val retencionGANEntidad: Int,
    val retencionSUSS: Double,
    val retencionSUSSBanco: String,
    val retencionSUSSEntidad: Int
) : Serializable {
    val iibb: Double get() = retencionIIBB
    val IIBB: Double get() = retencionIIBB
    val bancoIIBB: String get() = retencionIIBBBanco
    val entidadBancariaIIBB: Int get() = retencionIIBBEntidad
    val iva: Double get() = retencionIVA
    val IVA: Double get() = retencionIVA
    val bancoIVA: String get() = retencionIVABanco
    val entidadBancariaIVA: Int get() = retencionIVAEntidad
    val ganancias: Double get() = retencionGAN
    val bancoGanancias: String get() = retencionGANBanco
    val entidadBancariaGAN: Int get() = retencionGANEntidad
    val suss: Double get() = retencionSUSS
    val SUSS: Double get() = retencionSUSS
    val bancoSUSS: String get() = retencionSUSSBanco
    val entidadBancariaSUSS: Int get() = retencionSUSSEntidad
    /**
     * With IIBB 100.0, IVA 50.0 and the rest 0.0, monto is 150.0.
     */
    val monto: Double get() = retencionIIBB + retencionIVA + retencionGAN + retencionSUSS

    /**
     * Zero or negative amounts are left out, so the example above gives "IIBB - IVA", and all
     * zeros give an empty string.
     */
    fun getDetalle(context: Context): String = listOf("IIBB" to retencionIIBB, "IVA" to retencionIVA, "Ganancias" to retencionGAN, "SUSS" to retencionSUSS)
        .filter { it.second > 0.0 }.joinToString(" - ") { it.first }
}
