/*
 * Maps an order source id to a drawable resource id by checking SourcePed360 ids in a fixed order,
 * returning null for ids that match no check. Each is* predicate compares against a single enum
 * id, except isMasUno, which accepts any of five.
 */
package app.icons

import app.backup.DeviceInfo
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.enums.SourcePed360

class SourceIconMapper {
    /**
     * The first matching branch wins, so the order of the checks decides the icon if two checks
     * could accept the same id.
     */
    fun getIcon(idSource: Int): Int? = when {
        isBees(idSource) -> R.drawable.ic_bees_without_background
        // For the MasUno group, the brand check picks ic_bees_masuno on MasUno-branded devices and
        // ic_ax_3 on all others.
        isMasUno(idSource) -> if (DeviceInfo.isMasunoBrand()) R.drawable.ic_bees_masuno else R.drawable.ic_ax_3
        isGescomWeb(idSource) -> R.drawable.ic_gescom
        isMinegocio(idSource) -> R.drawable.ic_minegocio
        isComprabeauty(idSource) -> R.drawable.ic_comprabeauty
        isDeposito(idSource) -> R.drawable.ic_shopping
        isTelesales(idSource) -> R.drawable.ic_call

        else -> null
    }

    fun isDeposito(idSource: Int): Boolean = idSource == SourcePed360.DEPOSITO.id
    fun isTelesales(idSource: Int): Boolean = idSource == SourcePed360.TELESALES.id

    fun isMinegocio(idSource: Int): Boolean = idSource == SourcePed360.MINEGOCIO.id

    fun isComprabeauty(idSource: Int): Boolean = idSource == SourcePed360.COMPRABEAUTY.id

    fun isBees(idSource: Int): Boolean = idSource == SourcePed360.BEES.id

    fun isGescomWeb(idSource: Int): Boolean = idSource == SourcePed360.GESCOMWEB.id

    // All of these sources share the same icon
    fun isMasUno(idSource: Int): Boolean = (
            idSource == SourcePed360.MASUNO.id ||
                    idSource == SourcePed360.MAS.id ||
                    idSource == SourcePed360.AXUM.id ||
                    idSource == SourcePed360.PREVENTA.id ||
                    idSource == SourcePed360.DISPMOVIL.id
            )
}
