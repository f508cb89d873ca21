/*
 * Builds the list of route clients who still lack sales for a coverage's group products, and posts
 * it together with the clients already covered. execute first posts Empty, then launches work on
 * the caller's coroutine scope and dispatcher. getCoberturaPDVsMissingSellItems takes today's
 * route clients for the coverage's idIP, leaves out the covered ones, and checks each client and
 * group product pair with checkIfGroupProductHasBeenSoldToClient. It collects unsold product names
 * per client id and turns each id into an adapter item, which is posted inside Loaded.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.avancecoberturadetail.adapter.CoberturaDetailItemAdapter
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.QuantityCalculator
import app.repository.GroupProductCoberturaRepository2
import app.repository.GroupProductIPClienteRepository2
import app.repository.GroupProductRepository2
import app.repository2.ClienteRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoberturasPDVAvanceDailyUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val groupProductIPClienteRepository: GroupProductIPClienteRepository2,
    private val clientRepository: ClienteRepository,
    private val groupProductCoberturaRepository: GroupProductCoberturaRepository2
): BaseUseCase<CoberturaDetailState, CoberturaItemsState>() {
    companion object {
        @kotlin.jvm.JvmField
        val TAG: String = CoberturasPDVAvanceDailyUseCase::class.java.simpleName
    }

    override fun execute(parameters: CoberturaDetailState) {
        // Observers see Empty right away, and Loaded arrives only after the background lookup
        // ends.
        liveData.postValue(CoberturaItemsState.Empty)
        return when(parameters){
            is CoberturaDetailState.CoberturaDetailArgs -> getCoberturaPDVs(parameters)
        }
    }

    private fun getCoberturaPDVs(coberturaDetail: CoberturaDetailState.CoberturaDetailArgs){
        coberturaDetail.coroutineScope.launch {
            withContext(coberturaDetail.dispatcher){
                val clients = coberturaDetail.coveredClients
                val pdvsToCover = getCoberturaPDVsMissingSellItems(coberturaDetail.cobertura, clients)
                // Both lists go out together, so observers get the missing and covered clients in
                // one state.
                liveData.postValue(CoberturaItemsState.Loaded(pdvsToCover, clients))
            }

        }
    }

    private suspend fun getCoberturaPDVsMissingSellItems(cobertura: GroupProductCobertura, coveredClients: List<CoberturaDetailItemAdapter>): List<CoberturaDetailItemAdapter>{
        val pdvsToCover = mutableListOf<CoberturaDetailItemAdapter>()
        // Maps each client id to the names of its unsold group products. HashMap iteration order
        // is unspecified, so the result list follows no client order.
        val freqList = HashMap<Long, MutableList<String>?>()

        // Covered clients are matched as text against idCliente.toString(), so a route client is
        // skipped only when a covered clientCode equals that text.
        val coveredPdvsCodes = mutableListOf<String>()
        for (item in coveredClients){
            coveredPdvsCodes.add(item.clientCode)
        }
        val ipClientes = groupProductIPClienteRepository.getGroupProductIPClientes(cobertura.idIP, false)

        // Clients on today's route that are not already covered
        ipClientes.filter {
            it != null && it.rutaDelDia
        }.filter {
            !coveredPdvsCodes.contains(it?.idCliente.toString())
        }.forEach {
            val hasBeenSold =
                checkIfGroupProductHasBeenSoldToClient(it?.idCliente, it?.idGroupProduct)
            if (!hasBeenSold && it != null){
                // A client with several unsold group products shows up once, and each further
                // product name is appended to its list.
                if (freqList.containsKey(it.idCliente)){
                    val groupProducts = freqList.get(it.idCliente) ?: mutableListOf<String>()
                    val groupProduct = groupProductRepository.getById(it.idGroupProduct)
                    if (groupProduct != null) groupProducts.add(groupProduct.name)
                }
                else{
                    val groupProducts = mutableListOf<String>()
                    val groupProduct = groupProductRepository.getById(it.idGroupProduct)
                    // If the group product is not found, the client still gets an entry, possibly
                    // with no names, and will still be listed.
                    if (groupProduct != null) groupProducts.add(groupProduct.name)
                    freqList[it.idCliente] = groupProducts
                }
            }

        }
        freqList.forEach {
            // Ids with no matching client record are dropped from the result.
            val cliente = clientRepository.getClienteById(it.key.toString())
            if (cliente != null){
                val clientItem = CoberturaDetailItemAdapter(
                    cliente.id.toLong(),
                    cliente.nombre,
                    cliente.codigo,
                    cliente.direccion,
                    1,
                    it.value.orEmpty()
                )
                pdvsToCover.add(clientItem)
            }
        }

        return pdvsToCover
    }

    private suspend fun checkIfGroupProductHasBeenSoldToClient(clientId: Long?, groupId: Long?): Boolean{
        // A missing id counts as not sold, so that pair never hides a client.
        if (clientId == null || groupId == null) return false
        val salesList = groupProductCoberturaRepository.getCoberturaSales(clientId, groupId)
        if (salesList.isNullOrEmpty())
            return false

        for(item in salesList){
            val quantity = QuantityCalculator("", item.pack, 0, item.unidades).calculate()
            // A sale record counts once its calculated quantity has at least one whole unit, or a
            // remainder at or above PedidoUtils.getDecimalDigits(). The loop returns true on the
            // first such record, so one qualifying record is enough.
            if (quantity.units >= 1 || quantity.remainder >= PedidoUtils.getDecimalDigits())
                return true
        }
        return false
    }
}
