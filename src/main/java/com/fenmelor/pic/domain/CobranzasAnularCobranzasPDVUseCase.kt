/*
 * Resets the result to an empty event, deletes receipts on the caller's scope and dispatcher, and
 * then posts whether the deletion answered "OK". start is another name for execute.
 */
package com.fenmelor.pic.domain

import app.bancos.ReciboDao
import app.data.LazyDataCache
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cancels collections: SalesParams deletes the client's receipts with a company, TimestampParams
 * one receipt by its reciboId. The outcome is posted as a SuccessResult.
 */
class CobranzasAnularCobranzasPDVUseCase @Inject constructor(
    private val reciboRepository: ReciboDao,
    private val cacheCtrl: LazyDataCache
) : LiveUseCase<CancelParams, Event<AnularCobranzasResult>>() {

    override fun execute(parameters: CancelParams) {
        // Set before anything is launched, so the empty result comes ahead of the value posted
        // later.
        liveData.value = Event(AnularCobranzasResult.EmptyResult)
        when (parameters) {
            is CancelParams.SalesParams -> parameters.coroutineScope.launch {
                // Only the delete runs on parameters.dispatcher. The coroutine then returns to the
                // scope's context before post.
                val result = withContext(parameters.dispatcher) {
                    reciboRepository.deleteByClient(parameters.empresa, parameters.codigoVendedor, parameters.codigoCliente)
                }
                post(result)
            }
            is CancelParams.TimestampParams -> parameters.coroutineScope.launch {
                val result = withContext(parameters.dispatcher) { reciboRepository.deleteById(parameters.reciboId) }
                post(result)
            }
        }
    }

    fun start(parameters: CancelParams) = execute(parameters)

    private fun post(result: String?) {
        // success is true only for the exact text "OK". A null result gives false with an empty
        // message, and any other text becomes the message.
        liveData.postValue(Event(AnularCobranzasResult.SuccessResult(result == "OK", result.orEmpty())))
    }
}
