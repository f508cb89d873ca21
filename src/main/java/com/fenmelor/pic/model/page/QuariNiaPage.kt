package com.fenmelor.pic.model.page

import androidx.annotation.Keep
import com.activeandroid.annotation.Column
import com.fenmelor.pic.model.orders.QuariNia
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON key "deals" fills quariNiaList, and "lastDealId" fills lastQuariNiaId.
 */
@Keep
data class QuariNiaPage(@Expose @SerializedName("deals") val quariNiaList: List<QuariNia>, @Expose @Column
                                @SerializedName("lastDealId") val lastQuariNiaId: Long)
