/*
 * Fills CommercialSummarySource by handing each call to one data source: the task runner, the Bees
 * and marketplace monthly sources, discounts and perceptions. It keeps no state of its own.
 */
package commercialsummary

import app.repository2.TaskRunner
import com.fenmelor.pic.data.bees.BeesMonthlyDataSource
import com.fenmelor.pic.data.discount.DiscountDataSource
import com.fenmelor.pic.data.marketplace.MarketplaceMonthlySource
import com.fenmelor.pic.data.perception.PerceptionRepositoryContract

class CommercialSummaryImpl(
    private val commercialStructureSource: TaskRunner,
    private val monthlySource: BeesMonthlyDataSource,
    private val marketplaceMonthlySource: MarketplaceMonthlySource,
    private val discountSource: DiscountDataSource,
    private val perceptionSource: PerceptionRepositoryContract,
) : CommercialSummarySource {

    /**
     * The interface's syncSummary runs only the three load methods, so this structure task has to
     * be called on its own.
     */
    override suspend fun syncDetails() = commercialStructureSource.runTask()

    override suspend fun loadBeesInformation() = monthlySource.getFromAPIZip()

    override suspend fun loadMarketplaceInformation() = marketplaceMonthlySource.getFromAPI()

    override suspend fun loadDiscountInformation() = discountSource.getFromAPI()

    /**
     * The block body drops whatever getPerceptionFromAPI returns, so the override returns Unit.
     */
    override suspend fun loadPerceptionInformation() {
        perceptionSource.getPerceptionFromAPI()
    }
}
