/*
 * Records or changes a customer's no-purchase reason on an order, and lists the reasons that can
 * be chosen. execute picks a handler by request type; each handler launches a coroutine in the
 * request's own scope on its dispatcher, so results reach observers only through
 * liveData.postValue and never as a return value. Add and edit write a PedidoItem holding the
 * reason code, set the pedido to TIPO_OPERACION_NOCOMPRA with the description, save it and post a
 * success or failure result. All three look up the pedido with obtenerPedido, using the same time,
 * cliente and constant argument.
 */
package com.fenmelor.pic.domain.orders

import app.articlelist.adapter.ReasonNotBuying
import com.fenmelor.pic.domain.LiveUseCase
import com.fenmelor.pic.domain.orders.ReasonNotBuyingRequest.AddReasonNotBuyingRequest
import com.fenmelor.pic.domain.orders.ReasonNotBuyingRequest.EditReasonNotBuyingRequest
import com.fenmelor.pic.domain.orders.ReasonNotBuyingRequest.GetReasonNotBuyingRequest
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult.AddReasonNotBuyingDataResult
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult.EditReasonNotBuyingDataResult
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult.ReasonNotBuyingListDataResult
import com.fenmelor.pic.domain.orders.ReasonNotBuyingResult.ReasonNotBuyingNone
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MotivoDeNoCompra
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.PedidoItem
import app.data.LazyDataCache
import app.data.PedidoController
import app.repository2.PedidoRepository
import resource.Resource
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fenmelor.pic.model.Pedido

/**
 * Reasons come from cacheCtrl; the pedido is loaded and saved through pedidoController; its items
 * are written through pedidosRepository.
 */
