/*
 * Saves a loaded product-groups state's volumen, cobertura and foco entries and reports one result
 * through the inherited liveData. execute passes only LoadedProductGroups to launchSave, which
 * first sets an EmptyResult, then launches on the state's coroutine scope and switches to the
 * state's dispatcher to save. The save marks each entry pending to send, writes it to its
 * repository, and posts a single SaveVolumenCoberturaFocoResult.
 */
package com.fenmelor.pic.domain

import app.focos.repository.FocoRepository2
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductVolumenRepository2
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco.FocosGroupAdapter
import resource.Resource
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveVolumenCoberturaFocoUseCase @Inject constructor(private val volumenRepository: GroupProductVolumenRepository2,
                                                          private val coberturaRepository: GroupProductCoberturaRepository2,
                                                          private val focoRepository: FocoRepository2):
    BaseUseCase<ProductGroupsUiState, Resource<SaveResult>>() {

    companion object {
        val TAG: String = SaveVolumenCoberturaFocoUseCase::class.java.simpleName
    }

    /**
     * Any other ProductGroupsUiState falls through the when, so nothing is set or posted for it.
     */
    override fun execute(parameters: ProductGroupsUiState) {
        when (parameters) {
            is ProductGroupsUiState.LoadedProductGroups -> {
                launchSave(parameters)
            }
        }
    }

    fun isBeforeTen(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Uses the device's current local time: at 9:59 the hour is 9 and this returns true, and
        // from 10:00 on it returns false.
        return hour < 10
    }

    suspend fun saveVolumenCoberturaFocos(volumenAdapters: List<GroupProductVolumenAdapter>?,
                                          coberturaAdapters: List<GroupProductCoberturaAdapter>?,
                                          focoAdapters: List<FocosGroupAdapter>?,
                                          volumenChanged: Boolean,
                                          coberturaChanged: Boolean,
                                          focoChanged: Boolean) {
        // Only volumen save results can clear this flag; cobertura and foco saves are not checked.
        var success = true
        // Saving is only done before 10 AM; later it is reported as not successful
        if (isBeforeTen()) {
            // The three lists are force-unwrapped, so a null list throws here and no result is
            // posted.
            for (adapter in volumenAdapters!!) {
                val volumen = adapter.groupProductVolumen
                volumen.pendingToSend = true
                if (!volumenRepository.saveVolumen(volumen)) {
                    // A failed save does not stop the loop, so the remaining volumenes are still
                    // saved.
                    success = false
                }
            }
            for (adapter in coberturaAdapters!!) {
                adapter.groupProductCobertura.scheduled = true
                adapter.groupProductCobertura.pendingToSend = true
                coberturaRepository.saveCobertura(adapter.groupProductCobertura)
            }

            for(adapter in focoAdapters!!) {
                adapter.foco.scheduled = true
                adapter.foco.pendingToSend = true
                focoRepository.insertFoco(adapter.foco)
            }
        } else {
            success = false
        }

        // The three changed flags pass through untouched; launchSave fills them from the state's
        // enabledObjectives, enabledCoverages and enabledFocuses.
        liveData.postValue(Resource(SaveResult.SaveVolumenCoberturaFocoResult(success, volumenChanged, coberturaChanged, focoChanged)))
    }

    fun launchSave(parameters: ProductGroupsUiState.LoadedProductGroups) {
        // Set before the launch so observers see an empty result while the save is running.
        liveData.value = Resource(SaveResult.EmptyResult)

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                saveVolumenCoberturaFocos(
                    parameters.listObjetivos,
                    parameters.listCoberturas,
                    parameters.listFocos,
                    parameters.enabledObjectives,
                    parameters.enabledCoverages,
                    parameters.enabledFocuses
                )
            }
        }
    }
}
