/*
 * Pairs a payment code with its description, both read from JSON.
 */
package com.fenmelor.pic.model.paymentMethod

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key descripcion fills description, while codigo keeps its key name.
 */
@Keep
data class PaymentCode(
    @Expose @SerializedName("codigo") val codigo: String,
    @Expose @SerializedName("descripcion") val description: String
)
