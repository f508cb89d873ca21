/*
 * Carries a yes/no answer to one question, identified by client, survey, question and group codes,
 * in a Gson record whose JSON keys match the property names.
 */
package com.fenmelor.pic.model.automaticanswer

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AutomaticAnswer(
    @Expose
    @SerializedName("clientCode")
    val clientCode: String,

    @Expose
    @SerializedName("surveyCode")
    val surveyCode: String,

    @Expose
    @SerializedName("questionCode")
    val questionCode: String,

    @Expose
    @SerializedName("groupCode")
    val groupCode: String,

    @Expose
    @SerializedName("answer")
    val answer: Boolean
)
