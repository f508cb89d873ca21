package com.fenmelor.pic.model.orders

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A step of a commercial action: its outputs apply once the requirement is met sinceTimes times.
 */
@Table(name = "QuariNiaWhenSentence")
class WhenSentence(
    @Column var idQuariNia: Long = 0L,
    @Column @Expose @SerializedName("sinceTimes") var sinceTimes: Double = 0.0,
    @Expose @SerializedName("outputs") var outputs: List<WhenOutput> = ArrayList()
) : Model(), Serializable
