/*
 * Survey state: idle, a send result with success flag and message, or an error with a nullable
 * message.
 */
package com.fenmelor.pic.domain

sealed class EncuestaState {

    object EncuestaIdle : EncuestaState()

    data class EnvioEncuestaResult(val success: Boolean, val message: String) : EncuestaState()

    data class ErrorResult(val exceptionErrorMessage: String?) : EncuestaState()
}
