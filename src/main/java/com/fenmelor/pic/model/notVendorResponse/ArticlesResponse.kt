package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

/**
 * Both fields are non-nullable, unlike the notification models.
 */
@Keep
data class ArticlesResponse(
    @field:a_2
    @c_2("articleCode")
    val articleCode : Int,
    @field:a_2
    @c_2("description")
    val description : String
)
