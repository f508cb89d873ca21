/*
 * Totals the gross volume of open, non-cancelled orders per product group and publishes a daily
 * report through the inherited liveData. execute clears the result, then runs getVolumenItems on
 * the caller's scope and dispatcher. getRealDailyVolumenMap sums item volumes per group, and
 * getVolumenItems joins each total with the group's name and daily figures before posting the
 * list.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.PedidoUtils
import app.repository.GroupProductArticuloRepository as GroupProductArticuloRepository2
import app.repository.GroupProductRepository2
import app.repository.GroupProductVolumenRepository2
import app.repository2.PedidoRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetLorreBexDailyUseCase @Inject constructor(
    private val groupProductRepository: GroupProductRepository2,
    private val pedidosRepository: PedidoRepository,
    private val groupProductArticleRepository: GroupProductArticuloRepository2,
    private val groupProductVolumenRepository: GroupProductVolumenRepository2
) : BaseUseCase<CoroutineScopeParams, LorreBexResult>() {

    companion object {
        val TAG: String = GetLorreBexMonthlyUseCase::class.java.simpleName
    }

    override fun execute(parameters: CoroutineScopeParams) {
        // The empty result is set synchronously, before the work is launched, so observers see a
        // cleared state while the totals are computed; the final list comes later through
        // postValue from the coroutine.
        val result = LorreBexResult.EmptyResult
        liveData.value = result
        return when (parameters) {
            is CoroutineScopeParams.Params -> getVolumen(parameters)
        }
    }

    private suspend fun getVolumenItems() {
        val result = mutableListOf<LorreBexAdapter>()
        val openedPedidos = pedidosRepository.getOpenPedidos()
        val dailyMap = getRealDailyVolumenMap(openedPedidos)

        // A group is dropped when it has no volume row or no group row, so the posted list can be
        // shorter than the map; zero-filled groups with both rows still appear.
        dailyMap.forEach {
            val volumen = groupProductVolumenRepository.getByGroupProductId(it.key)
            if (volumen != null) {
                val product = groupProductRepository.getById(volumen.idGroupProduct)
                product?.let { groupProduct ->
                    result.add(
                        LorreBexAdapter(
                            groupProduct.name,
                            it.value,
                            0.0,
                            volumen.targetDaily ?: 0.0,
                            volumen.mediaReal ?: 0.0,
                            volumen.mediaNecesaria ?: 0.0,
                            mutableListOf()
                        )
                    )
                }
            }
        }

        liveData.postValue(LorreBexResult.GetLorreBexResult(result))
    }

    /**
     * Each item's volume is added to every group its article belongs to, e.g. items of 2.5 and 1.0
     * in group 7 give 7 → 3.5.
     */
    suspend fun getRealDailyVolumenMap(openedPedidos: List<Pedido>): HashMap<Long, Double> {

        val resultMap = mutableMapOf<Long, Double>()
        openedPedidos.forEach { pedido ->
            if (PedidoUtils.isNotCancelledOrDeleted(pedido)) {
                // Runs before pedido.items is read, so the loop sees the items as this call leaves
                // them.
                pedidosRepository.getItemsForPedido(pedido)
                pedido.items.forEach {
                    // Items whose product code the session manager cannot resolve add nothing.
                    val product = MyApp.getInstance().sessionManager.buscarArticulo(it.codProducto)
                    if (product != null) {
                        val artList = groupProductArticleRepository.getByCodigoArticulo(product.codigo)
                        artList.forEach { articulo ->
                            if (!resultMap.containsKey(articulo!!.idGroupProduct)) {
                                resultMap[articulo.idGroupProduct] = it.volumenBruto
                            } else {
                                resultMap[articulo.idGroupProduct] =
                                    resultMap[articulo.idGroupProduct]!!.plus(it.volumenBruto)
                            }
                        }
                    }
                }
            }
        }

        // Groups without volume in the open orders are listed with zero
        val groups = groupProductVolumenRepository.getAll()
        // Groups in the volume table with no open volume get 0.0, so they still reach the report.
        groups?.forEach {
            if (it != null && !resultMap.containsKey(it.idGroupProduct)) {
                resultMap[it.idGroupProduct] = 0.0
            }
        }
        // mutableMapOf returns a LinkedHashMap, a HashMap subclass, so this cast succeeds and
        // keeps insertion order.
        return resultMap as HashMap<Long, Double>
    }

    private fun getVolumen(parameters: CoroutineScopeParams.Params) {
        // execute returns at once; the work runs in the caller's scope and switches to the given
        // dispatcher.
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                getVolumenItems()
            }
        }
    }

}
