/*
 * Three outcomes as a sealed type: a success flag with error text, a titled error, or an empty
 * result.
 */
package com.fenmelor.pic.domain

sealed class AnularCobranzasResult {

    data class SuccessResult(
        val isSuccess: Boolean,
        val errorDescription: String
    ): AnularCobranzasResult()

    data class TitledError(
        val title: String,
        val errorDescription: String
    ): AnularCobranzasResult()


    object EmptyResult: AnularCobranzasResult()

}
