package com.fenmelor.pic.bees.pedidos.adapter

import com.google.gson.annotations.SerializedName

/** One article of a BEES order: bundles (packages) and units. */
data class BeesPedidoDetail(
    @SerializedName("articleCode") val articleCode: Int,
    @SerializedName("articleDescription") var articleDescription: String?,
    @SerializedName("bundles") val packages: Int,
    @SerializedName("units") val units: Int
)
