/*
 * Holds one article code with its nullable position, which maps to the JSON key "order" rather
 * than "position".
 */
package com.fenmelor.pic.model.articleorder

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ArticlePosition(
    @Expose
    @SerializedName("articleCode")
    val articleCode: String,

    @Expose
    @SerializedName("order")
    var position: String?
)
