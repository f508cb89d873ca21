/*
 * Exposes sellers through VendedorDao, either clearing them or returning the list held by the
 * DAO's query helper.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.Vendedor
import app.dao.VendedorDao
import javax.inject.Inject
import javax.inject.Singleton
import app.repository2.SellerRepository

@Singleton
class VendedorRepositoryImpl @Inject constructor(
    private val vendedorDAO: VendedorDao
) : SellerRepository {

    override suspend fun clearSellers() {
        vendedorDAO.clearVendedores()
    }

    override suspend fun getSellers(): List<Vendedor> {
        // The allVendors list from getQueries() is returned as is.
        return vendedorDAO.getQueries().allVendors
    }

}
