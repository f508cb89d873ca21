/*
 * Two checkout states: none, or a client pending another checkout.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.model.Cliente

sealed class CheckOutState {

    data class PendingOtherPdvCheckOut(val client: Cliente): CheckOutState()

    object None: CheckOutState()

}
