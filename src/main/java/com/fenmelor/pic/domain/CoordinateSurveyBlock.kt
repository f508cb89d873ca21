/*
 * Builds a CoordinateSurveyDeviation state around the survey match that RelevamientoDataUtils
 * finds for the client under the COORDINATES survey type.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.enums.SpecificSurveyEnum

class CoordinateSurveyBlock(private val parameters: ClientLocationState.CoordinateSurveyParameters) {

    /**
     * Not suspending, because no use case or dispatcher is involved.
     */
    operator fun invoke(): ProfilePdvState.CoordinateSurveyDeviation {
        return ProfilePdvState.CoordinateSurveyDeviation(
            RelevamientoDataUtils.findSurveyMatch(parameters.cliente, SpecificSurveyEnum.COORDINATES, false)
        )
    }
}
