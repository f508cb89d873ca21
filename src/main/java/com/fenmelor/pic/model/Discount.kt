package com.fenmelor.pic.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A discount cap (PINC) for one article; an empty client list applies it to every client.
 */
@Table(name = "Discount")
data class Discount(
    @Column @Expose @SerializedName("codArticulo") var codArticulo: String,
    @Column @Expose @SerializedName("clientes") var clientes: List<String>,
    @Column @Expose @SerializedName("porcTopeMinDescuento") var porcTopeMinDescuento: Double
) : Model(), Serializable {
    constructor() : this("", ArrayList(), 0.0)
}
