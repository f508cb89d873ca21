package app.repository

import app.data.repository.VolumeSoldRecord
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient
import retrofit2.Response

/**
 * Repositorio de ventas por artículo y cliente.
 */
interface VolumeSoldForArticleAndClientRepository : RefreshableRepository {

    /**
     * Returns VolumeSoldRecord rows, not the stored entity type. fetchPage returns a raw Response
     * whose body may be null.
     */
    suspend fun getRecords(productCode: String, groupId: Long): List<VolumeSoldRecord>
    suspend fun fetchPage(page: Int, pageSize: Int): Response<List<VolumeSoldForArticleAndClient>>
    suspend fun save(entity: VolumeSoldForArticleAndClient)
}
