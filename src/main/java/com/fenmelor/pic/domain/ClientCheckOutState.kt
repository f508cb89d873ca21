/*
 * Tracks a client's checkout with two stateless objects, Idle and Reset, or PendingCheckOut
 * carrying the Cliente involved.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente

sealed class ClientCheckOutState {
    object Idle : ClientCheckOutState()
    object Reset : ClientCheckOutState()
    data class PendingCheckOut(
        val client: Cliente,
    ) : ClientCheckOutState() {
        override fun toString(): String {
            return "PendingOtherPDVCheckOut(client=$client)"
        }
    }
}
