package catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A code with its description, as the server sends its special-code catalogs. */
data class CodeDescriptionItem(
    @SerializedName("codigo") @Expose val codigo: String,
    @SerializedName("descripcion") @Expose val descripcion: String,
)
