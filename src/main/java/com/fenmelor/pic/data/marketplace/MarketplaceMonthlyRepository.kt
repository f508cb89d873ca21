/*
 * Fetches monthly marketplace figures from the remote service, keeps them as JSON through the
 * preferences repository, and later rebuilds a MarketplaceMonthlyData from a stored record.
 * refreshData only delegates to getFromAPI, so a refresh is one network call that returns nothing
 * to the caller. getMonthlyData copies the stored totals and percentages unchanged and turns each
 * of the four stored client code lists into client objects through ClienteRepository.
 */
package com.fenmelor.pic.data.marketplace

import com.fenmelor.pic.services.AxPicServiceDPlus
import com.google.gson.Gson
import domain.MarketplaceMonthlyData
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketplaceMonthlyRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val clientRepository: ClienteRepository,
    private val otherDataRepository: AppPreferencesRepository
) : MarketplaceMonthlySource {

    override suspend fun refreshData() = getFromAPI()

    // Stores the API response as JSON so getMonthlyData can read it later
    override suspend fun getFromAPI() {
        val response = axPicServiceDPlus.marketplaceMonthly()
        // A failed response or an empty body writes nothing, so whatever was stored before stays
        // in place.
        if (response.isSuccessful && response.body() != null) {
            val marketplaceMonthlyJson = Gson().toJson(response.body())
            otherDataRepository.saveSelectedOrder(marketplaceMonthlyJson)
        }
    }

    suspend fun getMonthlyData(): MarketplaceMonthlyData? {
        // When no record is stored the let block is skipped and the method returns null.
        return otherDataRepository.fetchMarketplaceMonthly()?.let { monthlyData ->
            MarketplaceMonthlyData(
                monthlyData.totalDrinksMarketplaceClients,
                monthlyData.totalFoodMarketplaceClients,
                monthlyData.totalMarketplaceClients,
                monthlyData.totalNonMarketplaceClients,
                monthlyData.totalClients,
                monthlyData.invoicingDrinksMarketPlacePercent,
                monthlyData.invoicingFoodMarketplaceClientsPercent,
                monthlyData.invoicingOthersBU,
                monthlyData.drinksMarketplaceClients.mapNotNull {
                    // mapNotNull drops codes with no matching client, so three stored codes with
                    // one unknown yield two clients.
                    clientRepository.findClienteByCode(it)
                },
                monthlyData.foodMarketplaceClients.mapNotNull {
                    clientRepository.findClienteByCode(it)
                },
                monthlyData.nonMarketplaceClients.mapNotNull {
                    clientRepository.findClienteByCode(it)
                },
                monthlyData.nonPurchaseClients.mapNotNull {
                    clientRepository.findClienteByCode(it)
                }
            )
        }
    }

}
