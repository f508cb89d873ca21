/*
 * Result of adding a return order, wrapping a nullable Pedido.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Pedido

sealed class AddReturnOrderResult {
    data class AddReturnOrderUseCaseDataResult(val pedido: Pedido?): AddReturnOrderResult()
}
