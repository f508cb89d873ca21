package domain

import com.fenmelor.pic.model.Cliente

/** The month's marketplace indicators with the local clients of each group. */
data class MarketplaceMonthlyData(
    val totalDrinksMarketplaceClients: Int,
    val totalFoodMarketplaceClients: Int,
    val totalMarketplaceClients: Int,
    val totalNonMarketplaceClients: Int,
    val totalClients: Int,
    val invoicingDrinksMarketPlacePercent: Double,
    val invoicingFoodMarketplaceClientsPercent: Double,
    val invoicingOthersBU: Double,
    val drinksMarketplaceClients: List<Cliente>,
    val foodMarketplaceClients: List<Cliente>,
    val nonMarketplaceClients: List<Cliente>,
    val nonPurchaseClients: List<Cliente>
)
