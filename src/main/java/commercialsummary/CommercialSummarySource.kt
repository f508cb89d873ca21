package commercialsummary

/** Downloads the commercial summary data: structure, Bees, marketplace, discounts, perceptions. */
interface CommercialSummarySource {
    suspend fun syncDetails()
    suspend fun loadBeesInformation()
    suspend fun loadMarketplaceInformation()
    suspend fun loadDiscountInformation()
    suspend fun loadPerceptionInformation()
}
