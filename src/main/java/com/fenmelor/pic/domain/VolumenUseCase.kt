/*
 * Loads every stored group-product volume, fills in a missing daily target, pairs each volume with
 * its group product and posts the list through liveData. execute passes a ScopedJobSnapshot to
 * getVolumen, which posts an Empty state at once, then launches on the snapshot's scope and reads
 * the repositories on its dispatcher.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductVolumenAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductRepository2
import app.repository.GroupProductVolumenRepository2
import resource.Resource

class VolumenUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductVolumenRepository: GroupProductVolumenRepository2
    ): LiveUseCase<ScopedJobState, Resource<VolumeState>>() {

    companion object {
        val tag: String = VolumenUseCase::class.java.simpleName
    }

    /**
     * Takes the first non-null of value7D, value14D, mediaReal and mediaNecesaria, in that order,
     * and rounds it up; for example null, 3.2 gives 4.0, and all null gives 0.0.
     */
    private fun calculateTargetDaily(volumen: GroupProductVolumen): Double {
        return listOf(volumen.value7D, volumen.value14D, volumen.mediaReal, volumen.mediaNecesaria)
            .firstNotNullOfOrNull { it }
            ?.let { ceil(it) } ?: 0.0
    }

    override fun execute(parameters: ScopedJobState) {
        when (parameters) {
            is ScopedJobState.ScopedJobSnapshot -> getVolumen(parameters)
        }

    }

    private fun getVolumen(parameters: ScopedJobState.ScopedJobSnapshot) {
        liveData.postValue(Resource(VolumeState.Empty))
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getVolumenItems()
            }
        }
    }

    private suspend fun getVolumenItems() {
        val volumenWorking = groupProductVolumenRepository.getAll().map { it?.copy() }

        var shouldReloadWS = false

        val adapters = volumenWorking.mapNotNull {  volumen ->
            if (volumen == null) return@mapNotNull null
            if (volumen.targetDaily == null)
                volumen.targetDaily = calculateTargetDaily(volumen)
            // A volume whose group product isn't found yields no adapter, but the also step still
            // runs, so its dataPreviousMonth can still set shouldReloadWS.
            groupProductRepository.getById(volumen.idGroupProduct)
                ?.let { GroupProductVolumenAdapter(it, volumen) }
                .also { if (volumen.dataPreviousMonth) shouldReloadWS = true }
        }

        liveData.postValue(Resource(VolumeState.VolumeResult(adapters, shouldReloadWS)))
    }

}
