package com.fenmelor.pic.model.adapter.http

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of a 422 answer from the server: the rejected items' errors, each with its code. */
data class HTTPErrorEntity(
    @SerializedName("errors") @Expose val errors: List<HTTPError> = emptyList(),
) {
    data class HTTPError(
        @SerializedName("code") @Expose val code: Int,
        @SerializedName("message") @Expose val message: String?,
    )
}
