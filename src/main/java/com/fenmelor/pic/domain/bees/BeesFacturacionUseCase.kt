/*
 * Publishes billing figures to the inherited liveData in one of two shapes: monthly totals read
 * from the monthly data source, or daily sales from the order repository turned into percentages
 * of their sum. execute chooses the path from the parameter subtype. Each load method first sets
 * Loading synchronously, then launches the matching suspend getter in the caller's scope and
 * dispatcher, and that getter posts the finished state.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.data.bees.BeesMonthlyDataSource
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.domain.bees.adapter.BeesFacturacionAdapter
import com.fenmelor.pic.util.percentOf
import app.repository2.PedidoRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeesFacturacionUseCase @Inject constructor(
    private val monthlyRepository: BeesMonthlyDataSource,
    private val pedidosRepository: PedidoRepository,
) : LiveUseCase<FacturacionParameters, BeesFacturacionState>() {

    fun loadCurrentMonth(parameters: FacturacionParameters.CurrentMonthParameters) {
        // Set through value rather than postValue, so Loading is visible before the coroutine
        // starts; the result later arrives with postValue from the background dispatcher.
        liveData.value = BeesFacturacionState.Loading

        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getCurrentMonth()
            }
        }
    }

    override fun execute(parameters: FacturacionParameters) {
        when (parameters) {
            is FacturacionParameters.CurrentMonthParameters -> loadCurrentMonth(parameters)
            is FacturacionParameters.DailyParameters -> loadDaily(parameters)
        }
    }

    suspend fun getCurrentMonth() {
        val facturacionMensual = monthlyRepository.getMonthlyData()

        // A null month yields zero for both totals, so the state still leaves Loading.
        val adapterModel = if (facturacionMensual != null)
            BeesFacturacionAdapter(
                facturacionMensual.invoicingTotalBees,
                facturacionMensual.invoicingTotalOthers
            )
        else
            BeesFacturacionAdapter(0.0, 0.0)

        liveData.postValue(BeesFacturacionState.BeesFacturacionMonthlyState(adapterModel))
    }

    suspend fun getDaily(){
        val othersSales = pedidosRepository.getTotalSales()
        val beesSales = pedidosRepository.getPedidoTotal()

        // Both shares are computed against this one sum.
        val total = othersSales + beesSales

        val adapterModel = BeesFacturacionAdapter(
            percentOf(othersSales, total),
            percentOf(beesSales, total)
        )

        liveData.postValue(BeesFacturacionState.BeesFacturacionDailyState(adapterModel))
    }

    fun loadDaily(parameters: FacturacionParameters.DailyParameters){
        // Same order as the monthly path: Loading first, then the posted daily state.
        liveData.value = BeesFacturacionState.Loading

        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getDaily()
            }
        }
    }
}
