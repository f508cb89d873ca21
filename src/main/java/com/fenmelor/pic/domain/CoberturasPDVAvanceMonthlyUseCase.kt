/*
 * Builds two lists of point-of-sale detail items for one coverage record and posts them through
 * the inherited liveData. execute first posts Empty. For a Loaded state it launches a coroutine on
 * the given scope and dispatcher. That coroutine builds one list from repository rows fetched with
 * false, then one from rows fetched with true, and posts both in a single Loaded result. Each
 * builder groups rows by client id into lists of product names, then looks up each client. Only
 * the true-flag list also requires a client's name count to equal the coverage's group product
 * count.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository2.ClienteRepository

class CoberturasPDVAvanceMonthlyUseCase @Inject constructor(
        private val groupProductRepository: GroupProductRepository2,
        private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
        private val clientRepository: ClienteRepository) : LiveUseCase<CoberturaScopedState, CoberturaItemsResultState>() {

    override fun execute(parameters: CoberturaScopedState) {
        // Empty is posted before any check, so observers lose old results even when parameters is
        // not Loaded and nothing more is posted.
        liveData.postValue(CoberturaItemsResultState.Empty)
        when (parameters) {
            is CoberturaScopedState.Loaded -> getCoberturaPDVs(parameters)
        }
    }

    fun getCoberturaPDVs(parameters: CoberturaScopedState.Loaded) {
        parameters.coroutineScope.launch {
            // Both lists are built one after the other on the dispatcher, and the result is posted
            // only after both finish. If either build throws, observers keep only Empty.
            withContext(parameters.dispatcher) {
                val innerPDVs = getCoberturaPDVsWithoutSellItems(parameters.cobertura)
                val externalPDVs = getCoberturaPDVsSellItems(parameters.cobertura)
                liveData.postValue(CoberturaItemsResultState.Loaded(innerPDVs, externalPDVs))
            }
        }
    }

    suspend fun getCoberturaPDVsSellItems(cobertura: GroupProductCobertura): List<CoberturaDetailItemAdapter> {
        val pdvs = mutableListOf<CoberturaDetailItemAdapter>()
        val clientProducts = hashMapOf<Long, MutableList<String>>()

        groupProductIPClienteRepository.getByIdIP(cobertura.idIP, true).forEach { groupProductIPCliente ->
            groupProductIPCliente?.let {
                if (clientProducts.containsKey(it.idCliente)) {
                    (clientProducts[it.idCliente] ?: mutableListOf()).apply {
                        groupProductRepository.getById(it.idGroupProduct)?.let {
                            add(it.name)
                        }
                    }
                } else {
                    // The entry is created even when the group product is not found, so a client
                    // can end up with an empty list.
                    clientProducts[it.idCliente] = mutableListOf<String>().apply {
                        groupProductRepository.getById(it.idGroupProduct)?.let {
                            add(it.name)
                        }
                    }
                }
            }
        }

        clientProducts.forEach { (idCliente, groupProducts) ->
            if (groupProducts.size == cobertura.groupProductsId.size) {
                // Clients are looked up by the string form of the id, and clients not found are
                // left out.
                clientRepository.getClienteById(idCliente.toString())?.let {
                    pdvs.add(CoberturaDetailItemAdapter(
                            it.id.toLong(),
                            it.nombre,
                            it.codigo,
                            it.direccion,
                            1,
                            groupProducts))
                }
            }
        }

        return pdvs
    }

    suspend fun getCoberturaPDVsWithoutSellItems(cobertura: GroupProductCobertura): List<CoberturaDetailItemAdapter> {
        val pdvs = mutableListOf<CoberturaDetailItemAdapter>()
        val clientProducts = hashMapOf<Long, MutableList<String>>()

        groupProductIPClienteRepository.getByIdIP(cobertura.idIP, false).forEach { groupProductIPCliente ->
            groupProductIPCliente?.let {
                if (clientProducts.containsKey(it.idCliente)) {
                    (clientProducts[it.idCliente] ?: mutableListOf()).apply {
                        groupProductRepository.getById(it.idGroupProduct)?.let {
                            add(it.name)
                        }
                    }
                } else {
                    clientProducts[it.idCliente] = mutableListOf<String>().apply {
                        groupProductRepository.getById(it.idGroupProduct)?.let {
                            add(it.name)
                        }
                    }
                }
            }
        }

        // No count check here: every client that is found is kept, even one whose name list is
        // empty.
        clientProducts.forEach { (idCliente, groupProducts) ->
            clientRepository.getClienteById(idCliente.toString())?.let {
                pdvs.add(CoberturaDetailItemAdapter(
                        it.id.toLong(),
                        it.nombre,
                        it.codigo,
                        it.direccion,
                        1,
                        groupProducts))
            }
        }

        return pdvs
    }

    companion object {
        val TAG: String = CoberturasPDVAvanceMonthlyUseCase::class.java.simpleName
    }
}
