/*
 * Sends survey answers not yet marked as sent and reports the outcome as one-shot events through
 * the use case's live data. execute posts an idle state and then launches the send on the caller's
 * scope and dispatcher. The sender uses a single call for accounts where usesAxAccounts is true,
 * and otherwise one call per tenant, switching the cache tenant for each batch.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.services.ServiceResponse
import com.fenmelor.pic.services.SyncActions
import com.fenmelor.pic.util.ApiException
import app.data.LazyDataCache
import event.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.AppPreferencesRepository
import app.repository2.LoginRepository

class RateMyAppSurveySendDataUseCase @Inject constructor(
    private val otherDataRepository: AppPreferencesRepository,
    private val credencialesRepository: LoginRepository,
    private val cacheCtrl: LazyDataCache,
    ) : LiveUseCase<DispatcherScopeEvent, Event<out EncuestaState>?>() {

    private suspend fun enviandoEncuesta() {
        try {
            val result = sendPendingAnswers()
            val resultLiveData = EncuestaState.EnvioEncuestaResult(result.success, result.message)
            liveData.postValue(Event(resultLiveData))
        } catch (e: Exception) {
            // Any exception, including ApiException or IOException from the sender, becomes an
            // ErrorResult carrying its possibly null message.
            liveData.postValue(Event(EncuestaState.ErrorResult(e.message)))
        }
    }

    private fun enviarEncuesta(parameters: DispatcherScopeEvent.DispatcherScopeEventData) {
        // Idle is posted before the launch, so observers see it before any result.
        liveData.postValue(Event(EncuestaState.EncuestaIdle))
        parameters.coroutineScope.launch {
            withContext(parameters.dispatcher) { enviandoEncuesta() }
        }
    }


    override fun execute(parameters: DispatcherScopeEvent) =
        when(parameters){
            is DispatcherScopeEvent.DispatcherScopeEventData -> enviarEncuesta(parameters)
        }

    @Throws(ApiException::class, IOException::class)
    private suspend fun sendPendingAnswers(): ServiceResponse {
        // This is always assigned before the return, because the tenant list is never empty when
        // its loop starts.
        lateinit var response : ServiceResponse
        val respuestas = Answer.getAll()
                .findByFlagEnviado(0)
                .execute()

        // This path sends every unsent answer in one call and does not mark any of them as sent.
        if(otherDataRepository.usesAxAccounts()) {
            response = SyncActions.sendAnswers(null, true, respuestas)
        } else {
            // Answers are sent per tenant; if any answer has no tenant, all of them go under the login pin
            val mapTenants = if(respuestas.any { it.tenant.isNullOrEmpty() }) mutableListOf()
            else respuestas.map { it.tenant }.distinct().toMutableList()

            // For example, tenants a, a, b give two calls, for a and b; tenants a and null give
            // one call with all answers under the pin.
            val hasTenantEmpty =  mapTenants.isEmpty()
            if (hasTenantEmpty) mapTenants.add(credencialesRepository.getPin())

            try {
            for (tenant in mapTenants) {
                val respCurrent = if (hasTenantEmpty) respuestas
                else respuestas.filter { it.tenant == tenant }
                cacheCtrl.setTenant(tenant)

                response = SyncActions.sendAnswers(null, false, respCurrent)
                // The loop stops at the first failure. Earlier tenants' answers stay flagged, so a
                // retry resends only the rest.
                if(response.success) {
                    respCurrent.forEach {
                        it.flagEnviado = 1
                        it.save()
                    }
                }else return response

            }
            } finally {
            // Puts the cache tenant back to the login pin once the tenant groups are done, even on failure.
            cacheCtrl.setTenant(credencialesRepository.getPin())
            }

        }
        return response
    }
}
