/*
 * Sealed results for reasons not buying: the loaded list with its pedido, the add and edit
 * outcomes, or the ReasonNotBuyingNone singleton.
 */
package com.fenmelor.pic.domain.orders

import app.articlelist.adapter.ReasonNotBuying
import com.fenmelor.pic.model.Pedido

sealed class ReasonNotBuyingResult {
    data class ReasonNotBuyingListDataResult(val reasonistAdapter: List<ReasonNotBuying>, val pedido: Pedido) : ReasonNotBuyingResult()
    /**
     * Has the same fields as the edit result; errorDescription is nullable, while
     * reasonDescription is always present.
     */
    data class AddReasonNotBuyingDataResult(val success: Boolean, val reasonDescription: String, val errorDescription: String?) : ReasonNotBuyingResult()
    data class EditReasonNotBuyingDataResult(val success: Boolean, val reasonDescription: String, val errorDescription: String?) : ReasonNotBuyingResult()
    object ReasonNotBuyingNone : ReasonNotBuyingResult()
}
