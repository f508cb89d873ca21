package com.fenmelor.pic.model.zonasmap

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * One vertex (in orden) of the map outline of a seller's zone.
 */
@Table(name = "GaltaRen")
data class GaltaRen(
    @Column var latitud: Double,
    @Column var longitud: Double,
    @Column var orden: Int,
    @Column var zona: String,
    @Column var vendedor: String
) : Model(), Serializable {
    constructor() : this(0.0, 0.0, 0, "", "")
}
