/*
 * Imports seller-with-clients responses into local storage. For each seller, it saves every client
 * after making sure the client's branch and zone exist, then saves that client's contacts. It
 * records the seller itself last. String flags from the response become booleans by exact
 * comparison.
 */
package app.seller

import com.fenmelor.pic.model.Ramo
import com.fenmelor.pic.model.Zona
import app.dao.ClienteRepository
import app.dao.ContactRepository
import app.dao.RamoRepository
import app.dao.VendedorDao
import app.dao.ZonaDao
import com.fenmelor.pic.model.notVendorResponse.SellerWithClientsResponse as SellerWithClients
import app.mapper.ClientsResponseMapper
import javax.inject.Inject

class ClientSyncer @Inject constructor(
    private val clienteDAO: ClienteRepository,
    private val clientContactDAO: ContactRepository,
    private val zonaDAO: ZonaDao,
    private val divisionDAO: RamoRepository,
    private val vendedorDAO: VendedorDao
) : ClientsResponseMapper {

    companion object {}

    /**
     * The list is only read; an empty list stores nothing.
     */
    override fun importClients(sellerWithClients: MutableList<SellerWithClients>) {
        sellerWithClients.forEach { partial ->
            partial.clients.forEach { client ->
                clienteDAO.saveClientFromResponse(
                    client,
                    getIsActive(client.hasAlcoholSellingLicense),
                    getIsEditable(client.zeroRateIvaMinSale),
                    getRamo(client.branch),
                    getZona(client.zones),
                    partial.sellerCode,
                    partial.organizationCode
                )
                // Contacts are keyed by client code and the seller's organization code, not by the
                // seller code.
                clientContactDAO.saveContacts(
                    client.clientCode,
                    client.clientContacts,
                    partial.organizationCode
                )

            }
            // Runs once per seller after all of its clients, even when the seller has no clients.
            vendedorDAO.createVendedor(partial.sellerCode, partial.sellerName);
        }
    }


    private fun getIsActive(activeString: String?): Boolean {
        // The comparison is case-sensitive: only "True" yields true, while "true", "1" or null
        // yield false.
        return activeString == "True"
    }

    private fun getRamo(ramoName: String): Ramo {
        divisionDAO.saveRamo(ramoName)
        // The branch is saved first and then read back, so the returned Ramo exists even for a new
        // branch name.
        return this.divisionDAO.findRamoByDivision(ramoName)
    }

    private fun getZona(zonaName: String): Zona {
        // The zone is ensured first and then looked up, so a new zone name still returns a stored
        // Zona.
        zonaDAO.ensureZonaExists(zonaName)
        return this.zonaDAO.findZonaByName(zonaName)
    }

    private fun getIsEditable(isEditableFlag: String): Boolean {
        // Only "1" counts as editable; any other value yields false.
        return isEditableFlag == "1"
    }
}
