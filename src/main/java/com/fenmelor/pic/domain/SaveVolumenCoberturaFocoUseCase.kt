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
    BaseUseCase<UseCaseParameters5, Resource<ViewState>>() {

    companion object {
        val TAG: String = SaveVolumenCoberturaFocoUseCase::class.java.simpleName
    }

    override fun execute(parameters: UseCaseParameters5) {
        when (parameters) {
            is UseCaseParameters5.SaveParameters -> {
                launchSave(parameters)
            }
        }
    }

    /**
     * Uses the device's default time zone and clock, so hours 0 to 9 pass and 10:00 sharp already
     * fails.
     */
    fun isBeforeTen(): Boolean {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        return hour < 10
    }

    suspend fun saveVolumenCoberturaFocos(volumenAdapters: List<GroupProductVolumenAdapter>?,
                                          coberturaAdapters: List<GroupProductCoberturaAdapter>?,
                                          focoAdapters: List<FocosGroupAdapter>?,
                                          volumenChanged: Boolean,
                                          coberturaChanged: Boolean,
                                          focoChanged: Boolean) {
        // Only volumen save results can clear this; cobertura and foco calls are not checked.
        var success = true
        // Saving is only done before 10 AM; later it is reported as not successful
        if (isBeforeTen()) {
            // The three lists must be non-null when this branch runs, or the `!!` throws; after
            // ten they may be null.
            for (adapter in volumenAdapters!!) {
                val volumen = adapter.groupProductVolumen
                if (!volumenRepository.saveVolumen(volumen)) {
                    success = false
                }
            }
            for (adapter in coberturaAdapters!!) {
                // Flags are set before saving so the stored record carries them.
                adapter.groupProductCobertura.isScheduled = true
                adapter.groupProductCobertura.isPendingToSend = true
                coberturaRepository.saveCobertura(adapter.groupProductCobertura)
            }

            for(adapter in focoAdapters!!) {
                adapter.foco.isScheduled = true
                adapter.foco.isPendingToSend = true
                focoRepository.deleteFoco(adapter.foco)
            }
        } else {
            success = false
        }

        // All three changed flags are passed through unchanged, even when nothing was saved.
        liveData.value = Resource(ViewState.SaveVolumenCoberturaFocoSuccess(success, volumenChanged, coberturaChanged, focoChanged))
    }

    fun launchSave(parameters: UseCaseParameters5.SaveParameters) {
        // Loading is posted on the caller's thread before the launch, so it always comes before
        // the result.
        liveData.value = Resource(ViewState.Loading)

        parameters.scope.launch {
            // The save runs on the caller-supplied dispatcher.
            withContext(parameters.dispatcher) {
                saveVolumenCoberturaFocos(
                    parameters.volumenAdapters,
                    parameters.coberturaAdapters,
                    parameters.focoAdapters,
                    parameters.volumenChanged,
                    parameters.coberturaChanged,
                    parameters.focosChanged
                )
            }
        }
    }
}
