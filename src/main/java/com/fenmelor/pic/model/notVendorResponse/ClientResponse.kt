/*
 * Gson model for one client record in a server response, mapping each short JSON key to a readable
 * property through SerializedName; Expose only takes effect when Gson is built to skip unannotated
 * fields. Every value arrives as a String except the nullable priceList and the nested
 * clientContacts list.
 */
package com.fenmelor.pic.model.notVendorResponse

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these reflected fields. Gson fills them
 * without running Kotlin null checks, so a missing key leaves a non-null property null.
 */
@Keep
data class ClientResponse(
    @SerializedName("c") @Expose val clientCode: String,
    @SerializedName("n") @Expose val clientName: String,
    @SerializedName("a") @Expose val address: String,
    @SerializedName("p") @Expose val phone: String,
    @SerializedName("z") @Expose val zones: String,
    @SerializedName("b") @Expose val branch: String,
    @SerializedName("l") @Expose val locality: String,
    @SerializedName("o") @Expose val observations: String,
    @SerializedName("cu") @Expose val cuit: String,
    @SerializedName("co") @Expose val coordinates: String,
    @SerializedName("pc") @Expose val postalCode: String,
    @SerializedName("pr") @Expose val province: String,
    @SerializedName("fn") @Expose val fantasyName: String,
    @SerializedName("ic") @Expose val ivaCondition: String,
    @SerializedName("e") @Expose val email: String,
    @SerializedName("hsl") @Expose val hasAlcoholSellingLicense: String,
    @SerializedName("sl") @Expose val salesLimit: String,
    @SerializedName("zr") @Expose val zeroRateIvaMinSale: String,
    @SerializedName("pl") @Expose val priceList: String?,

    @SerializedName("cc") @Expose val clientContacts: List<ClientContactsResponse>
) {
}
