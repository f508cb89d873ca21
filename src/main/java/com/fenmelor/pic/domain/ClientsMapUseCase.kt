/*
 * Loads the zone map from GaltaRenSource and publishes the result as one-shot Events on liveData.
 * Each launch first emits Idle, then either Loaded with the zones or Error with a localized
 * message.
 */
package com.fenmelor.pic.domain

import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import event.Event
import app.orders.api.GaltaRenSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClientsMapUseCase @Inject constructor(
    private val zonasMapSource: GaltaRenSource
) : LiveUseCase<ScopedAction, Event<GaltaRenState>>() {
    override fun dispatch(parameters: ScopedAction) {
        // Only ScopedActionArgs starts a load; any other action matches no branch and does
        // nothing.
        when (parameters) {
            is ScopedAction.ScopedActionArgs -> launchZonasMap(parameters)
        }
    }

    private suspend fun getZonasMap() {
        // A null result and an empty list both skip the let and fall through to the error branch.
        this.zonasMapSource.loadZonaMaps()?.takeIf {
            it.isNotEmpty()
        }?.toList()?.let {
            liveData.postValue(Event(
                GaltaRenState.GaltaRenLoaded(
                    it
                )
            ))
        } ?: run {
            liveData.postValue(Event(
                GaltaRenState.GaltaRenError(
                    MyApp.getInstance().getString(R.string.no_hay_zonas_disponibles)
                )
            ))
        }
    }

    private fun launchZonasMap(args: ScopedAction.ScopedActionArgs) {
        // LiveData's setValue must run on the main thread, while the later results use postValue
        // because they come from args.dispatcher.
        liveData.value = Event(GaltaRenState.GaltaRenIdle)
        args.coroutineScope.launch {
            withContext(context = args.dispatcher) {
                getZonasMap()
            }
        }
    }
}
