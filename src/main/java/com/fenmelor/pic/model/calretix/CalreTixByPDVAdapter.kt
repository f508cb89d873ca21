package com.fenmelor.pic.model.calretix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An article blocked for a group of clients: its code and the clients' codes, comma separated. */
data class CalreTixByPDVAdapter(
    @SerializedName("articleCode") @Expose val articleCode: String,
    @SerializedName("blockedClients") @Expose val blockedClients: String,
)
