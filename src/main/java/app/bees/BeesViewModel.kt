/*
 * Gives the screen five read-only LiveData streams of digitalization, facturacion and CCCBEES
 * results, plus a trigger for the daily load and one for the monthly loads. Each stream is the
 * result holder its use case hands out when this view model is built. Calling a load method passes
 * the view model's coroutine scope and the IO dispatcher to a use case's execute, and the result
 * reaches observers through that holder. A load only works if it is called after the view model
 * exists.
 */
package app.bees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.data.repositories.OtherDataRepository
import com.fenmelor.pic.domain.bees.ScopedDispatch
import com.fenmelor.pic.domain.bees.BeesMonthResult
import com.fenmelor.pic.domain.bees.BeesCCCBEESUseCase
import com.fenmelor.pic.domain.bees.BeesDigitalizationParameters
import com.fenmelor.pic.domain.bees.BeesDigitalizationState
import com.fenmelor.pic.domain.bees.BeesDigitalizationUseCase
import com.fenmelor.pic.domain.bees.BeesFacturacionState
import com.fenmelor.pic.domain.bees.BeesFacturacionUseCase
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class BeesViewModel @Inject constructor(
    private val beesDigitalizationDailyUseCase: BeesDigitalizationUseCase,
    private val beesDigitalizationMonthlyUseCase: BeesDigitalizationUseCase,
    private val beesFacturacionDailyUseCase: BeesFacturacionUseCase,
    private val beesFacturacionMonthlyUseCase: BeesFacturacionUseCase,
    private val beesCCCBEESUseCase: BeesCCCBEESUseCase,
    private val otherDataRepository: OtherDataRepository
) : CoroutineViewModel() {
    /**
     * Each holder is read from its use case once, at construction. The getters below return these
     * same objects typed as LiveData, so observers can read them but cannot post values into them.
     */
    private var dailyDigitalizationResult: MutableLiveData<BeesDigitalizationState> = beesDigitalizationDailyUseCase.getResult()
    private var monthlyDigitalizationResult: MutableLiveData<BeesDigitalizationState> = beesDigitalizationMonthlyUseCase.getResult()
    private var dailyFacturacionResult: MutableLiveData<BeesFacturacionState> = beesFacturacionDailyUseCase.getResult()
    private var monthlyFacturacionResult: MutableLiveData<BeesFacturacionState> = beesFacturacionMonthlyUseCase.getResult()
    private var cccBeesResult: MutableLiveData<BeesMonthResult> = beesCCCBEESUseCase.getResult()

    val dailyDigitalizationState: LiveData<BeesDigitalizationState>
        get() = dailyDigitalizationResult
    val monthlyDigitalizationState: LiveData<BeesDigitalizationState>
        get() = monthlyDigitalizationResult
    val dailyFacturacionState: LiveData<BeesFacturacionState>
        get() = dailyFacturacionResult
    val monthlyFacturacionState: LiveData<BeesFacturacionState>
        get() = monthlyFacturacionResult
    val cccBeesState: LiveData<BeesMonthResult>
        get() = cccBeesResult

    fun loadDailyDigitalization() {
        beesDigitalizationDailyUseCase.execute(BeesDigitalizationParameters.DailyDigitalizationRequest(getScope(), Dispatchers.IO))
    }

    /**
     * Starts three separate loads with the same scope and IO dispatcher. Each load writes only to
     * its own holder, so observers should not assume the three monthly results arrive together.
     */
    fun loadMonthlyData() {
        beesDigitalizationMonthlyUseCase.execute(BeesDigitalizationParameters.CurrentMonthParameters(getScope(), Dispatchers.IO))
        beesFacturacionMonthlyUseCase.execute(
            com.fenmelor.pic.domain.bees.FacturacionParameters.CurrentMonthParameters(
                getScope(),
                Dispatchers.IO
            )
        )
        beesCCCBEESUseCase.execute(ScopedDispatch.ScopeAndDispatcher(getScope(), Dispatchers.IO))
    }

    /**
     * The answer comes straight from the repository's notification setting.
     */
    fun hasOtherData(): Boolean {
        return otherDataRepository.isNotificationsEnabled()
    }
}
