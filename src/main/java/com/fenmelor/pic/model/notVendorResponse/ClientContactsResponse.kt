/*
 * Maps one client contact from JSON whose keys are the single letters c, n, s and t.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * SerializedName ties each readable property to its short key, so renaming a property keeps
 * parsing intact but changing a key does not.
 */
@Keep
data class ClientContactsResponse(
    @field:Expose
    @SerializedName("c")
    val contact: String,
    @field:Expose
    @SerializedName("n")
    val name: String,
    @field:Expose
    @SerializedName("s")
    val surname: String,
    @field:Expose
    @SerializedName("t")
    val type: String
)
