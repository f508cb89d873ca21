package app.mapper

import com.fenmelor.pic.model.notVendorResponse.SellerWithClientsResponse

/** Stores the downloaded sellers with their clients (clients, contacts, zones, sellers). */
interface ClientsResponseMapper {
    fun importClients(sellerWithClients: MutableList<SellerWithClientsResponse>)
}
