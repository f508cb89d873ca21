package tradespend

import com.fenmelor.pic.model.Discount
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of trade-spend initiatives (discounts) and the cursor to ask for the next one. */
data class PincPage(
    @SerializedName("cursor") @Expose val cursor: Long = 0,
    @SerializedName("discounts") @Expose val discounts: List<Discount> = emptyList(),
)
