/*
 * Hands a pedido operation GUID to the app-wide noveltiesUseCase, run with this view model's scope
 * on Dispatchers.IO and false as the last parameter.
 */
package com.fenmelor.pic.orders

import app.base.CoroutineViewModel
import com.fenmelor.pic.domain.ScopedParams
import com.fenmelor.pic.model.MyApp
import kotlinx.coroutines.Dispatchers

class PedidoOperacionViewModel: CoroutineViewModel() {

    var enabled: Boolean = false

    fun sendOperation(pedidoOperacionGUID: String) {
        MyApp.getInstance().noveltiesUseCase.execute(ScopedParams.LabeledParams(scope, Dispatchers.IO, pedidoOperacionGUID, false))
    }
}
