/*
 * Computes what share of the repository's clients have a positive digitalization value and
 * publishes it through liveData. execute hands a ScopeAndDispatcher to currentMonth, which first
 * sets an empty result, then launches getCurrentMonth in the given scope on the given dispatcher.
 * The counts and percentages are posted wrapped in a BeesCCCBEESAdapter.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.data.bees.ObviRelRepository
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.domain.bees.adapter.BeesCCCBEESAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

open class BeesCCCBEESUseCase @Inject constructor(
    private val obviRelRepository: ObviRelRepository
): BaseUseCase<ScopedDispatch, BeesMonthResult>() {
    override fun execute(parameters: ScopedDispatch) {
        when(parameters) {
            is ScopedDispatch.ScopeAndDispatcher -> {
                currentMonth(parameters)
            }
        }
    }

    fun currentMonth(parameters: ScopedDispatch.ScopeAndDispatcher) {
        // The empty result is set at once on the calling thread, so observers see it before the
        // posted result arrives.
        liveData.value = BeesMonthResult.EmptyBeesMonthResult

        with(parameters) {
            coroutineScope.launch {
                withContext(dispatcher) {
                    getCurrentMonth()
                }
            }
        }
    }

    suspend fun getCurrentMonth() {
        // A null client list is handled the same as an empty one.
        val currentAllClients = obviRelRepository.getAllClients() ?: emptyList()
        var count = 0
        for(client in currentAllClients) {
            if (client.digitalization > 0.0){
                count += 1
            }
        }
        // Without this check, an empty list would divide zero by zero and yield NaN percentages.
        if(currentAllClients.isNotEmpty()){
            val percentSuccess = (count*100.0/currentAllClients.size).toDouble()
            // Example: 3 of 4 clients digitalized gives the arguments 75.0, 3, 25.0 and 1.
            val beesAdapter = BeesCCCBEESAdapter(percentSuccess, count, 100 - percentSuccess,  currentAllClients.size - count)
            liveData.postValue(BeesMonthResult.CCCBeesMonthResult(beesAdapter))
        } else {
            val beesAdapter = BeesCCCBEESAdapter(0.0, 0, 0.0, 0)
            liveData.postValue(BeesMonthResult.CCCBeesMonthResult(beesAdapter))
        }
    }
}
