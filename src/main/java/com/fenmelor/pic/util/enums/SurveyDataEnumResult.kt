package com.fenmelor.pic.util.enums

import com.fenmelor.pic.util.RelevamientoDataUtils
import java.io.Serializable

/**
 * [SurveyDataEnumResult] es una clase sellada que describe los diferentes
 * estados del resultado de datos de una encuesta. Cada subclase representa
 * un escenario diferente.
 */
sealed class SurveyDataEnumResult : Serializable {
    /**
     * Representa una encuesta completa.
     *
     * @param notUse Valor no utilizado
     */
    data class SurveyCompleteResult(val notUse: Any) : SurveyDataEnumResult()

    /**
     * Representa una encuesta incompleta.
     *
     * @param relevamientoData Datos parciales de la encuesta.
     */
    data class SurveyIncompleteResult(val relevamientoData: RelevamientoDataUtils.SurveyMatch?) : SurveyDataEnumResult()

    /**
     * Representa una encuesta no encontrada.
     *
     * @param notUse Valor no utilizado
     */
    data class SurveyNotFoundResult(val notUse: Any) : SurveyDataEnumResult()
}
