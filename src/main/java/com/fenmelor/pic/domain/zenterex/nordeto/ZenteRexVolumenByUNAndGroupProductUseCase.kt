/*
 * Looks up a client's goal and volume figures for one product group in a business unit, then
 * publishes them as a single state. execute hands fetch parameters to launchGetVolumen, which
 * starts a coroutine in the caller-supplied scope and switches to the caller-supplied dispatcher
 * before querying both repositories. The goal is read first, and only a non-null goal leads to a
 * volume read and a result. Otherwise NoInfoAvailable is posted.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.GroupProductClientRepository2
import app.repository.GroupProductSourceRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenteRexVolumenByUNAndGroupProductUseCase @Inject constructor(
    private val groupProductSourceRepository: GroupProductSourceRepository,
    private val groupProductClientRepository: GroupProductClientRepository2) :
    LiveUseCase<ProductVolumenFetch, ProductVolumenInfoState>() {
    /**
     * Only the ProductVolumenFetchParams case starts work; any other ProductVolumenFetch value
     * returns without posting anything.
     */
    override fun execute(parameters: ProductVolumenFetch) {
        when(parameters){
            is ProductVolumenFetch.ProductVolumenFetchParams -> launchGetVolumen(parameters)
        }
    }

    private fun launchGetVolumen(parameters: ProductVolumenFetch.ProductVolumenFetchParams) {
        parameters.coroutineScope.launch {
            // The repository calls run on the given dispatcher, and results go out through
            // postValue, so they can be delivered from that thread.
            withContext(parameters.dispatcher){
                getVolumenByUNAndGroupProduct(
                    parameters.idClient,
                    parameters.groupProductVolumen,
                    parameters.idBusinessUnit
                )
            }
        }
    }

    private suspend fun getVolumenByUNAndGroupProduct(
        idClient: String,
        groupProductVolumen: GroupProductVolumen,
        idBusinessUnit: Long
    ) {
        // A null goal skips the volume query entirely and falls to the elvis branch. A non-null
        // goal's three target and progress pairs (current month, previous month, previous year) go
        // to the adapter with the volume converted to Double.
        groupProductClientRepository.getGroupProductClient(
            groupProductVolumen.idGroupProductVolumen,
            idClient,
            idBusinessUnit
        )?.let { goal ->
            groupProductSourceRepository.getVolumen(
                idClient,
                groupProductVolumen.idGroupProductVolumen,
                idBusinessUnit
            ).let { volumen ->
                NordeToUNGroupProductAdapter(
                    volumen.toDouble(),
                    goal.currentMonthTarget,
                    goal.currentMonthProgress,
                    goal.prevMonthTarget,
                    goal.prevMonthProgress,
                    goal.prevYearTarget,
                    goal.prevYearProgress
                ).let {  volumenInfo ->
                    liveData.postValue(
                        ProductVolumenInfoState.ProductVolumenInfoResult(
                            groupProductVolumen,
                            volumenInfo
                        )
                    )
                }
            }
        } ?: liveData.postValue(
            ProductVolumenInfoState.NoInfoAvailable(
                groupProductVolumen
            )
        )
    }

    companion object {
        private val TAG = ZenteRexVolumenByUNAndGroupProductUseCase::class.java.simpleName
    }
}
