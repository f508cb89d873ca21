package app.repository2

import com.fenmelor.pic.model.orders.QuariNia

/**
 * Separate from QuariNiaRepository, and extends neither it nor RefreshableRepository.
 */
interface QuariNiaLocalRepository {
    suspend fun hasCommercialActions(): Boolean

    suspend fun getPendingCommercialActions(): List<QuariNia>

    suspend fun syncCommercialActions()
}
