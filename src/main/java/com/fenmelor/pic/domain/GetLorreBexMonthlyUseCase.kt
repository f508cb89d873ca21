/*
 * Builds one monthly summary row per stored volume record and publishes the whole list through
 * liveData. execute posts an idle state, then, for scope data, launches a coroutine on the given
 * scope and dispatcher that runs getVolumenItems. That method joins each volume record to its
 * group product, totals realMes of the product's sources per source id, and turns every source
 * entity into a percentage share of the grand total.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.cmqaxum2.avancevolumendetail.adapter.LorreBexDetailItem
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSource
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductSourceEntity
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceEntityRepository
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class GetLorreBexMonthlyUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val groupProductSourceEntityRepository: GroupProductSourceEntityRepository,
    private val groupProductSourceRepository: GroupProductSourceRepository
) : BaseUseCase<DispatcherScopeState, LorreBexState>() {

    companion object {
        private val TAG = GetLorreBexMonthlyUseCase::class.java.simpleName
    }

    override fun execute(parameters: DispatcherScopeState) {
        // Idle is posted first, so observers see a reset even when the parameter is not scope data
        // and nothing else runs.
        liveData.postValue(LorreBexState.LorreBexIdle)
        when (parameters) {
            is DispatcherScopeState.DispatcherScopeData -> {
                launchVolumen(parameters)
            }
        }
    }

    fun launchVolumen(scope: DispatcherScopeState.DispatcherScopeData) {
        scope.coroutineScope.launch {
            // The repository calls run on the caller's dispatcher, and postValue lets the result
            // be posted from that background thread.
            withContext(scope.dispatcher) {
                getVolumenItems()
            }
        }
    }

    suspend fun getVolumenItems(){
        // Null records stay in the list as null and are skipped below.
        val groupProductVolumenes = groupProductVolumenRepository.getAll().map { it?.copy() }
        val listItems = mutableListOf<LorreBexAdapter>()
        groupProductVolumenes.forEach { groupProductVolumen ->
            groupProductVolumen?.let { productVolumen ->
                val product = groupProductRepository.getById(productVolumen.idGroupProduct)
                // A volume record whose product is not found produces no row.
                product?.let { groupProduct ->
                    // Busco los sources
                    val groupProductSources = groupProductSourceRepository.getByIdGroupProduct(productVolumen.idGroupProduct)
                    // Sources with the same idFuenteVolumen, including a null id, are grouped
                    // under one key.
                    val segregate = mutableMapOf<Long?, MutableList<GroupProductSource?>>()
                    groupProductSources.forEach { source ->
                        val idSource = source?.idFuenteVolumen
                        segregate.getOrPut(idSource){ mutableListOf() }.add(source)
                    }
                    // This gives per-source totals: sources 1, 1 and 2 with realMes 30, 10 and 60
                    // give {1: 40, 2: 60}.
                    val mapSumas = segregate.mapValues { it.value.map { it!!.realMes }.sum() }
                    // In that example the grand total is 100.
                    val sum = mapSumas.map { it.value.toDouble() }.sum()

                    val listDetails = mutableListOf<LorreBexDetailItem>()
                    // Every entity gets a detail item, so the details follow the entity list, not
                    // the product's own sources.
                    groupProductSourceEntityRepository.getAll()?.forEach { source ->
                        source?.let {
                            val sResult = mapSumas[it.idSource]
                            // With totals {1: 40, 2: 60}, entity 1 gets 40*100/100 = 40f. An
                            // entity with no sources, or a zero grand total, gets 0f, so there is
                            // no division by zero.
                            if (sResult != null && sum != 0.0) {
                                listDetails.add(LorreBexDetailItem(it.description,(sResult * 100/sum).toFloat()))
                            } else {
                                listDetails.add(LorreBexDetailItem(it.description,0f))
                            }
                        }
                    }

                    // Missing volume figures become 0.0.
                    listItems.add(LorreBexAdapter(
                        groupProduct.name,
                        productVolumen.realMonthly ?: 0.0,
                        productVolumen.tendenciaMonthly ?: 0.0,
                        productVolumen.targetMonthly ?: 0.0,
                        productVolumen.mediaReal ?: 0.0,
                        productVolumen.mediaNecesaria ?: 0.0,
                        listDetails
                    ))
                }

            }
        }
        // The result is posted once, after all records are processed, even if the list is empty.
        liveData.postValue(LorreBexState.GetLorreBexResult(listItems))
    }

}
