package app.repository2

import com.fenmelor.pic.model.ClientRoute
import retrofit2.v_2

/**
 * Both members suspend, so callers need a coroutine.
 */
interface RouteRepository : RefreshableRepository {
    suspend fun fetchClientRouteIds(): v_2<List<Long>>
    suspend fun saveClientRoute(clientRoute: ClientRoute)
}
