package commercialsummary

/** Downloads the commercial summary data: structure, Bees, marketplace, discounts, perceptions. */
interface CommercialSummarySource {
    suspend fun syncDetails()
    suspend fun loadBeesInformation()
    suspend fun loadMarketplaceInformation()
    suspend fun loadDiscountInformation()
    suspend fun loadPerceptionInformation()

    /** The monthly summaries (Bees, marketplace) and the discounts, as the update's data step loads them. */
    suspend fun syncSummary() {
        loadBeesInformation()
        loadMarketplaceInformation()
        loadDiscountInformation()
    }
}
