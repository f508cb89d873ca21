/*
 * Serves two requests through one result stream. A line request builds a client's perfect-store
 * view, and a base request downloads perfect-store data for the current user and reports a
 * message. Each entry point posts PerfectStoreNone, then launches on the request's scope, moves to
 * its dispatcher and posts the final PerfectStoreResult, so observers see the placeholder first.
 */
package com.fenmelor.pic.domain.orders

import app.data.LazyDataCache
import app.data.SyncService
import com.fenmelor.pic.domain.BaseUseCase
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.PerfectStore
import com.fenmelor.pic.services.HttpRequest
import com.fenmelor.pic.util.ApiException
import com.fenmelor.pic.util.RelevamientoDataUtils
import resource.Resource
import com.fenmelor.pic.util.enums.SpecificSurveyEnum
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the perfect store data of a client and updates it.
 */

class PerfectStoreUseCase @Inject constructor(private val cacheCtrl:LazyDataCache,
                              private val actualizacionDatosController:SyncService):
        BaseUseCase<OrderCoroutineRequest, Resource<PerfectStoreResult>>() {

    /**
     * Routes by request subtype; any other subtype does nothing.
     */
    override fun execute(parameters: OrderCoroutineRequest) {
        when (parameters) {
            is OrderCoroutineRequest.OrderCoroutineLineRequest -> getData(parameters)
            is OrderCoroutineRequest.OrderCoroutineBaseRequest -> updateData(parameters)
        }
    }

    fun getData(request: OrderCoroutineRequest.OrderCoroutineLineRequest){

        // The placeholder is posted before the coroutine is launched, so observers can reset while
        // the build runs.
        var resource = Resource(data = PerfectStoreResult.PerfectStoreNone)
        liveData.postValue(resource)

        request.coroutineScope.launch {
            // withContext runs the build on the request's dispatcher, but the job stays tied to
            // the caller's scope, so cancelling that scope stops it.
            withContext(request.dispatcher){
                buildStoreData(request)
            }
        }

    }

    private suspend fun buildStoreData(request: OrderCoroutineRequest.OrderCoroutineLineRequest) {
        val pedidos = cacheCtrl.pedidosDeCliente(request.cliente)
        val artsSugeridos = cacheCtrl.articulosSugeridosCliente(
                                            cacheCtrl.linea,
                                            request.cliente,
                                            request.number)
        val sb = StringBuilder()
        // suggested articles the client has not ordered yet
        artsSugeridos.forEach {
            // Skips null suggestions and codigos already ordered; each kept descripcion ends in a
            // newline, e.g. unordered A and B give A\nB\n, and no matches give an empty string.
            if(it != null && !cacheCtrl.yaPedidoEnLista(it.codigo, pedidos)){
                sb.append(it.descripcion).append("\n")
            }
        }

        // Bundles the client's PerfectStore record by codigo, the suggestion text and the survey
        // matches for the true and false flag.
        val resource = Resource(PerfectStoreResult.PerfectStoreDataResult(
                                PerfectStore.getAll().findByCodigoCliente(request.cliente.codigo),
                                sb.toString(),
                                RelevamientoDataUtils.findSurveyMatch(request.cliente, SpecificSurveyEnum.PERFECT_STORE, true),
                                RelevamientoDataUtils.findSurveyMatch(request.cliente, SpecificSurveyEnum.PERFECT_STORE, false)))

        liveData.postValue(resource)
    }

    fun updateData(request: OrderCoroutineRequest.OrderCoroutineBaseRequest){

        var resource = Resource(data = PerfectStoreResult.PerfectStoreNone)
        liveData.postValue(resource)

        request.coroutineScope.launch {
            withContext(request.dispatcher){
                sendUpdate(request)
            }
        }

    }

    private suspend fun sendUpdate(request: OrderCoroutineRequest.OrderCoroutineBaseRequest) {
        // Every failure becomes a message instead of propagating, so a result is posted either
        // way; a null exception message appends the text null.
        val result = try {
            val sb = StringBuilder("")
            // The downloaded value is padded with spaces, then passed through trimIndent to form
            // the success message.
            sb.append(" ").append(actualizacionDatosController.downloadPerfectStore(
                    MyApp.getInstance().sessionManager.getUsuarioActual())).append(" ")
            sb.toString().trimIndent()
        } catch (e: IOException) {
            val sb = StringBuilder("")
            sb.append(e.message)
            sb.toString()
        } catch (e: ApiException) {
            val sb = StringBuilder("")
            sb.append(e.message)
            sb.toString()
        } catch (e: HttpRequest.HttpRequestException) {
            "SIN SEÑAL. INTENTE EN OTRO MOMENTO\n"
        } catch (e: Exception) {
            val sb = StringBuilder("")
            sb.append(e.message)
            sb.toString()
        }

        val resource: Resource<PerfectStoreResult> = Resource(PerfectStoreResult.UpdatePerfectStoreDataResult(result))
        liveData.postValue(resource)
    }

}
