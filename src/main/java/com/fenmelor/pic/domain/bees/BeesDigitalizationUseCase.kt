/*
 * Builds monthly and daily digitalization summaries, each as counts with whole-number percentages,
 * and publishes them through liveData. Each public entry point sets Loading at once, then launches
 * on the caller's scope and switches to the caller's dispatcher to query the repositories. The
 * result is then posted as a MonthlyState or a DailyState. The daily summary pairs a
 * pending/visited split with a second split whose source depends on whether notifications are
 * enabled.
 */
package com.fenmelor.pic.domain.bees

import app.data.LazyDataCache
import app.data.ZonaClienteRepository
import app.repository2.AppPreferencesRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.result.AppPreferences
import com.fenmelor.pic.data.bees.BeesMonthlyDataSource
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationDailyAdapter
import com.fenmelor.pic.domain.bees.adapter.BeesDigitalizationMonthlyAdapter
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.percentOfInt
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeesDigitalizationUseCase @Inject constructor(
    private val monthlyRepository: BeesMonthlyDataSource,
    private val clientRepository: ClienteRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    private val otherDataRepository: AppPreferencesRepository,
    private val cacheController: LazyDataCache,
    private val clienteController: ZonaClienteRepository
) : BaseUseCase<BeesDigitalizationParameters, BeesDigitalizationState>() {

    /**
     * The when covers both parameter variants, and each one is handed to its loader.
     */
    override fun execute(parameters: BeesDigitalizationParameters) {
        when (parameters) {
            is BeesDigitalizationParameters.CurrentMonthParameters -> {
                currentMonth(parameters)
            }
            is BeesDigitalizationParameters.DailyDigitalizationRequest -> {
                getDaily(parameters)
            }
        }
    }

    fun currentMonth(parameters: BeesDigitalizationParameters.CurrentMonthParameters) {
        // Loading is assigned synchronously, before the launch, so observers see it ahead of the
        // result posted from the coroutine.
        liveData.value = BeesDigitalizationState.Loading
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getCurrentMonth()
            }
        }
    }

    suspend fun getCurrentMonth() {
        val result = monthlyRepository.getMonthlyData()
        // Percentages are computed only when total is above zero, which keeps calculatePercentage
        // from dividing by zero. A null result or a zero total yields all zeros. For example, 3
        // digitized out of 8 gives 300.0 / 8 = 37.5 before rounding to zero decimals.
        val factAdapter = if (result != null && result.total > 0) BeesDigitalizationMonthlyAdapter(
            result.digitized,
            calculatePercentage(result.digitized, result.total),
            result.hybrid,
            calculatePercentage(result.hybrid, result.total),
            result.notDigitized,
            calculatePercentage(result.notDigitized, result.total)
        )
        else BeesDigitalizationMonthlyAdapter(0, 0, 0, 0, 0, 0)

        liveData.postValue(BeesDigitalizationState.MonthlyState(factAdapter))
    }

    suspend fun getDaily() {
        val clientesPendientes = clientRepository.countClientesPending()
        val clientesVisitados = clientRepository.countClientes()
        // The sum is widened to Double for percentOfInt. For example, 3 pending and 9 visited give
        // a total of 12.0, and each share is rounded to a whole number.
        val todayClientesTotal = (clientesPendientes + clientesVisitados).toDouble()

        val todayAdapter =
            BeesDigitalizationDailyAdapter(
                clientesPendientes,
                NumberUtils.round(percentOfInt(clientesPendientes, todayClientesTotal), 0).toInt(),
                clientesVisitados,
                NumberUtils.round(percentOfInt(clientesVisitados, todayClientesTotal), 0).toInt()
            )

        val notificationsEnabled = otherDataRepository.isNotificationsEnabled()

        // Despite their names, visitDay and recorridoDay hold client counts. Without
        // notifications, the counts come from the chosen visit day, and an index of -1 gives (0,
        // 0). With notifications, the counts are clients with orders and visited clients.
        val (visitDay, recorridoDay) = if (!notificationsEnabled) {
            // Obtener el día de la semana actual
            val visitDay = getCurrentDayIndex()

            // En caso de que no exista dia de visita en el día de la semana
            if (visitDay != -1) {
                // Traemos clientes del dia para visita
                val clientsToVisit = clientRepository.countClientesByDia(visitDay)

                // Total de clientes para visitar
                val zoneClients = clientRepository.countClientesByZona(visitDay)

                // Totalizar clientes de la zona
                Pair(
                    clientsToVisit,
                    zoneClients
                )
            } else {
                Pair(0, 0)
            }
        } else {
            val clientsToVisit = clientRepository.countClientesWithOrders()
            val clientsNoOrder = clientRepository.countClientesVisited()

            // Totalizar clientes de la zona
            Pair(
                clientsToVisit,
                clientsNoOrder
            )
        }

        // The second adapter splits the pair's sum in the same way as todayAdapter.
        val todayRecorridoTotal = (visitDay + recorridoDay).toDouble()

        val recorridoAdapter =
            BeesDigitalizationDailyAdapter(
                visitDay,
                NumberUtils.round(percentOfInt(visitDay, todayRecorridoTotal), 0).toInt(),
                recorridoDay,
                NumberUtils.round(percentOfInt(recorridoDay, todayRecorridoTotal), 0).toInt()
            )

        // postValue is used because this runs on parameters.dispatcher rather than necessarily on
        // the observer's thread.
        liveData.postValue(BeesDigitalizationState.DailyState(todayAdapter, recorridoAdapter))
    }

    /**
     * This overload only sets Loading and starts the coroutine; the parameterless suspend getDaily
     * does the counting.
     */
    fun getDaily(parameters: BeesDigitalizationParameters.DailyDigitalizationRequest) {
        liveData.value = BeesDigitalizationState.Loading
        parameters.scope.launch {
            withContext(parameters.dispatcher) {
                getDaily()
            }
        }
    }

    /**
     * All seven day indices, 1 to 7, are offered together with the stored visit day, and
     * chooseVisitDay picks one. getDaily treats a result of -1 as no visit day.
     */
    fun getCurrentDayIndex(): Int {
        val currentDay = AppPreferences.getVisitDay()
        val daysToSearchClients = mutableListOf<Int>()
        daysToSearchClients.addAll(listOf(1, 2, 3, 4, 5, 6, 7))

        return clienteDiaVisitaRepository.chooseVisitDay(daysToSearchClients, currentDay)
    }

    /**
     * part * 100 is computed in Int before widening, so it stays exact only while part is at most
     * Int.MAX_VALUE / 100. Callers must pass a nonzero total.
     */
    fun calculatePercentage(part: Int, total: Int): Int =
        NumberUtils.round((part * 100).toDouble() / total, 0).toInt()
}
