/*
 * The two requests differ only by type. Both carry a scope and dispatcher, and the subclass alone
 * tells the use case whether to work on the day or on the current month.
 */
package com.fenmelor.pic.domain.bees

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

sealed class BeesDigitalizationParameters(val scope: CoroutineScope, val dispatcher: CoroutineDispatcher) {
    class DailyDigitalizationRequest(scope: CoroutineScope, dispatcher: CoroutineDispatcher) :
        BeesDigitalizationParameters(scope, dispatcher)

    class CurrentMonthParameters(scope: CoroutineScope, dispatcher: CoroutineDispatcher) :
        BeesDigitalizationParameters(scope, dispatcher)
}
