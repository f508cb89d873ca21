/*
 * Single survey result: dialog visibility, an empty-answers flag, and counts of answers and
 * questions.
 */
package com.fenmelor.pic.domain

sealed class RateMyAppState {
    data class RateMyAppSurveyResult(
        val showDialog: Boolean,
        val isAnwerListEmpty: Boolean,
        val countAnswer: Int,
        val countQuestions: Int,
        val countQuestionsWithConditions: Int
    ) : RateMyAppState()
}
