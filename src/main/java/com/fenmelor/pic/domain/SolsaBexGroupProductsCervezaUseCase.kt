/*
 * Builds one client's sales progress for a single business unit, split by product group, and posts
 * it as a GroupProductsState through the inherited liveData. dispatch routes each ClientIdState
 * variant to a launcher that starts a coroutine in the caller's scope and switches to the caller's
 * dispatcher. One of three loaders then reads the business unit, the client's totals for it, and
 * each group product's client record. The loaders differ only in the figures they read: current
 * month, previous month, or the same month a year earlier. Fetch posts Empty first, while Remove
 * and Update wait 300 ms and 600 ms before loading.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.zenteRex.volumen_mix_general.adapter.SolsaBexGroupProductCervezaUseCaseAdapter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.BusinessUnitClientRepository
import app.repository.BusinessUnitRepository2
import app.repository.GroupProductClientRepository2
import app.repository.GroupProductRepository2

/**
 * Only the four injected repositories are used, and results leave only through liveData.
 */
class SolsaBexGroupProductsCervezaUseCase @Inject constructor(
    private val groupProductClientRepository: GroupProductClientRepository2,
    private val groupProductRepository: GroupProductRepository2,
    private val businessUnitRepository: BusinessUnitRepository2,
    private val businessUnitClientRepository: BusinessUnitClientRepository
) : LiveUseCase<ClientIdState, GroupProductsState>() {

    /**
     * Posts PreviousMonth with one adapter per group product id plus the client's prevMonthReal
     * total. If the business unit is not found, it still posts an empty list and 0.0.
     */
    private suspend fun getPreviousMonthAdvance(clientId: String) {
        // Stays 0.0 when no business-unit client record exists for this client.
        var currentMonthAmount = 0.0;
        val businessUnit = businessUnitRepository.getById(businessUnitId)

        val list = mutableListOf<SolsaBexGroupProductCervezaUseCaseAdapter>()

        if (businessUnit != null) {
            val bu = businessUnitClientRepository.getBusinessUnitClient(
                businessUnit.code.toLong(),
                clientId
            )
            if (bu != null) {
                currentMonthAmount = bu.prevMonthReal
            }

            businessUnit.groupProducts?.forEach {
                val groupProductId = it.toLong()
                val groupProduct = groupProductRepository.getById(groupProductId)


                // A missing client record does not drop the product; its progress falls back to
                // 0.0.
                val groupProductClient = groupProductClientRepository.getGroupProductClient(
                    idGroupProduct = groupProductId,
                    idClient = clientId,
                    idBusinessUnit = businessUnit.code.toLong()
                )


                list.add(
                    SolsaBexGroupProductCervezaUseCaseAdapter(
                        groupProduct = groupProduct,
                        realTotalGroupProduct = groupProductClient?.prevMonthProgress ?: 0.0
                    )
                )
            }
        }

        // postValue is used because this runs on the caller's dispatcher, not necessarily the main
        // thread.
        liveData.postValue(GroupProductsState.PreviousMonth(list, currentMonthAmount))


    }

    /**
     * Same flow as getPreviousMonthAdvance, but it reads prevYearReal and prevYearProgress and
     * posts PreviousYearMonth.
     */
    private suspend fun getMonthPreviousYearAdvance(clientId: String) {
        var currentMonthAmount = 0.0;
        val businessUnit = businessUnitRepository.getById(businessUnitId)

        val list = mutableListOf<SolsaBexGroupProductCervezaUseCaseAdapter>()

        if (businessUnit != null) {
            val bu = businessUnitClientRepository.getBusinessUnitClient(
                businessUnit.code.toLong(),
                clientId
            )
            if (bu != null) {
                currentMonthAmount = bu.prevYearReal
            }

            businessUnit.groupProducts?.forEach {
                val groupProductId = it.toLong()

                val groupProduct = groupProductRepository.getById(groupProductId)

                val groupProductClient = groupProductClientRepository.getGroupProductClient(
                    idGroupProduct = groupProductId,
                    idClient = clientId,
                    idBusinessUnit = businessUnit.code.toLong()
                )


                list.add(
                    SolsaBexGroupProductCervezaUseCaseAdapter(
                        groupProduct = groupProduct,
                        realTotalGroupProduct = groupProductClient?.prevYearProgress ?: 0.0
                    )
                )
            }
        }

        liveData.postValue(GroupProductsState.PreviousYearMonth(list, currentMonthAmount))

    }

    /**
     * Unlike the other loaders, it takes the id as Long and turns it back into text for both
     * repository lookups.
     */
    private suspend fun getCurrentMonthAdvance(clientId: Long) {

        var currentMonthAmount = 0.0;

        val businessUnit = businessUnitRepository.getById(businessUnitId)

        val list = mutableListOf<SolsaBexGroupProductCervezaUseCaseAdapter>()

        if (businessUnit != null) {
            val bu = businessUnitClientRepository.getBusinessUnitClient(
                businessUnit.code.toLong(),
                clientId.toString()
            )
            if (bu != null) {
                // The business-unit total uses currentMonthReal, while each product uses
                // currentMonthProgress.
                currentMonthAmount = bu.currentMonthReal
            }

            businessUnit.groupProducts?.forEach {

                val groupProductId = it.toLong()

                val groupProduct = groupProductRepository.getById(groupProductId)


                val groupProductClient = groupProductClientRepository.getGroupProductClient(
                    idGroupProduct = groupProductId,
                    idClient = clientId.toString(),
                    idBusinessUnit = businessUnit.code.toLong()
                )


                list.add(
                    SolsaBexGroupProductCervezaUseCaseAdapter(
                        groupProduct = groupProduct,
                        realTotalGroupProduct = groupProductClient?.currentMonthProgress ?: 0.0
                    )
                )
            }
        }

        liveData.postValue(GroupProductsState.CurrentMonth(list, currentMonthAmount))

    }

    fun currentMonthAdvance(parameters: ClientIdState.ClientIdFetch) {
        // Posted synchronously before the coroutine starts, so observers see Empty before any new
        // data arrives.
        liveData.postValue(GroupProductsState.Empty)
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getCurrentMonthAdvance(parameters.idClient.toLong())
            }
        }
    }

    fun previousMonthAdvance(parameters: ClientIdState.ClientIdRemove) {


        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {

                // The 300 ms wait means a previous-month result dispatched together with a fetch
                // usually posts after the current-month one, though nothing enforces that order.
                delay(300)
                getPreviousMonthAdvance(parameters.idClient)

            }
        }
    }

    fun monthpreviousYearAdvance(parameters: ClientIdState.ClientIdUpdate) {

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {

                // At 600 ms this wait is longer than the previous-month one, so the previous-year
                // result tends to post last.
                delay(600)
                getMonthPreviousYearAdvance(parameters.idClient)

            }
        }

    }

    /**
     * Each variant maps to exactly one loader, and every loader replaces the latest liveData
     * value.
     */
    override fun dispatch(parameters: ClientIdState) {
        when (parameters) {
            is ClientIdState.ClientIdFetch -> currentMonthAdvance(parameters)
            is ClientIdState.ClientIdRemove -> previousMonthAdvance(parameters)
            is ClientIdState.ClientIdUpdate -> monthpreviousYearAdvance(parameters)
        }

    }

    companion object {
        /**
         * This fixed id is used by all three loaders, so every lookup targets the same business
         * unit.
         */
        private const val businessUnitId = 1
    }


}
