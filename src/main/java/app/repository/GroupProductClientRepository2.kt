package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.GroupProductClient

interface GroupProductClientRepository2 : RefreshableRepository {

    suspend fun getGroupProductClient(idGroupProduct: Long, idClient: String, idBusinessUnit: Long): GroupProductClient?

    suspend fun findClient(idGroupProduct: Long, idClient: String, idBusinessUnit: Long): GroupProductClient? =
        getGroupProductClient(idGroupProduct, idClient, idBusinessUnit)

    /** The month's volume by group product and client, from the server (zip); null when the call fails. */
    suspend fun fetchVolume(year: Int, month: Int): List<GroupProductClient>?

    suspend fun saveGroupProductClient(entity: GroupProductClient)
}
