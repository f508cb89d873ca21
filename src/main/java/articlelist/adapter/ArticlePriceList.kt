package articlelist.adapter

/**
 * The article's prices for the detail screen: key says what they include ("neto" or
 * "neto + iva + imp.int"), value holds one "n: price" line per shown price number.
 */
class ArticlePriceList(var key: String, var value: String) {
    val precio: String get() = value
    val moneda: String get() = key
}
