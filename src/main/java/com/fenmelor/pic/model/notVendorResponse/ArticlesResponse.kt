/*
 * Carries one article read from JSON: an integer code and its description text.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties are non-null Kotlin types.
 */
@Keep
data class ArticlesResponse(
    @field:Expose
    @SerializedName("articleCode")
    val articleCode : Int,
    @field:Expose
    @SerializedName("description")
    val description : String
)
