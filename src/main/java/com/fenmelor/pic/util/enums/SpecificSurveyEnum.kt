/*
 * Names specific surveys by their display text.
 */
package com.fenmelor.pic.util.enums

enum class SpecificSurveyEnum ( val text: String) {
    /**
     * The text ends with a space, so an exact comparison has to include it.
     */
    PERFECT_STORE("perfect store "),
    RATE_MY_APP("censo empleados"),
    COORDINATES("censo toma de coordenadas"),
}
