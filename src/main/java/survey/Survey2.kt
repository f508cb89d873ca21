package survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import response.QuestionData

/**
 * A survey as api/mydata/getsurveys sends it: validity dates (yyyy-MM-dd), the targeted clients,
 * those not yet surveyed, and its questions.
 */
data class Survey2(
    @Expose @SerializedName("surveyCode") val codigo: String,
    @Expose @SerializedName("surveyName") val nombre: String,
    @Expose @SerializedName("from") val desde: String,
    @Expose @SerializedName("until") val hasta: String,
    @Expose @SerializedName("targetedClients") val clientes: List<String>,
    @Expose @SerializedName("noSurveyed") val sinCensar: List<String>,
    @Expose @SerializedName("questions") val preguntas: List<QuestionData>
)
