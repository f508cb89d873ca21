/*
 * Request to sync one Cliente, passing the caller's CoroutineScope and CoroutineDispatcher so the
 * receiving code can run in the caller's scope on that dispatcher.
 */
package com.fenmelor.pic.domain.orders

import android.content.Context
import com.fenmelor.pic.model.Cliente
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class ClienteAction {
    class ClienteSyncAction(val coroutineScope : CoroutineScope,
                            val dispatcher: CoroutineDispatcher,
                            val cliente: Cliente,
                            val count: Int,
                            val startTime : Long,
                            val endTime: Long,
                            val context: Context) : ClienteAction()

}
