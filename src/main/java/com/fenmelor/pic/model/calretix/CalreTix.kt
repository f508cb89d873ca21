/*
 * An article-permission row that ActiveAndroid stores and Gson fills under keys equal to the
 * property names. Lists of it make up CalreTixAdapter.articlesAnyPermissions.
 */
package com.fenmelor.pic.model.calretix

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Permissions of a blocked article; blockedClients is a comma-separated list of client codes.
 */
@Table(name = "CalreTix")
data class CalreTix(
    @Column @Expose @SerializedName("articleCode") var articleCode: String,
    @Column @Expose @SerializedName("blockedClients") var blockedClients: String,
    @Column @Expose @SerializedName("allowsReturn") var allowsReturn: Boolean,
    @Column @Expose @SerializedName("allowsSold") var allowsSold: Boolean,
    @Column @Expose @SerializedName("allowsChange") var allowsChange: Boolean
) : Model(), Serializable {
    /**
     * ActiveAndroid creates instances through this no-argument constructor; its defaults leave
     * every permission false and no client blocked.
     */
    constructor() : this("", "", false, false, false)
}
