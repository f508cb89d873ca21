/*
 * Gson model pairing an article code with its position, serialized under the "order" key.
 */
package app.article

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ArticlePosition(
    @SerializedName("articleCode")
    @Expose
    var articleCode: String,

    @SerializedName("order")
    @Expose
    var position: String?
)
