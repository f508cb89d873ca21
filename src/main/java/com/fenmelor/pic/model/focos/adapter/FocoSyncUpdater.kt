package com.fenmelor.pic.model.focos.adapter

import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The focos download (zip): the focos and the clients of each foco's group products. */
data class FocoSyncUpdater(
    @SerializedName("focos") @Expose val focos: List<FocoResponse> = emptyList(),
    @SerializedName("groupProductIpClients") @Expose val groupProductIpClients: List<GroupProductIPClientFoco> = emptyList(),
)
