/*
 * Suspending save, clear and read of QuariNia commercial actions, with no refresh contract.
 */
package app.repository2

import com.fenmelor.pic.model.orders.QuariNia

interface QuariNiaRepository {
    suspend fun saveExpressions(actions: List<QuariNia>)

    suspend fun clearCommercialActions()

    suspend fun getCommercialActions(): List<QuariNia>
}
