/*
 * Handles failures from coroutines running commercial actions for one order and client: it logs
 * the exception, reports it to Crashlytics and clears the use case's commercial actions. It then
 * starts new work on the given scope that values the order without the rule engine.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.util.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommercialActionsExceptionHandler(
        private val useCase: OrderItemListUseCase,
        private val scope: CoroutineScope,
        private val dispatcher: CoroutineDispatcher,
        private val order: Pedido,
        private val client: Cliente) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.instance.logDebug("OrderItemListUseCase", "Error while executing commercial actions. Description: $exception")
        FirebaseCrashlytics.getInstance().recordException(exception)
        // Cleared before the new work is launched, so that work starts with no actions left from
        // the failed run.
        useCase.commercialActions.clear()
        scope.launch {
            // The switch runs the valuation on the injected dispatcher rather than on the scope's
            // own.
            withContext(dispatcher) {
                // The exception's toString text, type plus message, is handed on as the failure
                // description.
                useCase.setOrderAsValuedAndPostEventWithoutRuleEngine(order, client, exception.toString())
            }
        }
    }
}
