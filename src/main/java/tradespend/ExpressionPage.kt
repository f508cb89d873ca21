package tradespend

import com.fenmelor.pic.model.orders.QuariNia
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of trade-spend deals (commercial actions) and the last id, the cursor of the next page. */
data class ExpressionPage(
    @SerializedName("lastId") @Expose val lastId: Long = 0,
    @SerializedName("pages") @Expose val pages: List<QuariNia> = emptyList(),
)
