/*
 * Sealed set of outcomes an orders use case returns, so a caller's when can cover every case
 * without an else branch.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.detailsSendResumeByClient.adapter.OrdersByClientItem

sealed class OrdersUseCaseResult {

    data class DeleteOrdersForMissingClientResult(val success: Boolean) : OrdersUseCaseResult()

    object NoOrdersResult : OrdersUseCaseResult()

    /**
     * Pending and sent orders come back as two separate lists, and either may be empty.
     */
    data class OrdersByClientResult(
        val ordersPendingByClient: List<OrdersByClientItem>,
        val ordersSentByClient: List<OrdersByClientItem>
    ) :
        OrdersUseCaseResult()

}
