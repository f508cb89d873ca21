/*
 * Groups two lists of payment codes from one JSON object: payment-method codes and didn't-buy
 * codes.
 */
package com.fenmelor.pic.model.paymentMethod

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists share the PaymentCode shape, and each property reads a JSON key with a different
 * name.
 */
@Keep
data class PaymentMethodCodes(
    @Expose @SerializedName("axumPaymentMethodCodes") val listOfPaymentMethodCodes: List<PaymentCode>,
    @Expose @SerializedName("axumDidntBuyCodes") val listOfDidNotBuyCodes: List<PaymentCode>
)
