package response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A question of a survey as api/mydata/getsurveys sends it; options and rules as the legacy text has them. */
data class QuestionData(
    @Expose @SerializedName("code") val codigo: String,
    @Expose @SerializedName("text") val questionText: String,
    @Expose @SerializedName("options") val options: String,
    @Expose @SerializedName("rules") val rules: String,
    @Expose @SerializedName("answerType") val type: String
)
