package com.fenmelor.pic.update.notVendor

import app.repository2.ArticuloRepository
import app.repository2.ClienteRepository
import app.repository2.RouteRepository
import app.repository2.SellerRepository
import javax.inject.Inject

class NotVendorDBCleaner @Inject constructor(
    val clientRepository: ClienteRepository,
    val clientRouteRepository: RouteRepository,
    val articuloRepository: ArticuloRepository,
    val vendedorRepository: SellerRepository,
): NotVendorDBCleaner2 {

    /**
     * Reloads the cached clients, then clears routes, articles and sellers, one after another.
     */
    override suspend fun cleanAllData() {
        clientRepository.reloadClientes()
        clientRouteRepository.refreshData()
        articuloRepository.clearCatalog()
        vendedorRepository.clearSellers()
    }

    /**
     * Only the cached clients are reloaded and the sellers cleared here; routes and articles stay.
     */
    override suspend fun cleanDatabase() {
        clientRepository.reloadClientes()
        vendedorRepository.clearSellers()
    }
}
