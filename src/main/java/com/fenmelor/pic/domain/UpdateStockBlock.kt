/*
 * Runs a receiver's schedule, updateStock and the app's novelties scheduling in sequence on the
 * ActiveState's dispatcher.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.broadcast.NoveltiesUpdateAlarmReceiver
import com.fenmelor.pic.model.MyApp
import kotlinx.coroutines.withContext

suspend fun ProfilePdvUseCase.updateStockBlock(parameters: ClientLocationState.ActiveState) {
    // Suspends the caller until all three steps finish; an exception from one step skips the steps
    // after it.
    withContext(parameters.dispatcher) {
        NoveltiesUpdateAlarmReceiver.schedule(MyApp.getInstance().getApplicationContext())
        updateStock()
        MyApp.getInstance().scheduleNoveltiesUpdate()
    }
}
