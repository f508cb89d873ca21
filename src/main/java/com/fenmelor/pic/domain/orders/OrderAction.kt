/*
 * Requests for order work: each subtype pairs the caller's CoroutineScope and CoroutineDispatcher
 * with its own inputs, so the receiving code can launch in the caller's scope on the chosen
 * dispatcher. Load and save carry only the PedidoItem, discount and bonus add money figures, and
 * ClienteSync repeats the fields of ClienteAction.ClienteSyncAction.
 */
package com.fenmelor.pic.domain.orders

import android.content.Context
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.PedidoItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class OrderAction {
    class PedidoItemLoad(val coroutineScope: CoroutineScope,
                         val dispatcher: CoroutineDispatcher,
                         val orderItem: PedidoItem): OrderAction()

    class PedidoItemSave(val coroutineScope : CoroutineScope,
                         val dispatcher: CoroutineDispatcher,
                         val orderItem: PedidoItem): OrderAction()

    class ClienteSync(val coroutineScope : CoroutineScope,
                      val dispatcher: CoroutineDispatcher,
                      val cliente: Cliente,
                      val count: Int,
                      val startTime: Long,
                      val endTime: Long,
                      val context: Context
    ): OrderAction()

    /**
     * Amount, percent and total arrive side by side; nothing here ties them together, so the
     * consumer decides which one applies.
     */
    class PedidoItemDiscount(val coroutineScope: CoroutineScope,
                             val dispatcher: CoroutineDispatcher,
                             val orderItem: PedidoItem,
                             val amount: Double,
                             val percent: Double,
                             val total: Double): OrderAction()

    /**
     * Pairs a bonus quantity and unit price with an amount and total for the item.
     */
    class PedidoItemBonus(val coroutineScope: CoroutineScope,
                          val dispatcher: CoroutineDispatcher,
                          val orderItem: PedidoItem,
                          val quantity: Double,
                          val unitPrice: Double,
                          val amount: Double,
                          val total: Double): OrderAction()
}
