/*
 * Gson model for a seller inside an organization, carrying that seller's client records.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each element of clients is parsed as a ClientResponse; sellerName may be absent.
 */
@Keep
data class SellerWithClientsResponse(
    @SerializedName("oc") @Expose val organizationCode: String,
    @SerializedName("s") @Expose val sellerCode: String,
    @SerializedName("sn") @Expose val sellerName: String?,
    @SerializedName("cl") @Expose val clients: List<ClientResponse>
) {
}
