/*
 * Looks up a receipt by id through the DAO and publishes the result as one-shot Event values on
 * liveData. execute sends ScopeContextParams to getReciboDataById, which posts Idle and then runs
 * getReciboById on the caller's scope and dispatcher. getReciboById posts either the receipt with
 * its tag or a failure with a localized message.
 */
package com.fenmelor.pic.domain

import android.content.Context
import app.bancos.ReciboDao
import com.fenmelor.axum2.R
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class CobranzasReciboUseCase @Inject constructor(
    private val reciboRepository: ReciboDao
) : LiveUseCase<ScopeContextState,Event<CobranzasReciboState>>() {

    override fun execute(parameters: ScopeContextState) {
        when(parameters){
            is ScopeContextState.ScopeContextParams -> getReciboDataById(parameters)
        }

    }

    suspend fun getReciboById(reciboId: Long, tag: String, context: Context) {
        val recibo = reciboRepository.getById(reciboId)
        if (recibo != null) {
            liveData.postValue(Event(CobranzasReciboState.CobranzasReciboData(recibo,tag)))
        } else {
            // A null from the DAO is the only failure case handled here; the message comes from
            // string resources, so a Context is needed.
            val errorMessage= context.resources.getString(R.string.recibo_inexistente)
            liveData.postValue(Event(CobranzasReciboState.CobranzasReciboFailed(errorMessage)))

        }
    }

    fun getReciboDataById(parameters: ScopeContextState.ScopeContextParams) {
        liveData.postValue(Event(CobranzasReciboState.CobranzasReciboIdle))
        parameters.coroutineScope.launch {
           withContext(parameters.dispatcher) {
               // The params' intervalMillis value is what gets passed here as the receipt id.
               getReciboById(parameters.intervalMillis,parameters.tag,parameters.context)
            }
        }
    }
}
