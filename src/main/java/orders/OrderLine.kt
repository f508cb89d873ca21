package orders

/** An order line collected from the order-entry list: what was typed for one article, and its unit price. */
data class OrderLine(
    val code: String,
    val quantity: String,
    val discount: String,
    val priceListId: String,
    val packaging: String,
    val category: String,
    val topeDesc: String,
    val price: Double
)
