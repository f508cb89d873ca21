package payments

import catalog.CodeDescriptionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The special codes: payment methods and reasons for not buying. */
data class PaymentMethodsResponse(
    @SerializedName("axumPaymentMethodCodes") @Expose val paymentMethods: List<CodeDescriptionItem>,
    @SerializedName("axumDidntBuyCodes") @Expose val noPurchaseReasons: List<CodeDescriptionItem>,
)
