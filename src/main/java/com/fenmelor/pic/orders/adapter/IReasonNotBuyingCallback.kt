/*
 * Receives the ReasonNotBuying row the user clicked, with its position in the list.
 */
package com.fenmelor.pic.orders.adapter

import app.articlelist.adapter.ReasonNotBuying
import java.io.Serializable

interface IReasonNotBuyingCallback: Serializable {

    fun onReasonNotBuyingClick(
        eventData: ReasonNotBuying,
        position: Int
    )
}
