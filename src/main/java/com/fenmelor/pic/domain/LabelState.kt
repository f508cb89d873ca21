/*
 * Either no labels, or a result wrapping a list of label strings.
 */
package com.fenmelor.pic.domain

sealed class LabelState {

    object NoLabels : LabelState()

    /**
     * Lista de labels
     */
    data class Result(val labelList:List<String>) : LabelState()

}
