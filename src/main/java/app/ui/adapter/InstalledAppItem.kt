package app.ui.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One distributor listed under an app in apps_y_distris.txt; the home compares its name with the seller's credential. */
data class InstalledAppItem(
    @Expose
    @SerializedName(value = "name")
    val name: String,
)
