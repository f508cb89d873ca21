package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct

interface GroupProductRepository2 : RefreshableRepository {

    suspend fun saveProduct(groupProduct: GroupProduct)
    suspend fun getAll(): List<GroupProduct>

    /** The group products from the server (zip); null when the call fails. */
    suspend fun fetchGroupProducts(): List<GroupProduct>?

    suspend fun getById(id: Long): GroupProduct?
}