class ReasonNotBuyingListUseCase @Inject constructor(
    private val cacheCtrl: LazyDataCache,
    private val pedidoController: PedidoController,
    private val pedidosRepository: PedidoRepository
) : LiveUseCase<ReasonNotBuyingRequest, Resource<ReasonNotBuyingResult>>() {

    /**
     * A request that matches none of the three branches posts nothing.
     */
    override fun execute(parameters: ReasonNotBuyingRequest) {
        when (parameters) {
            is AddReasonNotBuyingRequest -> add(parameters)
            is EditReasonNotBuyingRequest -> edit(parameters)
            is GetReasonNotBuyingRequest -> get(parameters)
        }
    }

    /**
     * Unlike add and edit, no ReasonNotBuyingNone is posted first, so observers keep their last
     * value until the list arrives.
     */
    private fun get(parameters: GetReasonNotBuyingRequest) {
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                loadReasonList(parameters.time, parameters.cliente)
            }
        }
    }

    private fun edit(parameters: EditReasonNotBuyingRequest) {
        // Posted before the coroutine starts, so a new result cannot be posted ahead of this
        // reset.
        liveData.postValue(Resource(ReasonNotBuyingNone))

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                editReason(
                    parameters.time,
                    parameters.cliente,
                    parameters.reasonCode,
                    parameters.reasonDescription
                )
            }
        }
    }

    private fun add(parameters: AddReasonNotBuyingRequest) {
        liveData.postValue(Resource(ReasonNotBuyingNone))

        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) {
                addReason(
                    parameters.time,
                    parameters.cliente,
                    parameters.reasonCode,
                    parameters.reasonDescription
                )
            }
        }
    }

    private suspend fun addReason(
        time: Long,
        cliente: Cliente,
        reasonCode: String,
        reasonDescription: String
    ) {
        // If this returns null, the `!!` below throws inside the try, and the failure is posted
        // with the exception message.
        var pedido = pedidoController.obtenerPedido(time, 3, cliente)

        try {
            // Only reasonCode comes from the caller; every other argument is a fixed empty string,
            // null or zero.
            pedidosRepository.addPedidoItemAsync(
                pedido!!, reasonCode, "1", "",
                "", "", "", "", "",
                "", "", null, 0.0,
                0.0, "", null
            )

            pedido.tipoOperacion = Pedido.TIPO_OPERACION_NOCOMPRA
            pedido.motivoNoCompra = reasonDescription
            // The pedido is flagged ready and saved again only when it has an id after
            // guardarPedido.
            pedidoController.guardarPedido(pedido)

            if (pedido.id != null) {
                pedido.isReadyToSend = true
                pedido.save()
            }

            if (false) {
                pedidosRepository.markPedidoForResend(pedido)
            }

            // Runs once after each successful save.
            MyApp.getInstance().applyStoredNotificationInterval()

            liveData.postValue(Resource(AddReasonNotBuyingDataResult(true, reasonDescription, null)))
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.postValue(
                Resource(
                    AddReasonNotBuyingDataResult(
                        false,
                        reasonDescription,
                        e.message.toString()
                    )
                )
            )
        }
    }

    private suspend fun editReason(
        time: Long,
        cliente: Cliente,
        reasonCode: String,
        reasonDescription: String
    ) {
        val pedido = pedidoController.obtenerPedido(time, 3, cliente)
        // Both the null check on pedido and this lookup are outside the try, so a failure here
        // posts no EditReasonNotBuyingDataResult.
        val itemsPedido = pedidosRepository.getItemsForPedido(pedido!!)

        if (!itemsPedido.isNullOrEmpty()) {
            // Only the first item is updated; its id picks the row to change.
            val itemPedido: PedidoItem = itemsPedido[0]
            val idPedido = itemPedido.id

            try {
                pedidosRepository.updatePedidoItem(
                    pedido!!,
                    idPedido,
                    reasonCode,
                    "1",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null,
                    0.0,
                    0.0,
                    "",
                    null
                )

                pedido.tipoOperacion = Pedido.TIPO_OPERACION_NOCOMPRA
                pedido.motivoNoCompra = reasonDescription
                pedidoController.guardarPedido(pedido)

                if (pedido.id != null) {
                    // Edit resets fechaPedido to the current time; add leaves it as it is.
                    pedido.fechaPedido = Date(System.currentTimeMillis())
                    pedido.isReadyToSend = true
                    pedido.save()
                }

                if (false) {
                    pedidosRepository.markPedidoForResend(pedido)
                }

                MyApp.getInstance().applyStoredNotificationInterval()

                liveData.postValue(Resource(EditReasonNotBuyingDataResult(true, reasonDescription, null)))
            } catch (e: Exception) {
                e.printStackTrace()
                liveData.postValue(
                    Resource(
                        EditReasonNotBuyingDataResult(
                            false,
                            reasonDescription,
                            e.message.toString()
                        )
                    )
                )
            }
        } else {
            // With no items, nothing is written and the failure carries "EMPTY LIST" as its
            // message.
            liveData.postValue(
                Resource(
                    EditReasonNotBuyingDataResult(
                        false,
                        reasonDescription,
                        "EMPTY LIST"
                    )
                )
            )
        }
    }

    private suspend fun loadReasonList(time: Long, cliente: Cliente) {
        val reasonsNotBuyingList = mutableListOf<ReasonNotBuying>()
        // Reasons keep the cache's order; an empty cache yields an empty list, which is still
        // posted.
        val motivoNoCompraList: List<MotivoDeNoCompra> = cacheCtrl.getMotivosNoCompra()
        val pedido = pedidoController.obtenerPedido(time, 3, cliente)

        motivoNoCompraList.forEach { motivoNoCompra ->
            val description = motivoNoCompra.descripcion
            val code = motivoNoCompra.codigo

            reasonsNotBuyingList.add(ReasonNotBuying(description, code))
        }

        // A null pedido throws here, so nothing is posted, even when the reason list is not empty.
        liveData.postValue(Resource(ReasonNotBuyingListDataResult(reasonsNotBuyingList, pedido!!)))
    }
}
