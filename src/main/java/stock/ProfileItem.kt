package stock

import com.google.gson.annotations.SerializedName

/** Stock of one article as the server sends it; bloqueado "1" blocks the article. */
class ProfileItem(
    @SerializedName("code") val code: String = "",
    @SerializedName("bultos") val bultos: Int? = null,
    @SerializedName("unidades") val unidades: Int? = null,
    @SerializedName("bloqueado") val bloqueado: String? = null
)
