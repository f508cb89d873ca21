/*
 * Holds one automatic yes/no survey answer keyed by client, survey, question and group codes; Gson
 * reads and writes each field under its serialized name.
 */
package survey.answer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutomaticAnswer(
    @SerializedName("clientCode")
    @Expose
    var clientCode: String,
    @SerializedName("surveyCode")
    @Expose
    var surveyCode: String,
    @SerializedName("questionCode")
    @Expose
    var questionCode: String,
    @SerializedName("groupCode")
    @Expose
    var groupCode: String,
    @SerializedName("answer")
    @Expose
    var answer: Boolean,
)
