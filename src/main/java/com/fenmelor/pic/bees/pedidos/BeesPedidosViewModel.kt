/*
 * Supplies the orders screen with two things: the event stream from BeesPedidosClientUseCase and a
 * bindable client label. loadOrders hands the use case a fetch request that carries the view
 * model's scope and the IO dispatcher, and the outcome appears on the LiveData returned by
 * getEvents. setClientCode clears the label, then looks up the client on a background thread and
 * fills in the label. A counter ensures that only the most recent lookup can write the label.
 */
package com.fenmelor.pic.bees.pedidos

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.base.CoroutineViewModel
import com.fenmelor.pic.domain.bees.BeesPedidosClientUseCase
import com.fenmelor.pic.domain.bees.BeesPedidosEvent
import com.fenmelor.pic.domain.bees.BeesPedidosParameters
import resource.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.ClienteRepository
import java.util.concurrent.atomic.AtomicInteger

class BeesPedidosViewModel @Inject constructor(
    private val clientRepository: ClienteRepository, private val useCase: BeesPedidosClientUseCase
) : CoroutineViewModel() {
    companion object {
        val TAG = BeesPedidosViewModel::class.java.simpleName
    }

    private var clientName = ObservableField("")
    /**
     * Each lookup gets a number. If calls 1 and 2 overlap and call 1 finishes last, it sees 1 ≠ 2
     * and discards its result.
     */
    private val clientLookup = AtomicInteger()
    /**
     * This is the use case's own result stream, so each loadOrders call reports through this same
     * LiveData.
     */
    private var events = useCase.result

    fun getClientName(): ObservableField<String> = clientName

    fun getEvents(): LiveData<Resource<BeesPedidosEvent>> = events

    fun loadOrders(clientCode: String, sectiontype: Int, route: Int) {
        useCase.execute(
            BeesPedidosParameters.BeesPedidosFetch(
                getScope(),
                Dispatchers.IO, clientCode, sectiontype, route
            )
        )
    }

    fun setClientCode(clientCode: String) {
        // The label is cleared first so that a previous client's name does not stay visible while
        // the lookup runs.
        clientName.set("")
        val request = clientLookup.incrementAndGet()

        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.IO) {
                val client = clientRepository.getClienteById(clientCode)
                // If no client is found, or a newer request has started, the label stays empty.
                if (request == clientLookup.get()) client?.let {
                    // For example, a codigo of 123 and a nombre of "Shop" give "#123 Shop".
                    clientName.set("#" + it.codigo + " " + it.nombre)
                }
            }
        }
    }

}
