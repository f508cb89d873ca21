package com.fenmelor.pic.domain

import android.location.Location
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.util.LocationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Every subtype is a plain class, so equality is by reference and two states with identical fields
 * are never equal. A when over this type must list every subtype.
 */
sealed class ClientLocationState {
    /**
     * The only mutable state: all three fields start null and can be set in any order, so each
     * must be null-checked when read.
     */
    class ClientDraft() : ClientLocationState() {
        var scope: CoroutineScope? = null
        var dispatcher: CoroutineDispatcher? = null
        var clientCode: String? = null
    }

    class ClientReady(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) :
        ClientLocationState()

    /**
     * Both location and locationError may be null. Nothing here requires either one to be set.
     */
    class ClientLocationFailure(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente,
        val location: Location?,
        val locationError: LocationUtils.LocationError?
    ) :
        ClientLocationState()

    class ClientPending(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) :
        ClientLocationState()

    /**
     * Carries only the code string, with no Cliente.
     */
    class ClientCodeReady(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val clientCode: String
    ) :
        ClientLocationState()

    /**
     * Unlike location and locationError, accuracy can never be null.
     */
    class ClientAccuracyLocation(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente,
        val location: Location?,
        val locationError: LocationUtils.LocationError?,
        val accuracy: LocationUtils.LocationAccuracy
    ) : ClientLocationState()

    class ClientConfirmed(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientVerified(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientSelected(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientLinked(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientSynced(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientArchived(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientUpdated(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    class ClientRemoved(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()

    /**
     * Idle and active states carry no client, only the scope and dispatcher.
     */
    class IdleState(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ClientLocationState()

    class ActiveState(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher
    ) : ClientLocationState()

    class ClientOpened(
        val coroutineScope: CoroutineScope,
        val dispatcher: CoroutineDispatcher,
        val client: Cliente
    ) : ClientLocationState()
}
