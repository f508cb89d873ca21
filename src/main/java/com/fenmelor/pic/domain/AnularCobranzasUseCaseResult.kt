package com.fenmelor.pic.domain

sealed class AnularCobranzasUseCaseResult {

    /**
     * A success flag paired with the error text to show when it is false.
     */
    data class AnularCobranzasResult(
        val success: Boolean,
        val errorDescription: String
    ): AnularCobranzasUseCaseResult()

    data class AnularCobranzasRecibosSinEnviarResult(
        val title: String,
        val errorDescription: String
    ): AnularCobranzasUseCaseResult()


    /**
     * Stands for "nothing to report", with no fields.
     */
    object EmptyResult: AnularCobranzasUseCaseResult()

}
