package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient
import retrofit2.Response

/**
 * Repositorio de asociaciones cliente-unidad de negocio.
 */
interface BusinessUnitClientRepository : RefreshableRepository {

    /** The client's row, whatever its business unit. */
    suspend fun getBusinessUnitClient(codeClient: String): BusinessUnitClient?
    suspend fun getBusinessUnitClient(idBusinessUnit: Long, codeClient: String): BusinessUnitClient?
    suspend fun saveBusinessUnitClient(item: BusinessUnitClient)

    /** The month's volume by business unit and client, from the server. */
    suspend fun fetchVolume(year: Int, month: Int): Response<List<BusinessUnitClient>>
}
