package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient
import retrofit2.Response

/**
 * Repositorio de asociaciones cliente-unidad de negocio.
 */
interface BusinessUnitClientRepository : RefreshableRepository {

    /**
     * Both lookups return nullable results, so callers must handle absence. The paged fetch
     * returns the raw Retrofit Response, whose body() may be null.
     */
    suspend fun findByCode(code: String): BusinessUnitClient?
    suspend fun findByIdAndCode(clientId: Long, code: String): BusinessUnitClient?
    suspend fun save(entity: BusinessUnitClient)

    /** API remota paginada. */
    suspend fun fetchPage(page: Int, pageSize: Int): Response<List<BusinessUnitClient>>
}
