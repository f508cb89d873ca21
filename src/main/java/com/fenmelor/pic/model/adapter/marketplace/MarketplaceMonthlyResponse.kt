package com.fenmelor.pic.model.adapter.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The month's marketplace indicators of the seller's clients, with the client codes of each group. */
data class MarketplaceMonthlyResponse(
    @SerializedName("totalDrinksMarketplaceClients") @Expose val totalDrinksMarketplaceClients: Int = 0,
    @SerializedName("totalFoodMarketplaceClients") @Expose val totalFoodMarketplaceClients: Int = 0,
    @SerializedName("totalMarketplaceClients") @Expose val totalMarketplaceClients: Int = 0,
    @SerializedName("totalNonMarketplaceClients") @Expose val totalNonMarketplaceClients: Int = 0,
    @SerializedName("totalClients") @Expose val totalClients: Int = 0,
    @SerializedName("invoicingDrinksMarketPlacePercent") @Expose val invoicingDrinksMarketPlacePercent: Double = 0.0,
    @SerializedName("invoicingFoodMarketplaceClientsPercent") @Expose val invoicingFoodMarketplaceClientsPercent: Double = 0.0,
    @SerializedName("invoicingOthersBU") @Expose val invoicingOthersBU: Double = 0.0,
    @SerializedName("drinksMarketplaceClients") @Expose val drinksMarketplaceClients: List<String> = emptyList(),
    @SerializedName("foodMarketplaceClients") @Expose val foodMarketplaceClients: List<String> = emptyList(),
    @SerializedName("nonMarketplaceClients") @Expose val nonMarketplaceClients: List<String> = emptyList(),
    @SerializedName("nonPurchaseClients") @Expose val nonPurchaseClients: List<String> = emptyList(),
)
