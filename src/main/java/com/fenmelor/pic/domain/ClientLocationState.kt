package com.fenmelor.pic.domain

import android.location.Location
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.util.LocationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Requests of ZenteRexViewModel to ProfilePdvUseCase. Every subtype is a plain class, so equality
 * is by reference and two states with identical fields are never equal.
 */
sealed class ClientLocationState(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher) {

    /** A request about one client; client is the same object as cliente. */
    abstract class ClientRequest(scope: CoroutineScope, dispatcher: CoroutineDispatcher, val cliente: Cliente) :
        ClientLocationState(scope, dispatcher) {
        val client: Cliente get() = cliente
    }

    /** Carries only the code string, with no Cliente. */
    class LoadClientParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, val clientCode: String) :
        ClientLocationState(scope, dispatcher)

    /** Checks whether a check-in or check-out may start for the client. */
    class ClientOpened(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** Unlike location and locationError, accuracy can never be null. */
    class RequestCicoParameters(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        cliente: Cliente,
        val location: Location?,
        val locationError: LocationUtils.LocationError?,
        val accuracyLevel: LocationUtils.LocationAccuracy
    ) : ClientRequest(scope, dispatcher, cliente)

    /** Both location and locationError may be null. */
    class ConfirmCheckParameters(
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher,
        cliente: Cliente,
        val location: Location?,
        val locationError: LocationUtils.LocationError?
    ) : ClientRequest(scope, dispatcher, cliente)

    /** New order. */
    class ClientArchivedParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    class RequestCobranzasParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** New budget (presupuesto). */
    class ClientRemovedParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    class RequestDevolucionParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** No-purchase reason. */
    class ClientSyncedParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** Order history. */
    class ClientLinkedParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    class RequestCensosParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** Back pressed: asks whether a check-out is still open. */
    class ClientUpdatedParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    class CoberturasParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, val clientCode: String) :
        ClientLocationState(scope, dispatcher)

    class UnconfirmedOrdersParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    class CoordinateSurveyParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher, cliente: Cliente) :
        ClientRequest(scope, dispatcher, cliente)

    /** Idle and active states carry no client, only the scope and dispatcher. */
    class IdleState(scope: CoroutineScope, dispatcher: CoroutineDispatcher) : ClientLocationState(scope, dispatcher)

    class ActiveState(scope: CoroutineScope, dispatcher: CoroutineDispatcher) : ClientLocationState(scope, dispatcher)
}
