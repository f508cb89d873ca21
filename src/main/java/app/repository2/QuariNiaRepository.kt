package app.repository2

import com.fenmelor.pic.model.orders.QuariNia

interface QuariNiaRepository {
    /**
     * The list may hold null elements.
     */
    suspend fun saveCommercialActions(actions: MutableList<QuariNia?>)

    suspend fun clearCommercialActions()

    suspend fun getCommercialActionsList(): MutableList<QuariNia?>?
}
