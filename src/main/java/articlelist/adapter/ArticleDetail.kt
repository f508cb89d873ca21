package articlelist.adapter

/**
 * The article detail screen's texts, as ArticleDetailUseCase builds them ("---" when empty). The
 * screen's fields read them under its own names (below the constructor).
 */
class ArticleDetail(
    val codigo: String,
    val codigoBarra: String,
    val descripcion: String,
    val marca: String,
    val linea: String,
    val rubro: String,
    val capacidad: String,
    val pack: String,
    val pesoTexto: String,
    val pesable: String,
    val impuestoInterno: String,
    val topeDescuento: String,
    val topeSinCargo: String,
    val unidadMinimaVenta: String,
    val unidadMultiploVenta: String,
    val unidadMaximaVenta: String,
    val sugerido: String,
    val bultosEnStock: String,
    val unidadesEnStock: String,
    val ivaTasaCero: String,
    val grupo: String,
    val unidadesPorBulto: String,
    /** Sale price: the article's price in the first price list ("$" amount). */
    val precioVenta: String,
) {
    val nombre: String get() = descripcion
    val codigoArticulo: String get() = codigo
    val ean: String get() = codigoBarra
    val referencia: String get() = codigoBarra
    val familia: String get() = linea
    val subfamilia: String get() = rubro
    val medida: String get() = capacidad
    val unidad: String get() = pack
    val peso: String get() = pesoTexto
    /** Packs and loose units in stock, "packs / units". */
    val stock: String get() = "$bultosEnStock / $unidadesEnStock"
    /** Zero-rate VAT (yes / no). */
    val iva: String get() = ivaTasaCero
    /** Suggested article (yes / no). */
    val estado: String get() = sugerido
    /** Sold by weight (yes / no). */
    val origen: String get() = pesable
    /** Sale units: minimum / multiple / maximum. */
    val color: String get() = "$unidadMinimaVenta / $unidadMultiploVenta / $unidadMaximaVenta"
    /** Units per pack. */
    val lote: String get() = unidadesPorBulto
    /** Discount cap and free-goods cap. */
    val observacion: String get() = "$topeDescuento / $topeSinCargo"
}
