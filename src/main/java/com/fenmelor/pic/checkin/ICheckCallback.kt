package com.fenmelor.pic.checkin

import com.fenmelor.pic.util.RelevamientoDataUtils

/**
 * Answers of the check-in, check-out, location-error and open-PDV dialogs, given to the screen
 * that opened them.
 */
interface ICheckCallback {
    fun onCheckinOk()
    fun onCheckinCancel()
    fun onCheckoutOk()
    fun onCheckoutSalir()
    fun onCheckConfirmOK()
    fun onCheckConfirmCancel()
    fun goToAppSettingsScreen()
    fun goToGpsConfiguration()
    fun goToCensoDeCoordenadas(data: RelevamientoDataUtils.SurveyMatch?)
    fun retryCICORequest()
    fun onCoordinateSurveyDeviation()
    fun onGoToOpenPDV(codClient: String)
}
