package articlelist.adapter

/**
 * One article row of the article lists (the catalogue and the order entry), as
 * ArticleListSimpleUseCase builds it: texts as shown, the typed quantity and discount, and the
 * article's limits. quantity is "packs.units" text; discount a percentage text.
 */
class ArticleItem(
    var description: String,
    /** The article is already a line of the current order. */
    var isAdded: Boolean,
    var codArt: String,
    var barcode: String,
    var price: String,
    var isNoStock: Boolean,
    /** Stock in packs as text ("no disp" when unknown). */
    var stockUnits: String?,
    /** Loose units of stock beyond the packs. */
    var stockFraction: String?,
    /** Units sold by fraction of a box (fxb). */
    var boxFraction: String?,
    /** Shown with its badge (favourite / suggested mark). */
    var isBadgeVisible: Boolean,
    var imagePath: String?,
    var quantity: String,
    var discount: String,
    var unitsPerBox: Double,
    var itemId: Long,
    /** The stock line is shown. */
    var showStock: Boolean,
    /** The article may be taken into the order (not blocked). */
    var canEnter: Boolean,
    var bonif: String,
    var noCharge: String,
    var priceListLabel: String,
    /** Sale unit shown next to the quantity (minimum sale unit). */
    val unidad: String?,
    var topeDesc: String?,
    var position: Int?
) {
    /** Quantity and discount steps move by whole numbers (true) or by decimals. */
    var isWholeQuantity = true
    var isWholeDiscount = true
    /** List price found for the client's price list, as text. */
    var listPrice: String = price
    /** Extra line under the description (barcode when there is one). */
    val subDescription: String? = barcode.ifEmpty { null }
    /** Extra text the search also matches (the same line). */
    val detail: String? get() = subDescription
    /** Favourites show the badge. */
    var isFavorite: Boolean = isBadgeVisible

    val code: String get() = codArt
    val name: String get() = description
    val id: Long get() = itemId
    val stock: String? get() = stockUnits
    val inStock: Boolean get() = !isNoStock
    val isDisabled: Boolean get() = !canEnter
    /** Drawn greyed: blocked or without stock. */
    val isGreyed: Boolean get() = !canEnter || isNoStock
    val priceList: String get() = priceListLabel
    val codigo: String get() = codArt
    val descripcion: String get() = description
    val rutaImagen: String? get() = imagePath
    val stockFraccion: String? get() = stockFraction
    val sinStock: Boolean get() = isNoStock
}
