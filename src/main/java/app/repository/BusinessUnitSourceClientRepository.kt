package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import retrofit2.Response

/**
 * Repositorio de clientes-fuente por unidad de negocio.
 */
interface BusinessUnitSourceClientRepository : RefreshableRepository {

    /**
     * Returns a list, so one business unit and client can match several source rows.
     */
    suspend fun getBusinessUnitSources(idBusinessUnit: Long, codeClient: String): List<BusinessUnitSourceClient>

    suspend fun getBusinessUnitSourceClients(idBusinessUnit: Long, codeClient: String): List<BusinessUnitSourceClient> =
        getBusinessUnitSources(idBusinessUnit, codeClient)

    suspend fun saveBusinessUnitSourceClient(item: BusinessUnitSourceClient)

    /** The month's volume by business unit, source and client, from the server. */
    suspend fun fetchVolume(year: Int, month: Int): Response<List<BusinessUnitSourceClient>>

    /** The client's totals over every row. */
    suspend fun getBusinessUnitSourceClient(codeClient: String): BusinessUnitSourceClient?
}
