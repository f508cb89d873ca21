/*
 * Computes each volume source's share of the total monthly real volume for one client, business
 * unit and product-volume group, and posts the list as a state. run passes query params to
 * launchVolumenQuery, which calls getVolumenByUNAndGroupProductSources in a coroutine on the
 * caller's scope and dispatcher. That method sums the source rows per source id, then builds one
 * labelled percentage for each source entity.
 */
package com.fenmelor.pic.domain.zenterex.nordeto

import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.cmqaxum2.adapter.NordeToSourcesAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZenteRexVolumenByUNAndGroupProductSourcesUseCase @Inject constructor(
    private val groupProductSourceRepository: GroupProductSourceRepository,
    private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository
) : LiveUseCase<ProductVolumenQuery, SourcesByProductState>() {

    override fun run(parameters: ProductVolumenQuery) {
        // Only ProductVolumenQueryParams starts work; any other query subtype falls through and
        // posts nothing.
        when (parameters) {

            is ProductVolumenQuery.ProductVolumenQueryParams -> {
                launchVolumenQuery(parameters)
            }
        }
    }

    suspend fun getVolumenByUNAndGroupProductSources(
        idClient: String,
        idGroupProductVolumen: GroupProductVolumen,
        idBusinessUnit: Long
    ) {

        val list = groupProductSourceRepository.getSourcesByGroupProductVolumen(
            idGroupProductVolumen = idGroupProductVolumen.idGroupProductVolumen,
            idClient = idClient.toLong(),
            idBusinessUnit = idBusinessUnit
        )

        // Rows are keyed by source id so that several monthly rows for one source add up to a
        // single figure.
        val groupedSourcesList = list.groupBy {
            it?.idFuenteVolumen
        }

        // Sum of the monthly real volume per source
        val m = mutableMapOf<Long?, Double>()
        for ((k, v) in groupedSourcesList) {
            val sum = v.map { it!!.realMes }.sum()
            m[k] = sum
        }
        var total = 0.0
        for (value in m.entries) {
            total += value.value
        }
        val listVolumen = mutableListOf<NordeToSourcesAdapter>()
        // The output follows the entity list, not the source rows: sums for ids with no matching
        // entity are dropped, and a null getAll() result posts an empty list.
        groupProductSourceEntityRepository.getAll()?.forEach {
            it?.let {
                val value = m[it.idSource]
                if (value != null) {
                    // With sums of 30 and 10, the total is 40, giving 75 and 25; a zero total
                    // yields 0 instead of dividing by zero.
                    val percent = if (total == 0.0) 0.0 else (value * 100) / total
                    listVolumen.add(
                        NordeToSourcesAdapter(
                            it.description,
                            percent.toFloat()
                        )
                    )
                } else {
                    // Entities with no volume rows still appear, at 0 percent.
                    listVolumen.add(
                        NordeToSourcesAdapter(
                            it.description,
                            0f
                        )
                    )
                }
            }
        }

        liveData.postValue(SourcesByProductState.SourcesByProductResult(
            idGroupProductVolumen,
            idBusinessUnit,
            listVolumen
        ))
    }

    fun launchVolumenQuery(parameters: ProductVolumenQuery.ProductVolumenQueryParams) {
        parameters.coroutineScope.launch {
            // The repository calls run on the dispatcher the caller supplies.
            withContext(parameters.dispatcher) {
                getVolumenByUNAndGroupProductSources(
                    parameters.idClient,
                    parameters.groupProductVolumen,
                    parameters.idBusinessUnit
                )
            }
        }
    }

    companion object {
        val TAG: String = ZenteRexVolumenByUNAndGroupProductSourcesUseCase::class.java.simpleName

    }


}
