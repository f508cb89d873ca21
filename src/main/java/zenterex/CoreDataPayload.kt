package zenterex

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Point-of-sale data of the organization (api/MobileZenteRex/ZenteRex); codigo prefixes the client codes. */
class CoreDataPayload(
    @Expose @SerializedName("codigo") var codigo: String? = null
)
