package app.articlelist.adapter

/**
 * One article with a typed quantity in the order's article list, as the list adapter hands
 * it to ArticleListLoadOrdersFragment to be added to the order: code, quantity ("packs.units"),
 * discount, price list, free-of-charge units, bonification, discount cap and the unit price.
 */
data class ArticleLoadOrderItem(
    val codigo: String,
    val cantidad: String,
    val descuento: String,
    /** The price list of the line. */
    val unidadMedida: String,
    /** Free-of-charge units (sin cargo) typed on the row. */
    val descuentoOriginal: String,
    /** The bonification (quantity discount) of the row. */
    val descPrecioCantidad: String,
    /** The discount cap of the article. */
    val descuentoNeto: String,
    /** The unit price shown on the row. */
    val recargo: Double
)
