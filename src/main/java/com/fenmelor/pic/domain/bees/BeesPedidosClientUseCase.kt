/*
 * Loads a client's orders and publishes the outcome through liveData as Resource events: Loading
 * first, then Loaded with a list of BeesPedido, or Failed. A fetch runs in the caller's coroutine
 * scope on the caller's dispatcher and is then routed by section type. The daily path builds
 * orders from the client, order and item repositories. The monthly path takes ready orders from
 * BeesPedidoDataSource and fills in article descriptions in place.
 */
package com.fenmelor.pic.domain.bees

import com.fenmelor.axum2.R
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedido
import com.fenmelor.pic.bees.pedidos.adapter.BeesPedidoDetail
import com.fenmelor.pic.data.bees.BeesPedidoDataSource
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.enums.BeesSectionType
import com.fenmelor.pic.util.enums.SourcePed360
import app.repository2.ArticuloRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import resource.Resource

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeesPedidosClientUseCase @Inject constructor(
    private val beesPedidosRepository: BeesPedidoDataSource,
    private val articuloRepository: ArticuloRepository,
    private val pedidosRepository: PedidoRepository,
    private val clientRepository: ClienteRepository
) : LiveUseCase<BeesPedidosParameters, Resource<BeesPedidosEvent>>() {
    /**
     * Routes a fetch request to launchPedidos; nothing is returned, and results arrive only
     * through liveData.
     */
    override fun execute(parameters: BeesPedidosParameters) = when (parameters) {
        is BeesPedidosParameters.BeesPedidosFetch -> launchPedidos(parameters)
    }

    fun launchPedidos(parameters: BeesPedidosParameters.BeesPedidosFetch) {
        // Loading is posted before the coroutine starts, so it comes before any Loaded or Failed
        // event that this call posts.
        liveData.postValue(Resource(BeesPedidosEvent.BeesPedidosLoading))
        parameters.coroutineScope.launch {
            // The job belongs to the caller's scope, so cancelling that scope stops the fetch; the
            // repository work runs on the supplied dispatcher.
            withContext(parameters.dispatcher) {
                fetchPedidos(parameters.clientCode, parameters.sectionType, parameters.filterType)
            }
        }
    }

    suspend fun fetchPedidos(
        clientCode: String,
        sectionType: Int,
        filterType: Int
    ) {

        // sectionType is matched against enum ordinals; a value that matches neither posts nothing
        // more, which leaves Loading as the last event.
        if (sectionType == BeesSectionType.DAILY.ordinal) {
            getPedidosDaily(clientCode, filterType)
        }
        if (sectionType == BeesSectionType.MONTH.ordinal) {
            getPedidosMonthly(clientCode)
        }

    }

    /**
     * filterType 1 selects getPedidosForCliente and any other value selects getPedidosByCliente;
     * an unknown client posts Failed.
     */
    private suspend fun getPedidosDaily(clientCode: String, filterType: Int) {
        // Articles already looked up, keyed by product code
        val articulosCache = HashMap<String, Articulo>()
        val pedidosBees = mutableListOf<BeesPedido>()

        clientRepository.findClienteByCode(clientCode)?.let { cliente ->

            val pedidos =
                if (filterType == 1) pedidosRepository.getPedidosForCliente(cliente = cliente) else pedidosRepository.getPedidosByCliente(
                    cliente = cliente
                )
            pedidos
                .forEach { pedido ->
                    val details = mutableListOf<BeesPedidoDetail>()

                    // Sums volumenBruto over every item, including items whose article is not
                    // found and so get no detail; items of 2.5 and 1.0 give 3.5.
                    var volume = 0.0

                    (pedidosRepository.getPedidoItems(pedido) ?: mutableListOf()).forEach { item ->

                        volume += item.volumenBruto
                        // The cache spans all orders of this call; an article lookup that returns
                        // null is not cached, so it is repeated each time that product appears.
                        if (articulosCache.containsKey(item.codProducto)) {
                            details.add(
                                BeesPedidoDetail(
                                    item.codProducto.toInt(),
                                    articulosCache[item.codProducto]!!.descripcion,
                                    item.cantBultos,
                                    item.cantUnidades
                                )
                            )
                        } else {
                            val articulo = articuloRepository.getArticuloByCode(item.codProducto.toString())
                            if (articulo != null) {
                                details.add(
                                    BeesPedidoDetail(
                                        item.codProducto.toInt(),
                                        articulo.descripcion,
                                        item.cantBultos,
                                        item.cantUnidades
                                    )
                                )
                                articulosCache[item.codProducto] = articulo
                            }
                        }
                    }
					val format = "yyyy-MM-dd"
					val sdf = SimpleDateFormat(format, Locale.getDefault())
					var fechaPedido = ""
					// Any exception while formatting leaves the date as an empty string instead of
					// failing the whole list.
					try {
						fechaPedido = sdf.format(pedido.fechaPedido)
					} catch (e: Exception) {
					}
					// Maps the origin system code to a short label: MASUNO and MAS both give PRE,
					// DEPOSITO gives ?, and unmatched codes give an empty string.
					val source: String = if (pedido.originSystemCode == SourcePed360.MASUNO.id ||
						pedido.originSystemCode == SourcePed360.MAS.id
					) {
						"PRE"
					} else if (pedido.originSystemCode == SourcePed360.BEES.id) {
						"BEES"
					} else if (pedido.originSystemCode == SourcePed360.TELESALES.id) {
						"TEL"
					} else if (pedido.originSystemCode == SourcePed360.CHESS.id) {
						"CHS"
					} else if (pedido.originSystemCode == SourcePed360.DEPOSITO.id) {
						"?"
					} else {
						""
					}
                    // tipoOperacion values 1 to 4 map to localized strings from the application
                    // instance; other values give an empty string.
                    val tipo : String = when(pedido.tipoOperacion) {
                        1 ->  { MyApp.getInstance().getString(R.string.bees_daily_type_pedido)}
                        2 ->  { MyApp.getInstance().getString(R.string.bees_daily_type_presupuesto)}
                        3 ->  { MyApp.getInstance().getString(R.string.bees_daily_type_no_compra)}
                        4 ->  { MyApp.getInstance().getString(R.string.bees_daily_type_devolucion)}
                        else  -> ""
                    }
                    // clientCode must parse as a Long here; pedido.total is passed for two of the
                    // constructor's values.
                    pedidosBees.add(
                        BeesPedido(
                            clientCode.toLong(),
                            details,
                            volume,
                            pedido.total,
                            fechaPedido,
                            pedido.id?.toString(),
                            source,
                            tipo,
                            pedido.total
                        )
                    )
                }
        } ?: run {
            liveData.postValue(Resource(BeesPedidosEvent.BeesPedidosFailed()))
            // Returns from getPedidosDaily so that an empty Loaded event is not posted after
            // Failed.
            return
        }

        // A client who is found but has no orders still yields Loaded with an empty list.
        liveData.postValue(Resource(BeesPedidosEvent.BeesPedidosLoaded(pedidosBees)))
    }

    private suspend fun getPedidosMonthly(clientCode: String) {

        // Keyed by the raw articleCode, while the repository lookup uses its string form.
        val articulosCache = HashMap<Any, Articulo>()

        beesPedidosRepository.getPedidos(clientCode)?.let { pedidos ->

            pedidos.forEach { pedido ->

                pedido.detail.forEach { pedidoDetail ->

                    if (articulosCache.containsKey(pedidoDetail.articleCode)) {
                        articulosCache[pedidoDetail.articleCode]!!.apply {

                            // Descriptions are written onto the detail objects themselves, so the
                            // list posted below carries them; details without a found article keep
                            // their previous description.
                            pedidoDetail.articleDescription = descripcion
                        }
                    } else {
                        val articulo = articuloRepository.getArticuloByCode(pedidoDetail.articleCode.toString())
                        if (articulo != null) {
                            pedidoDetail.articleDescription = articulo.descripcion
                            articulosCache[pedidoDetail.articleCode] = articulo

                        }
                    }
                }
                // Relabels MASUNO and MAS as PRE to match the daily labels; other sources pass
                // through unchanged.
                if (pedido.source.equals("MASUNO") || pedido.source.equals("MAS"))
                    pedido.source = "PRE"
            }

            liveData.postValue(Resource(BeesPedidosEvent.BeesPedidosLoaded(pedidos)))

        } ?: run {
            liveData.postValue(Resource(BeesPedidosEvent.BeesPedidosFailed()))
        }

    }

}
