/*
 * A brand row that Gson fills from the server's keys and ActiveAndroid stores in table Brand; it
 * is also Serializable, so it can be passed whole.
 */
package com.fenmelor.pic.model.brand

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A brand of a business unit; starred brands are shown first, in starOrder.
 */
@Table(name = "Brand")
data class Brand(
    @Column @Expose @SerializedName("idBrand") var idBrand: Long,
    @Column @Expose @SerializedName("name") var name: String,
    @Column @Expose @SerializedName("codeBU") var codeBU: String,
    @Column @Expose @SerializedName("isStart") var isStart: Boolean,
    @Column @Expose @SerializedName("starOrder") var starOrder: Int
) : Model(), Serializable {
    /**
     * ActiveAndroid builds rows through a no-argument constructor; this one fills zero, empty and
     * false.
     */
    constructor() : this(0L, "", "", false, 0)
}
