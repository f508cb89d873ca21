package com.fenmelor.pic.model.rewards

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An extra level of a point award: reaching percentAward percent of the target gives points.
 */
@Table(name = "PlusPointAward")
data class PlusPointAward(
    @Column @Expose @SerializedName("idPoint") var idPoint: Long,
    @Column @Expose @SerializedName("percentAward") var percentAward: Long,
    @Column @Expose @SerializedName("points") var points: Long
) : Model(), Serializable {
    constructor() : this(0L, 0L, 0L)
}
