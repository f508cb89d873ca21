package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

/**
 * All four fields are non-nullable Strings, unlike the notification models.
 */
@Keep
data class ClientContactsResponse(
    @field:a_2
    @c_2("c")
    val contact: String,
    @field:a_2
    @c_2("n")
    val name: String,
    @field:a_2
    @c_2("s")
    val surname: String,
    @field:a_2
    @c_2("t")
    val type: String
)
