/*
 * Fetches client route ids as a raw Retrofit Response and saves client routes.
 */
package app.repository2

import com.fenmelor.pic.model.ClientRoute
import retrofit2.Response

interface RouteRepository : RefreshableRepository {
    suspend fun fetchClientRouteIds(): Response<List<Long>>
    suspend fun saveClientRoute(clientRoute: ClientRoute)
}
