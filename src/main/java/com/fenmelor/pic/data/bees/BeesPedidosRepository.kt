package com.fenmelor.pic.data.bees

import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido
import com.fenmelor.pic.services.AxPicServiceDPlus
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class BeesPedidosRepository @Inject constructor(private val axPicServiceDPlus: AxPicServiceDPlus) :
    BeesPedidoDataSource {
    /**
     * Null covers both a failed response and any thrown exception other than cancellation; a successful call can still
     * give a null body.
     */
    /** The orders are read from the server each time; nothing is kept to refresh. */
    override suspend fun refreshData() {}

    override suspend fun getPedidos(clientCode: String): List<BeesPedido>? {
        try {
            val response = axPicServiceDPlus.beesPedidos(clientCode)
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return null
        }
        return null
    }
}
