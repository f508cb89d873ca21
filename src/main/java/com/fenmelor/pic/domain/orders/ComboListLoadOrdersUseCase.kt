/*
 * Loads combos by posting an empty state at once, then, in the caller's coroutine scope and
 * dispatcher, pairing each stored combo with its article and posting the labelled list.
 */
package com.fenmelor.pic.domain.orders

import combos.ComboItem
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.Combo
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.ArticuloRepository
import resource.Resource
import javax.inject.Inject

class ComboListLoadOrdersUseCase @Inject constructor(
    private val articuloRepository: ArticuloRepository
) : BaseUseCase<OrdersScopedAction, Resource<CombosLoadOrdersData>>() {

    override fun execute(parameters: OrdersScopedAction) = when (parameters) {
        is OrdersScopedAction.ScopedDispatch -> {
            getData(parameters)
        }
    }

    private suspend fun buildComboList(){
        val combosList: MutableList<ComboItem> = mutableListOf()
        // Combos without a matching articulo are skipped, so the list can be shorter than the
        // stored combos, or empty.
        Combo.getAll().execute().forEach { combo ->
            val articulo = articuloRepository.findArticuloByCode(combo.codigo)
            articulo?.let {
                // Code 12 with descripcion Pack gives 12 - Pack.
                val description = "${combo.codigo} - ${articulo.descripcion}"
                combosList.add(ComboItem(combo.codigo, description))
            }
        }

        liveData.postValue(Resource(CombosLoadOrdersData.CombosLoaded(combosList)))
    }

    private fun getData(parameters: OrdersScopedAction.ScopedDispatch) {
        // The empty state is posted before the background lookup is launched.
        liveData.postValue(Resource(CombosLoadOrdersData.CombosEmpty))
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                buildComboList()
            }
        }
    }
}
