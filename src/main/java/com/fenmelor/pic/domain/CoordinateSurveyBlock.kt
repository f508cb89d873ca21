package com.fenmelor.pic.domain

import com.fenmelor.pic.util.RelevamientoDataUtils
import com.fenmelor.pic.util.enums.SpecificSurveyEnum

class CoordinateSurveyBlock(private val parameters: ProfileParameters.CoordinateSurveyParameters) {

    /**
     * Not suspending, so survey data is built on the calling thread; only the coordinates survey
     * is requested.
     */
    operator fun invoke(): ProfileResult.CoordinateSurveyResult {
        return ProfileResult.CoordinateSurveyResult(
            surveyData = RelevamientoDataUtils.getSurveyData(
                client = parameters.client,
                specificSurvey = SpecificSurveyEnum.COORDINATES,
                onlyStrings = false
            )
        )
    }
}
