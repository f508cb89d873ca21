/*
 * Holds one survey decoded from JSON by Gson, keeping dates as raw strings and nesting its
 * questions as QuestionResponse objects.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SurveyResponse(
    @SerializedName("surveyCode") @Expose val surveyCode: String,
    @SerializedName("surveyName") @Expose val surveyName: String,
    @SerializedName("employeeTypeAssignments") @Expose val employeeTypeAssignments: List<String>,
    @SerializedName("surveyTypeCode") @Expose val surveyTypeCode: String,
    @SerializedName("tenantName") @Expose val tenantName: String,
    @SerializedName("from") @Expose val from: String,
    @SerializedName("until") @Expose val until: String,
    @SerializedName("targetedClients") @Expose val targetedClients: List<String>,
    @SerializedName("noSurveyed") @Expose val noSurveyed: List<String>,
    @SerializedName("questions") @Expose val questions: List<QuestionResponse>
)
