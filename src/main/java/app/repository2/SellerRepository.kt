/*
 * Suspending access to stored sellers, which it can clear or list as Vendedor.
 */
package app.repository2

import com.fenmelor.pic.model.Vendedor

interface SellerRepository {
    suspend fun clearSellers()
    suspend fun getSellers() : List<Vendedor>
}
