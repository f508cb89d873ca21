/*
 * Requests for the BEES invoicing figures. Both carry the scope and dispatcher, and the subtype
 * alone picks today or the current month.
 */
package com.fenmelor.pic.domain.bees

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class FacturacionParameters(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher) {
    class DailyParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher) : FacturacionParameters(scope, dispatcher)
    class CurrentMonthParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher) : FacturacionParameters(scope, dispatcher)
}
