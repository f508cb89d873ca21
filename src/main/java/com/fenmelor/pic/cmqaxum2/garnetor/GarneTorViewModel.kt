/*
 * Backs a screen that lists volume, coverage and focus product groups with editable daily targets
 * and variable-pay totals. The load methods hand a coroutine scope and the IO dispatcher to use
 * cases, and the screen observes each use case's LiveData, which is exposed here as a field.
 * Position-based setters write edited targets into the "original" adapter lists. The hasXChanged
 * checks compare those lists by index with the working lists. saveVolumenCoberturaFoco then sends
 * the original lists and the three change flags to the save use case.
 */
package com.fenmelor.pic.cmqaxum2.garnetor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.CoroutineViewModel
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2
import app.repository2.AppPreferencesRepository
import resource.Resource

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import com.fenmelor.pic.domain.ClientLocationState
import com.fenmelor.pic.domain.DispatcherScopeQuery
import com.fenmelor.pic.domain.GetCoberturasNoManualState
import com.fenmelor.pic.domain.GetCoberturasNoManualUseCase
import com.fenmelor.pic.domain.ProductGroupsUiState
import com.fenmelor.pic.domain.ProfilePdvUseCase
import com.fenmelor.pic.domain.SaveResult
import com.fenmelor.pic.domain.SaveVolumenCoberturaFocoUseCase
import com.fenmelor.pic.domain.ScopedJobState
import com.fenmelor.pic.domain.VolumeState
import com.fenmelor.pic.domain.VolumenUseCase
import com.fenmelor.pic.domain.focos.FocosDispatchConfig
import com.fenmelor.pic.domain.focos.FocosResult
import com.fenmelor.pic.domain.focos.FocosUseCase
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.toFormattedString

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GarneTorViewModel @Inject constructor(
    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2,
    private val otherDataRepository: AppPreferencesRepository,
    private val volumenUseCase: VolumenUseCase,
    private val saveVolumenCoberturaFocoUseCase: SaveVolumenCoberturaFocoUseCase,
    private val getCoberturasNoManualUseCase: GetCoberturasNoManualUseCase,
    private val focosUseCase: FocosUseCase,
    private val profilePdvUseCase: ProfilePdvUseCase
) : CoroutineViewModel() {

    /**
     * Set only by checkScheduleEnable. It is true when the current hour is below
     * PedidoUtils.getTimezoneOffsetHours(): with an offset of 10, hour 9 gives true and hour 10
     * gives false.
     */
    var scheduleEnabled = false
    var changed = false
    /**
     * These six observable strings show "0" until getVariableSalary replaces them with formatted
     * whole numbers.
     */
    var volumenTendencia: ObservableField<String> = ObservableField("0")
    var volumenTarget: ObservableField<String> = ObservableField("0")
    var coberturaTendencia: ObservableField<String> = ObservableField("0")
    var coberturaTarget: ObservableField<String> = ObservableField("0")
    var totalTendencia: ObservableField<String> = ObservableField("0")
    var totalTarget: ObservableField<String> = ObservableField("0")
    var volumenAdapters: MutableList<GroupProductVolumenAdapter> = mutableListOf()
    /**
     * The original lists are what the setters mutate and what the save sends. Each is read by the
     * same index as its working list, so it must hold at least as many items.
     */
    var originalVolumenAdapters: MutableList<GroupProductVolumenAdapter> = mutableListOf()
    var coberturaAdapters: MutableList<GroupProductCoberturaAdapter> = mutableListOf()
    var originalCoberturaAdapters: MutableList<GroupProductCoberturaAdapter> = mutableListOf()
    var focosAdapters: MutableList<FocosGroupAdapter> = mutableListOf()
    var originalFocosAdapters: MutableList<FocosGroupAdapter> = mutableListOf()
    /**
     * getFocosCobertura assigns this field the same list instance as originalFocosAdapters, so
     * target edits made by position show through both.
     */
    var filteredFocosAdapters: MutableList<FocosGroupAdapter> = mutableListOf()
    var manualMode = false
    val editButtonHidden = ObservableBoolean()
    private var selectedPosition = -1
    /**
     * These fields are the use cases' own LiveData objects, so observers receive whatever each use
     * case posts after execute.
     */
    var coberturasNoManualResult: LiveData<Resource<GetCoberturasNoManualState>> =
        getCoberturasNoManualUseCase.result
    var volumenResult: LiveData<Resource<VolumeState>> = volumenUseCase.result
    var saveResult: LiveData<Resource<SaveResult>> = saveVolumenCoberturaFocoUseCase.result
    var focosResult: LiveData<Resource<FocosResult>> =
        focosUseCase.result
    val focosLoaded = MutableLiveData<Boolean>()
    val scheduleEnabledResult: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    init {
        selectedPosition = -1
    }

    fun loadProfilePdv() {
        // Passing viewModelScope ties the profile lookup to this ViewModel's lifetime, with the
        // work running on the IO dispatcher.
        val clientLocationState = ClientLocationState.IdleState(viewModelScope, Dispatchers.IO)
        profilePdvUseCase.dispatchSideEffect(clientLocationState)
    }

    companion object {
        private val TAG = GarneTorViewModel::class.java.simpleName
    }

    fun checkScheduleEnable() {
        getScope().launch {
            withContext(Dispatchers.IO) {
                val now = Calendar.getInstance()
                val hourOfDay = now.get(Calendar.HOUR_OF_DAY)
                scheduleEnabled = hourOfDay < PedidoUtils.getTimezoneOffsetHours()
                // postValue is used because this block runs on an IO thread, and LiveData.setValue
                // must be called on the main thread.
                scheduleEnabledResult.postValue(Resource(scheduleEnabled))
            }
        }
    }


    fun loadVolumen() {
        volumenUseCase.execute(ScopedJobState.ScopedJobSnapshot(getScope(), Dispatchers.IO))
    }


    /**
     * Keeps every focus whose typeOfFoco is not 2, preserving order. For example, types [1, 2, 3]
     * keep the first and third adapters. Completion is signalled through focosLoaded.
     */
    private fun getFocosCobertura(focos: List<FocosGroupAdapter>) {
        getScope().launch {
            withContext(Dispatchers.IO) {
                val coberturaFocos = mutableListOf<FocosGroupAdapter>()
                for (focoAdapter in focos) {
                    if (focoAdapter.foco.typeOfFoco != 2)
                        coberturaFocos.add(focoAdapter)
                }

                // Both fields receive the new filtered list itself, not a copy.
                filteredFocosAdapters = coberturaFocos
                originalFocosAdapters = coberturaFocos
                focosLoaded.postValue(true)
            }
        }
    }

    /**
     * A suspend function with no context switch of its own, so the caller decides which thread the
     * repository reads run on. Null rows and null amounts are skipped.
     */
    suspend fun getVariableSalary() {

        val volumenItems = groupProductVolumenRepository.getAll()
        var volumenTendenciaValue = 0.0
        var volumenTargetValue = 0.0

        volumenItems.forEach {
            it?.remuneracionVariableTendencia?.let { value -> volumenTendenciaValue += value }
            it?.remuneracionVariableTarget?.let { target -> volumenTargetValue += target }
        }

        // toInt truncates toward zero before formatting, so 1234.9 is shown as 1234.
        this.volumenTendencia.set(volumenTendenciaValue.toInt().toFormattedString())
        this.volumenTarget.set(volumenTargetValue.toInt().toFormattedString())

        val coberturaItems = groupProductCoberturaRepository.getAll()
        var coberturaTendenciaValue = 0.0
        var coberturaTargetValue = 0.0

        // Only the coverage result is null-checked here. The volume list from getAll is iterated
        // directly.
        if (coberturaItems != null) {
            for (it in coberturaItems) {
                it?.remuneracionVariableTendencia?.let { value -> coberturaTendenciaValue += value }
                it?.remuneracionVariableTarget?.let { target -> coberturaTargetValue += target }
            }
        }

        this.coberturaTendencia.set(coberturaTendenciaValue.toInt().toFormattedString())
        this.coberturaTarget.set(coberturaTargetValue.toInt().toFormattedString())

        // Totals add the unrounded doubles, so they can differ from the sum of the shown parts.
        // For example, 0.6 volume plus 0.6 coverage shows 0 and 0 but a total of 1.
        val totalTendenciaValue = volumenTendenciaValue + coberturaTendenciaValue
        val totalTargetValue = volumenTargetValue + coberturaTargetValue

        this.totalTendencia.set(totalTendenciaValue.toInt().toFormattedString())
        this.totalTarget.set(totalTargetValue.toInt().toFormattedString())


    }

    fun loadCoberturasNoManual() {
        getCoberturasNoManualUseCase.execute(
            DispatcherScopeQuery.DispatcherScopeQueryData(
                getScope(),
                Dispatchers.IO
            )
        )
    }

    fun refreshLastAccessGarneTor() {
        // This uses a standalone scope rather than getScope(), so saving the visit date is not
        // tied to this ViewModel's lifetime.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                val lastAccessDate = Calendar.getInstance()
                otherDataRepository.saveLastVisitDate(lastAccessDate)
            }
        }
    }

    /**
     * The three change flags are evaluated at call time, against the lists as they are at that
     * moment.
     */
    fun saveVolumenCoberturaFoco() {
        saveVolumenCoberturaFocoUseCase.execute(
            ProductGroupsUiState.LoadedProductGroups(
                getScope(),
                Dispatchers.IO,
                originalVolumenAdapters,
                originalCoberturaAdapters,
                originalFocosAdapters,
                hasVolumenTargetChanged(),
                hasCoberturaTargetChanged(),
                hasFocoTargetChanged()
            )
        )

    }

    /**
     * Pairs the items by position and returns true at the first differing targetDaily. An empty
     * volumenAdapters list gives false.
     */
    fun hasVolumenTargetChanged(): Boolean {
        var i = 0
        volumenAdapters.forEach {
            if (it.groupProductVolumen.targetDaily != originalVolumenAdapters[i++].groupProductVolumen.targetDaily)
                return true
        }
        return false
    }


    /**
     * A negative position leaves everything unchanged. A comma is read as the decimal mark, so
     * "2,5" becomes 2.5. Text that does not parse keeps the previous target. Null or empty input
     * sets the target to 0.
     */
    fun setCoberturaTargetDaily(position: Int, s: String?) {
        if (position >= 0) {
            val gpc = originalCoberturaAdapters[position]
            if (s != null && s.isNotEmpty()) {
                gpc.groupProductCobertura.apply {
                    targetDaily = s.replace(",", ".").toDoubleOrNull() ?: targetDaily
                }
            } else
                gpc.groupProductCobertura.apply {
                    targetDaily = 0.toDouble()
                }
        }

    }

    /**
     * Same rules as the coverage setter, applied to the focus at that index in
     * originalFocosAdapters.
     */
    fun setFocoTargetDaily(position: Int, s: String?) {
        if (position >= 0) {
            val foco = originalFocosAdapters[position]
            if (s != null && s.isNotEmpty())
                foco.foco.apply {
                    targetDaily = s.replace(",", ".").toDoubleOrNull() ?: targetDaily
                }
            else
                foco.foco.apply {
                    targetDaily = 0.toDouble()
                }
        }

    }

    /**
     * Unlike the other setters, dots are removed as thousands separators and the comma becomes the
     * decimal mark. So "1.234,5" becomes 1234.5, and "1.5" becomes 15.0.
     */
    fun setVolumenTargetDaily(position: Int, s: String?) {
        if (position >= 0) {
            val gpv = originalVolumenAdapters[position]
            if (s.isNullOrEmpty().not()) {
                var doubleString = s!!
                // A leading separator gets a zero prefix before parsing. ",5" becomes "0,5", which
                // parses to 0.5. ".5" becomes "0.5", which has its dot stripped and parses as 5.0.
                if (s.startsWith(".") || s.startsWith(","))
                    doubleString = "0$s"
                try {
                    gpv.groupProductVolumen.apply {
                        targetDaily =
                            doubleString.replace(".", "").replace(",", ".").toDouble()
                    }
                } catch (e: Exception) {
                    // When parsing throws, the error is logged and the target is set to 1.0, not 0
                    // and not the previous value.
                    AppLogger.logErrorWithException(TAG, "Error toDouble en targetDaily", e)
                    gpv.groupProductVolumen.apply {
                        targetDaily = 1.toDouble()
                    }
                }
            } else {
                gpv.groupProductVolumen.apply {
                    targetDaily = 0.toDouble()
                }
            }
        }
    }

    /**
     * The edit button is shown only when the stored last sync time is non-null, non-zero, and at
     * or after the Calendar that DateUtils2.getCalendarDaysAgo(0) returns. Otherwise the button is
     * hidden.
     */
    fun checkForEditButtonVisibility() {
        getScope().launch {
            withContext(Dispatchers.IO) {
                val lastSync = otherDataRepository.getLastSyncTime()
                val dayHoursBack = DateUtils2.getCalendarDaysAgo(0)
                if (lastSync != null && lastSync != 0L && (lastSync >= dayHoursBack.timeInMillis))
                    editButtonHidden.set(false)
                else
                    editButtonHidden.set(true)
            }
        }
    }

    /**
     * Same index-paired comparison as hasVolumenTargetChanged, applied to the coverage adapters.
     */
    fun hasCoberturaTargetChanged(): Boolean {
        var i = 0
        coberturaAdapters.forEach {
            if (it.groupProductCobertura.targetDaily != originalCoberturaAdapters[i++].groupProductCobertura.targetDaily)
                return true
        }
        return false
    }

    /**
     * Same index-paired comparison, applied to the focus adapters and their targetDaily values.
     */
    fun hasFocoTargetChanged(): Boolean {
        var i = 0
        focosAdapters.forEach {
            if (it.foco.targetDaily != originalFocosAdapters[i++].foco.targetDaily)
                return true
        }
        return false
    }

    fun loadFocos() {
        // Results arrive through focosResult rather than a return value.
        focosUseCase.execute(FocosDispatchConfig.FocosDispatchScope(getScope(), Dispatchers.IO))


    }
}
