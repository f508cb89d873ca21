package articles

/**
 * One article row of the order-entry list of ArticleListLoadOrdersUIAdapter: its texts as shown,
 * what is typed (quantity, discount) and the limits of the article. quantity is "packs.units".
 */
class ArticleListItem(
    val code: String,
    val description: String,
    /** More text the search also matches (barcode, brand). */
    val extraDescription: String? = null,
    val imagePath: String? = null,
    var quantity: String = "",
    var discount: String = "",
    var price: String = "",
    /** Stock in packs as text ("no disp" when unknown) and its loose units. */
    val stockText: String? = null,
    val stockDecimals: String? = null,
    /** The article is sold without a stock limit. */
    val unlimitedStock: Boolean = false,
    val unitsPerBox: Double = 1.0,
    /** Units of a box sold as a fraction (fxb). */
    val fractionsPerBox: String? = null,
    val category: String = "",
    val priceListId: String = "",
    val packaging: String = "",
    val topeDesc: String? = null,
    /** Quantities and discounts move by whole steps (true) or by decimals. */
    val isQuantityUnit: Boolean = true,
    val isDescriptionUnit: Boolean = true,
    val isFavorite: Boolean = false,
    /** A favourite already ordered (shown greyed). */
    val isFavoriteEnabled: Boolean = false,
) {
    val quantityText: String get() = quantity
    val discountText: String get() = discount
    val priceText: String get() = price
    /** The quantity / discount field shows its whole-step colour. */
    var quantityFlag: Boolean = true
    var descriptionFlag: Boolean = true
    /** Discount cap in force for the row (the bonification's, or the article's). */
    var topeDescuento: String? = topeDesc
    /** Free-of-charge quantity and price list the bonification gives. */
    var sinCargo: String = ""
    var listaPrecio: String = ""
}
