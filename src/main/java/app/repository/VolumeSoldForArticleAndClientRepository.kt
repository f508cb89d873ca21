package app.repository

import app.data.repository.VolumeSoldRecord
import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient
import retrofit2.Response

interface VolumeSoldForArticleAndClientRepository : RefreshableRepository {

    /**
     * The client's articles of the group product with their volume, as VolumeSoldRecord rows, not
     * the stored entity type.
     */
    suspend fun getVolumeSoldForArticleAndClient(idClient: String, idGroupProduct: Long): List<VolumeSoldRecord>

    /** The month's volume by article and client, from the server. */
    suspend fun fetchVolume(year: Int, month: Int): Response<List<VolumeSoldForArticleAndClient>>

    suspend fun saveVolumeSoldForArticleAndClient(entity: VolumeSoldForArticleAndClient)
}
