/*
 * Gson model of an app entry: its name, package name, activated flag and its list of installed
 * distribution items. @Expose matters only when Gson is built to exclude fields without it.
 */
package app.ui.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppsAndDistrisDto(
    /* --- APP NAME --- */
    @Expose
    @SerializedName(value = "appName")
    val appName: String,

    /* --- ACTIVATED --- */
    @Expose
    @SerializedName(value = "activated")
    val activated: Boolean,

    /* --- PACKAGE NAME --- */
    @Expose
    @SerializedName(value = "packageName")
    val packageName: String,

    @Expose
    @SerializedName(value = "distris")
    val distris: List<InstalledAppItem>,
)
