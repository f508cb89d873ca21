/*
 * Builds a comparison of a client's volume for one product group in one business unit: the current
 * month, the previous month and the same month last year. It posts the comparison to the inherited
 * liveData. execute hands request parameters to launchRequest, which starts a coroutine in the
 * caller's scope and runs the suspend query on the caller's dispatcher. The query reads the
 * client's past progress and the current source volume, scales all three against their maximum,
 * and posts either an error state or a result state.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState.ProductMonthError
import com.fenmelor.pic.domain.zenterex.nordeto.ProductMonthVolumenState.ProductMonthVolumenResult
import com.fenmelor.pic.domain.zenterex.nordeto.ProductVolumenRequest.ProductVolumenRequestParams
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToUNGroupProductMonthAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import com.fenmelor.pic.util.DateUtils2
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductClientRepository2
import app.repository.GroupProductSourceRepository

class ZenteRexVolumenByUNAndGroupProductMonthUseCase @Inject constructor(
    private val groupProductSourceRepository: GroupProductSourceRepository,
    private val groupProductClientRepository: GroupProductClientRepository2
) : LiveUseCase<ProductVolumenRequest, ProductMonthVolumenState>() {

    companion object {
        val tag: String = ZenteRexVolumenByUNAndGroupProductMonthUseCase::class.java.simpleName
    }

    override fun execute(parameters: ProductVolumenRequest) {
        // Only ProductVolumenRequestParams starts work; any other request type falls through and
        // posts nothing.
        when (parameters) {
            is ProductVolumenRequestParams -> launchRequest(parameters)
        }
    }

    fun launchRequest(params: ProductVolumenRequestParams) {

        // The request supplies both the scope and the dispatcher, so the caller controls
        // cancellation and the thread. postValue is used below because it can be called from any
        // thread.
        params.coroutineScope.launch {
            withContext(params.dispatcher) {
                getVolumenByUNAndGroupProductMonth(
                    params.idClient,
                    params.groupProductVolumen,
                    params.idBusinessUnit
                )
            }
        }
    }

    suspend fun getVolumenByUNAndGroupProductMonth(
        idClient: String,
        groupProductVolumen: GroupProductVolumen,
        idBusinessUnit: Long
    ) {
        val groupProductClient = groupProductClientRepository.getGroupProductClient(
            idGroupProduct = groupProductVolumen.idGroupProductVolumen,
            idClient = idClient,
            idBusinessUnit = idBusinessUnit
        )

        // Without a client record the source volume is never read, and observers get
        // ProductMonthError for the same group and unit.
        if (groupProductClient == null) {
            liveData.postValue(ProductMonthError(
                groupProductVolumen,
                idBusinessUnit
            ))
            return
        }

        val valueProductSource = groupProductSourceRepository.getGroupProductSourceVolumen(
            idClient = idClient,
            idGroupProduct = groupProductVolumen.idGroupProductVolumen,
            idBusinessUnit = idBusinessUnit
        ).toDouble()

        val currentMonth: String = DateUtils2.getCurrentMonth()
        val currentYear: String = DateUtils2.getCurrentYear()
        val previousMonth: String = DateUtils2.getPreviousMonth()
        val previousYear: String = DateUtils2.getPreviousYear()
        val position = DateUtils2.getCurrentMonthIndex()

        val labelMonthYear = "$currentMonth $currentYear"


        // In the first month the previous month belongs to the previous year
        var labelMonthYearBefore = "$previousMonth $previousYear"
        if (position != 0) {
            // Any nonzero index keeps the previous month's label in the current year.
            labelMonthYearBefore = "$previousMonth $currentYear"
        }
        // This label names the current month paired with the previous year, so the third bar is
        // the same month one year earlier.
        val labelPreviousMonthYear = "$currentMonth $previousYear"

        //cálculo de porcentajes
        val maxProg = Math.max(valueProductSource, Math.max(groupProductClient.prevMonthProgress,groupProductClient.prevYearProgress))
        // All three percentages share the largest of the three values as their base, so the
        // biggest bar reads 100. For example, source 50, previous month 200 and previous year 100
        // give a base of 200 and percentages of 25, 100 and 50. When the base is 0.0, every
        // percentage is 0.0, which avoids dividing by zero.
        val progXprod = if (maxProg != 0.0) (valueProductSource * 100) / maxProg else 0.0
        val prevMonobj = if (maxProg == 0.0) 0.0 else (groupProductClient.prevMonthProgress * 100) / maxProg
        val prevYearObj = if (maxProg == 0.0) 0.0 else (groupProductClient.prevYearProgress * 100) / maxProg

        // maxProg is passed as the target for all three periods, so each target equals the shared
        // base used for the percentages.
        val nordeToUNGroupProductMonthAdapter = NordeToUNGroupProductMonthAdapter(
            currentMonth = labelMonthYear,
            currentMonthReal = valueProductSource,
            currentMonthPercent = progXprod,
            currentMonthTarget = maxProg,
            previosMonth = labelMonthYearBefore,
            prevMonthReal = groupProductClient.prevMonthProgress,
            prevMonthPercent = prevMonobj,
            targetLastMonth = maxProg,
            lastYear = labelPreviousMonthYear,
            prevYearReal = groupProductClient.prevYearProgress,
            prevYearPercent = prevYearObj,
            targetLastYear = maxProg
        )

        liveData.postValue(ProductMonthVolumenResult(
            groupProductVolumen,
            idBusinessUnit,
            nordeToUNGroupProductMonthAdapter
        ))
    }
}
