package com.fenmelor.pic.data.repositories

import app.dao.ClientRouteRepository as ClientRouteStore
import com.fenmelor.pic.model.ClientRoute
import com.fenmelor.pic.services.AxPicServiceDPlus
import app.repository2.RouteRepository
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton  // Single shared instance across the app
class ClientRouteRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus, // API service for remote data requests
    private val clientRouteDAO: ClientRouteStore // Local data access object for client routes
) : RouteRepository {

    // Fetches client route IDs from the API
    override suspend fun fetchClientRouteIds(): Response<List<Long>> {
        // Returns the raw Retrofit Response, so callers must check isSuccessful and the body
        // themselves.
        return axPicServiceDPlus.getClientsRoute()
    }

    // Saves a client route to the local database
    override suspend fun saveClientRoute(clientRoute: ClientRoute) {
        return clientRouteDAO.saveRoute(clientRoute)
    }

    // Clears all stored client routes
    override suspend fun refreshData() {
        // Only clears the local routes. Nothing is fetched here.
        clientRouteDAO.clearAll()
    }

}
