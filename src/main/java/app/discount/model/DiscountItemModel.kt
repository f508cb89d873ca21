package app.discount.model

/** One discount of an order line as DiscountItemView shows it. */
data class DiscountItemModel(
    val type: Int,
    val code: String,
    val description: String,
    val detail: String,
    val amount: String,
    val isManual: Boolean = false,
    val isFreeOfCharge: Boolean = false,
    val isUnauthorized: Boolean = false
)

/** What DiscountItemAdapter hands each DiscountItemView. */
data class DiscountItemData(val model: DiscountItemModel)
