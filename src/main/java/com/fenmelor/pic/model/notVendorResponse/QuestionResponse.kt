/*
 * Gson model for one question, with JSON keys identical to the property names.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A non-numeric "order" value makes Gson fail the parse. Options and rules stay raw strings for
 * the caller to interpret.
 */
@Keep
data class QuestionResponse(
    @SerializedName("code") @Expose val code: String,
    @SerializedName("text") @Expose val text: String,
    @SerializedName("options") @Expose val options: String,
    @SerializedName("rules") @Expose val rules: String,
    @SerializedName("answerType") @Expose val answerType: String,
    @SerializedName("order") @Expose val order: Int
)
