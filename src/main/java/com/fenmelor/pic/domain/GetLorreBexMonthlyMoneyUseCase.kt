/*
 * Builds one LorreBex adapter row per stored volumen record whose group product exists, and
 * publishes the list as a result state. run first clears the state to empty, then launches the
 * work in the caller's scope, switched to the caller's dispatcher. Each volumen record is matched
 * to its group product by id, and its money fields are copied over, with 0.0 for any that are
 * missing. The finished list is posted back, not set, because it is produced off the calling
 * thread.
 */
package com.fenmelor.pic.domain

import app.repository.GroupProductRepository2
import app.repository.GroupProductSourceRepository
import app.repository.GroupProductVolumenRepository2
import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetLorreBexMonthlyMoneyUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductVolumenRepository: GroupProductVolumenRepository2,
    private val groupProductSourceRepository: GroupProductSourceRepository
): BaseUseCase<ScopedState, VolumenResultState>() {

    companion object{
        private val TAG = GetLorreBexMonthlyMoneyUseCase::class.java.simpleName

    }

    override fun run(parameters: ScopedState) {
        // The empty state is set before any work starts, so observers see it until the result is
        // posted.
        liveData.value = VolumenResultState.VolumenEmpty
        // Any state other than Ready only leaves the empty state in place.
        when(parameters){
            is ScopedState.Ready->{
                getVolumen(parameters)
            }
        }
    }

    fun getVolumen(parameters: ScopedState.Ready) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher){
                getVolumenItems()
            }
        }
    }

    suspend fun getVolumenItems() {
        // Null records stay null in the copied list and are skipped in the loop below.
        val volumenList = groupProductVolumenRepository.getAll().map { it?.copy() }
        val adapterList = arrayListOf<LorreBexAdapter>()

        for (volumen in volumenList){
            volumen?.let { v->
                groupProductRepository.getById(v.idGroupProduct)?.let { groupProduct ->
                    val listsources = groupProductSourceRepository.getByGroupProduct(v.idGroupProduct)
                    val listSourcesMap = listsources.groupBy { it?.idFuenteVolumen } //this map is going to has all the idSources diferent
                    val mapSourcesByIdSourcesSumByRealMes = listSourcesMap.mapValues { (key, value) -> value.map { it!!.realMes }.sum() }
                    var mediaSources = 0.0
                    mapSourcesByIdSourcesSumByRealMes.entries.forEach {
                        mediaSources = mediaSources.plus(it.value)
                    }
                    adapterList.add(
                        LorreBexAdapter(
                            name = groupProduct.name,
                            real = v.remuneracionVariableReal ?: 0.0,
                            tendencia = v.remuneracionVariableTendencia ?: 0.0,
                            target = v.remuneracionVariableTarget ?: 0.0,
                            mediaReal = v.mediaReal ?: 0.0,
                            mediaNecesaria = v.mediaNecesaria ?: 0.0,
                            sources = arrayListOf()


                        )
                    )
                }

            }
        }

        // This is posted even when no rows were built, giving an empty list. Rows follow the
        // repository's record order.
        liveData.postValue(VolumenResultState.GetLorreBexMoneyResult(adapterList))

    }

}
