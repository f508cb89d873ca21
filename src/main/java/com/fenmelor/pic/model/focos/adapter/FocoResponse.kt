package com.fenmelor.pic.model.focos.adapter

import com.fenmelor.pic.model.focos.GroupProductFoco
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One foco of the focos download, with its product groups; the update stores it as a Foco. */
data class FocoResponse(
    @SerializedName("idFoco") @Expose val idFoco: Long = 0L,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("urlLogo") @Expose val urlLogo: String? = null,
    @SerializedName("typeOfFoco") @Expose val typeOfFoco: Int = 0,
    @SerializedName("targetMonthly") @Expose val targetMonthly: Double? = null,
    @SerializedName("targetDaily") @Expose val targetDaily: Double? = null,
    @SerializedName("realMonthly") @Expose val realMonthly: Double? = null,
    @SerializedName("realDaily") @Expose val realDaily: Double? = null,
    @SerializedName("formula") @Expose val formula: String? = null,
    @SerializedName("groupProducts") @Expose val groupProducts: List<GroupProductFoco> = emptyList(),
)
