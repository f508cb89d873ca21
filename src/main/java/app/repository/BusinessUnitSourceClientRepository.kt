package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import retrofit2.Response

/**
 * Repositorio de clientes-fuente por unidad de negocio.
 */
interface BusinessUnitSourceClientRepository : RefreshableRepository {

    /**
     * Returns a list, so one client and code can match several rows.
     */
    suspend fun getByIdAndCode(clientId: Long, code: String): List<BusinessUnitSourceClient>
    suspend fun getAllByCode(code: String): List<BusinessUnitSourceClient>
    suspend fun save(entity: BusinessUnitSourceClient)

    /** API remota paginada. */
    suspend fun fetchPage(page: Int, pageSize: Int): Response<List<BusinessUnitSourceClient>>

    /**
     * Single nullable result for a code, while getAllByCode returns every match for the same key.
     */
    suspend fun findByCode(code: String): BusinessUnitSourceClient?
}
