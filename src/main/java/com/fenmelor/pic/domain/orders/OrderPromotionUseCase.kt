/*
 * Builds the list of promotion cards for one article and posts it through the inherited live data.
 * An ApplyBonification request goes from handleParameters to launchLoad, which posts an empty
 * result and then runs loadPromotions on the caller's scope and dispatcher. loadPromotions finds
 * the article and its matching bonifications in the cache. buildPromotions turns each bonification
 * into typed promotions, gated by flags read from cacheCtrl, then adds a canasta promotion and,
 * when nothing is applied yet, combo promotions. Text comes from string resources through
 * MyApp.getInstance(). The public filterByQuantity helper trims leveled promotions against an
 * entered quantity.
 */
package com.fenmelor.pic.domain.orders

import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.LiveUseCase
import resource.Resource
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.orders.orderPromotion.OrderPromotionType
import com.fenmelor.pic.domain.orders.OrderPromotionResult.OrderPromotionDataResult
import com.fenmelor.pic.domain.orders.OrderPromotionResult.OrderPromotionNone
import app.data.LazyDataCache
import app.promotion.OrderPromotion
import app.promotion.OrderPromotionBase
import app.promotion.OrderPromotionWithLevels
import app.promotion.OrderPromotionWithNote
import app.repository2.ArticuloRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cacheCtrl supplies bonifications, feature flags, combo components and the article list.
 * articuloSource resolves an article by its code, and buildPromotions calls it again after
 * loadPromotions has.
 */
class OrderPromotionUseCase @Inject constructor(
    private val cacheCtrl: LazyDataCache,
    private val articuloSource: ArticuloRepository
) : LiveUseCase<BonificationActions, Resource<OrderPromotionResult>>() {

    /**
     * Only ApplyBonification starts work, and each request replaces the previous result that
     * observers see.
     */
    override fun handleParameters(parameters: BonificationActions) {
        when (parameters) {
            is BonificationActions.ApplyBonification -> launchLoad(parameters)
        }
    }

    private fun launchLoad(applyBonification: BonificationActions.ApplyBonification) {
        // Posting OrderPromotionNone first clears the previous article's promotions while the new
        // load runs. postValue is used because the later post happens off the main thread.
        liveData.postValue(Resource(OrderPromotionNone))
        // The coroutine belongs to the caller's scope, so cancelling that scope drops the load.
        // The repository and cache reads run on the dispatcher the request carries.
        applyBonification.coroutineScope.launch {
            withContext(applyBonification.dispatcher) {
                loadPromotions(
                    itemCode = applyBonification.codArt,
                    clientPriceList = applyBonification.clientListP,
                    bonificationId = applyBonification.bonificacionId,
                    applied = applyBonification.applied,
                )
            }
        }
    }

    private fun loadPromotions(
        itemCode: String,
        clientPriceList: String,
        bonificationId: String,
        applied: Boolean,
    ) {
        val promotions: MutableList<OrderPromotionBase> = ArrayList()
        // When no article exists for the code, no bonifications are read and the posted result
        // carries an empty list and a null article.
        val articulo = articuloSource.getArticuloByCode(itemCode)
        articulo?.let { found ->
            // The client's bonifications (its bonification code) whose criteria match the article.
            val bonificaciones = cacheCtrl.bonificacionesDeArticulo(bonificationId, found)
            val promotionList: List<OrderPromotionBase>? =
                buildPromotions(bonificaciones, itemCode, clientPriceList, bonificationId, applied)
            // buildPromotions returns null instead of an empty list, so this let adds nothing in
            // that case.
            promotionList?.let { promotions.addAll(it) }
        }

        // This is posted on every completed load, whether or not an article or any promotion was
        // found.
        liveData.postValue(Resource(OrderPromotionDataResult(promotions, articulo)))
    }

    private fun buildPromotions(
        bonificaciones: List<Bonificacion?>?,
        articuloCodigo: String,
        dataListaPrecio: String,
        canastaId: String,
        aplico: Boolean
    ): List<OrderPromotionBase>? {
        val promociones: MutableList<OrderPromotionBase> = ArrayList()
        // The article is looked up again here; the early return yields null because the list is
        // still empty at that point.
        val articulo = articuloSource.getArticuloByCode(articuloCodigo) ?: return if (promociones.isEmpty()) null else promociones
        val descripcion = articulo.descripcion
        val linea = articulo.linea
        val lineaName = linea?.name ?: ""
        val rubro = articulo.rubro
        val rubroName = rubro?.name ?: ""
        val codigoCanasta = articulo.canasta
        val marcaArticulo = articulo.marca
        val codigoProveedor = articulo.proveedor
        val codigoGrupo = articulo.grupo
        val unidadesPorBulto = articulo.unidadesPorBulto
        val myApp = MyApp.getInstance()

        // These flags are read once per build. The price-list flag gates promotions from other
        // lists and the free-goods flag gates free-goods promotions. The discount flag gates every
        // discount and closed-package promotion. The forced-text flag is passed to price
        // promotions only.
        val precio = cacheCtrl.isPriceListPromotionEnabled()
        val bonisSinCargoLista = cacheCtrl.isFreeGoodsPromotionEnabled()
        val descuentoGlogal = cacheCtrl.isDiscountPromotionEnabled()
        val buscarPorNivel = cacheCtrl.isPriceTextForced()
        // The article must have a canasta code, because a null one throws here before any
        // bonification is processed.
        val contieneCanasta = hasCanasta(codigoCanasta!!, canastaId)
        bonificaciones?.filterNotNull()?.let { listaDeBonificaciones: List<Bonificacion> ->
            for (bonificacion in listaDeBonificaciones) {
                // A bonification counts for this client when its price list equals the client's
                // list, or when it names no list. Any other list goes to the else branch further
                // down.
                if (bonificacion.listaprecio == dataListaPrecio || bonificacion.listaprecio.isEmpty()) {
                    if (descuentoGlogal) {
                        // Discounts by quantity need a non-negative threshold, a discount and no
                        // per-package rule. The else-if chain gives at most one discount promotion
                        // per bonification. The first criterion that matches wins, in this order:
                        // article code, line, category, brand, supplier, group.
                        if (bonificacion.apartirDe >= 0.0 && bonificacion.hayDescuento() && !bonificacion.porBulto) {
                            if (bonificacion.codigoArticulo.isNotEmpty() && bonificacion.codigoArticulo == articuloCodigo) {
                                promociones.add(buildQuantityPromotion(bonificacion, descripcion!!, myApp!!))
                            } else if (bonificacion.lineaArticulo.isNotEmpty() && bonificacion.lineaArticulo == lineaName) {
                                promociones.add(buildLinePromotion(bonificacion, lineaName, myApp!!))
                            } else if (bonificacion.rubroarticulo.isNotEmpty() && bonificacion.rubroarticulo == rubroName) {
                                promociones.add(buildCategoryPromotion(bonificacion, rubroName, myApp!!))
                            } else if (bonificacion.marcaArticulo.isNotEmpty() && bonificacion.marcaArticulo == marcaArticulo) {
                                promociones.add(buildBrandPromotion(marcaArticulo!!, bonificacion, myApp!!))
                            } else if (bonificacion.proveedorArticulo.isNotEmpty() && bonificacion.proveedorArticulo == codigoProveedor) {
                                promociones.add(buildSupplierPromotion(codigoProveedor!!, bonificacion, myApp!!))
                            } else if (bonificacion.grupoarticulo.isNotEmpty() && bonificacion.grupoarticulo == codigoGrupo) {
                                promociones.add(buildGroupPromotion(codigoGrupo!!, bonificacion, myApp!!))
                            }
                        } else if (bonificacion.porBulto && unidadesPorBulto != null) {
                            promociones.add(buildClosedPackagePromotion(unidadesPorBulto, myApp!!, bonificacion))
                        }
                    }
                    // This check runs independently of the discount block. One bonification can
                    // therefore add both a discount and a price promotion. A positive price takes
                    // precedence over free goods for the same bonification.
                    if (bonificacion.precio != null && bonificacion.precio > 0.0 && bonificacion.apartirDe >= 0.0) {
                        promociones.add(
                            buildPricePromotion(bonificacion, descripcion!!, buscarPorNivel!!, myApp!!)
                        )
                    } else {
                        if (bonificacion.sincargo > 0.0 && bonisSinCargoLista) {
                            promociones.add(buildFreePromotion(bonificacion, descripcion!!, myApp!!))
                        }
                    }
                } else {
                    // A bonification tied to another price list becomes an informative price-list
                    // promotion, but only with the price-list flag on.
                    if (bonificacion.listaprecio.length > 0 && bonificacion.apartirDe >= 0.0 && precio) {
                        promociones.add(buildPriceListPromotion(bonificacion, descripcion!!, myApp!!))
                    }
                }
            }
        }
        // At most one canasta promotion is added, decided by the whole bonification code rather
        // than by the loop above.
        if (contieneCanasta) {
            promociones.add(buildCanastaPromotion(codigoCanasta, canastaId, myApp!!))
        }
        // Combo promotions are offered only while the bonification has not been applied.
        if (!aplico) {
            buildComboPromotions(articuloCodigo, myApp!!)?.let { promociones.addAll(it) }
        }
        // An empty result becomes null, and callers rely on that to skip adding.
        return if (promociones.isEmpty()) null else promociones
    }

    /**
     * Returns true when any bonification under the given code names this canasta. A code with no
     * bonifications gives false.
     */
    private fun hasCanasta(codigoCanasta: String, idBonificacion: String?): Boolean {
        val boni = cacheCtrl.bonificacionesPorCodigo(idBonificacion) ?: return false
        return boni.any { bonificacion: Bonificacion -> bonificacion.canastaArticulo.isNotEmpty() && bonificacion.canastaArticulo == codigoCanasta }
    }

    private fun buildCanastaPromotion(codigoCanasta: String, idBonificacion: String, myApp: MyApp): OrderPromotion {
        val title: String = myApp.getString(R.string.promotion_canasta)
        val type = OrderPromotionType.ART_CANASTA
        val description: String = myApp.getString(R.string.promotion_canasta_description, codigoCanasta)
        val orderPromotion = OrderPromotion(
            title = title,
            description = description,
            maxDescription = getCanastaDescription(codigoCanasta, idBonificacion),
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * Takes the description of the first bonification for this canasta that has a non-empty one.
     * It falls back to "- - -" when there is none or when the code has no bonifications.
     */
    private fun getCanastaDescription(codigoCanasta: String, idBonificacion: String): String {
        val boni = cacheCtrl.bonificacionesPorCodigo(idBonificacion) ?: return "- - -"
        return boni.firstOrNull { bonificacion: Bonificacion ->
            !bonificacion.canastaDescripcion.isNullOrEmpty() && bonificacion.canastaArticulo == codigoCanasta
        }?.canastaDescripcion ?: "- - -"
    }

    /**
     * The threshold text shows one more than apartirDe, while topQuantityFrom keeps apartirDe
     * itself. For example, apartirDe 9.7 truncates to 9, giving from 9 and the text "10". No upper
     * bound is set.
     */
    private fun buildQuantityPromotion(
        bonificacion: Bonificacion,
        descripcion: String,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        val textPromotion = myApp.getString(
            R.string.promotion_top_quantity,
            plusOneText(bonificacion.apartirDe.toInt())
        )
        val type = OrderPromotionType.ART_CANT
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = descripcion,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * Worked numbers with unidadesPorBulto 12. If apartirDe counts packages (2.0): from 24,
     * packages text "3", topQuantityTo 36. If it counts units (20.0): from 20, packages text (20 /
     * 12) + 1 = "2", topQuantityTo 24. A unidadesPorBulto of 0 throws ArithmeticException in the
     * unit branch.
     */
    private fun buildClosedPackagePromotion(
        unidadesPorBulto: Int,
        myApp: MyApp,
        bonificacion: Bonificacion
    ): OrderPromotionWithLevels {
        val esCantidadEnBultos = bonificacion.esCantidadEnBultos
        val from = if (esCantidadEnBultos) {
            bonificacion.apartirDe.toInt() * unidadesPorBulto
        } else {
            bonificacion.apartirDe.toInt()
        }

        val promoPackages = if (esCantidadEnBultos) {
            plusOneText(bonificacion.apartirDe.toInt())
        } else {
            plusOneText(bonificacion.apartirDe.toInt() / unidadesPorBulto)
        }

        // topQuantityTo is the next package boundary above from. With units counted and 24 units
        // on 12 per package, the remainder is 0, so the boundary is 36 and not 24.
        val topQuantityMessage = if (bonificacion.esCantidadEnBultos) {
            plusOne(bonificacion.apartirDe.toInt()) * unidadesPorBulto
        } else {
            roundUpToMultiple(bonificacion.apartirDe.toInt(), unidadesPorBulto)
        }

        val title = getDiscountText(myApp, R.string.promotion_closed_package_title, bonificacion.descuento)
        val topQuantityDescription =
            myApp.getString(R.string.promotion_closed_package_top_quantity, promoPackages)
        val description =
            myApp.getString(
                R.string.promotion_closed_package_description,
                unidadesPorBulto.toString()
            )
        val type = OrderPromotionType.ART_CLOSED_PACKAGE
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = topQuantityDescription,
            topQuantityFrom = from,
            topQuantityTo = topQuantityMessage,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * Collects combos that contain the article, keeping the first entry for each combo code. Each
     * combo is resolved to its own article in cacheCtrl.articulos, and combos without one are
     * skipped. A missing description falls back to "---". Returns null when no combo qualifies.
     */
    private fun buildComboPromotions(articuloCodigo: String, myApp: MyApp): List<OrderPromotionWithNote>? {
        val promociones: MutableList<OrderPromotionWithNote> = ArrayList()
        val combosDisponibles = cacheCtrl.componentes
        val combosFiltrados = combosDisponibles.filter { combo -> combo.articulos.contains(articuloCodigo) }
        val combosUnicos = combosFiltrados.distinctBy { it.combo.codigo }
        val articulos = cacheCtrl.articulos
        for (combo in combosUnicos) {
            val codigoCombo = combo.combo.codigo
            val comboArticulo = articulos!!.find { it.codigo == codigoCombo }
            if (comboArticulo != null) {
                val nombreCombo = comboArticulo.descripcion ?: "---"
                if (codigoCombo!!.isNotEmpty() && nombreCombo.isNotEmpty()) {
                    val comboPromotion = buildComboPromotion(codigoCombo, nombreCombo, myApp)
                    promociones.add(comboPromotion)
                }
            }
        }
        return if (promociones.isEmpty()) null else promociones
    }

    /**
     * The combo code is stored as the note as well as being shown in the description, so it
     * travels with the promotion.
     */
    private fun buildComboPromotion(codigoCombo: String, nombreCombo: String, myApp: MyApp): OrderPromotionWithNote {
        val type = OrderPromotionType.ART_COMBO
        val title = myApp.getString(R.string.promotion_combo)
        val description = myApp.getString(R.string.promotion_combo_description, codigoCombo, nombreCombo)
        val orderPromotion = OrderPromotionWithNote(
            title = title,
            description = description,
            note = codigoCombo,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * Group, line, brand, supplier and category promotions share one shape: a discount title, a
     * maximum-discount line, and a threshold starting at apartirDe with its text at apartirDe + 1.
     */
    private fun buildGroupPromotion(
        grupoCodigo: String,
        bonificacion: Bonificacion,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        val description = myApp.getString(R.string.promotion_grupo_description, grupoCodigo)
        val type = OrderPromotionType.ART_GRUPO
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    private fun buildLinePromotion(
        bonificacion: Bonificacion,
        lineaName: String,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        // The line name is uppercased only for display. Matching in buildPromotions compares the
        // original name.
        val description = myApp.getString(R.string.promotion_linea, lineaName.uppercase())
        val type = OrderPromotionType.ART_LINEA
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * Unlike discount promotions, this one has no maximum-discount text. Its title names the
     * bonification's own price list, not the client's.
     */
    private fun buildPriceListPromotion(
        bonificacion: Bonificacion,
        descripcion: String,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = myApp.getString(R.string.promotion_listap, bonificacion.listaprecio)
        val type = OrderPromotionType.ART_LISTAP
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = descripcion,
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    private fun buildBrandPromotion(
        marcaArticulo: String,
        bonificacion: Bonificacion,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        val description = myApp.getString(R.string.promotion_marca_description, marcaArticulo)
        val type = OrderPromotionType.ART_MARCA
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    private fun buildPricePromotion(
        bonificacion: Bonificacion,
        descripcion: String,
        buscarPorNivel: Boolean,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        // The price is truncated for the title, so 149.9 shows as "149". buscarPorNivel is passed
        // on as forceTextInPrice.
        val title = myApp.getString(R.string.promotion_price_description, bonificacion.precio.toInt().toString())
        val type = OrderPromotionType.ART_PRICE
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion =
            OrderPromotionWithLevels(
                title = title,
                description = descripcion,
                forceTextInPrice = buscarPorNivel,
                topQuantityDescription = textPromotion,
                topQuantityFrom = bonificacion.apartirDe.toInt(),
                topQuantityTo = null,
            )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    private fun buildSupplierPromotion(
        codigoProveedor: String,
        bonificacion: Bonificacion,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        val description = myApp.getString(R.string.promotion_proveedor_description, codigoProveedor)
        val type = OrderPromotionType.ART_PROVEEDOR
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = getMaxDiscountText(bonificacion, myApp),
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * The category name is uppercased for display, and the maximum-discount text is computed
     * before the promotion is built.
     */
    private fun buildCategoryPromotion(
        bonificacion: Bonificacion,
        rubroName: String,
        myApp: MyApp
    ): OrderPromotionWithLevels {
        val title = getDiscountText(myApp, R.string.promotion_text_discount, bonificacion.descuento)
        val description = myApp.getString(R.string.promotion_rubro, rubroName.uppercase())
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val maxPromotion = getMaxDiscountText(bonificacion, myApp)
        val type = OrderPromotionType.ART_RUBRO
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = description,
            maxDescription = maxPromotion,
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    private fun buildFreePromotion(bonificacion: Bonificacion, descripcion: String, myApp: MyApp): OrderPromotionWithLevels {
        val type = OrderPromotionType.ART_SIN_CARGO
        // The free quantity is truncated, so 2.5 units shows as "2".
        val title = myApp.getString(R.string.promotion_sin_cargo, bonificacion.sincargo.toInt().toString())
        val textPromotion =
            myApp.getString(R.string.promotion_top_quantity, plusOneText(bonificacion.apartirDe.toInt()))
        val orderPromotion = OrderPromotionWithLevels(
            title = title,
            description = descripcion,
            topQuantityDescription = textPromotion,
            topQuantityFrom = bonificacion.apartirDe.toInt(),
            topQuantityTo = null,
        )
        orderPromotion.applyType(type)
        return orderPromotion
    }

    /**
     * String.format uses the default locale, which may write a decimal comma. Replacing it keeps a
     * dot, so 12.5 becomes "12.50" in any locale.
     */
    private fun formatDecimal(value: Double): String {
        return String.format("%.2f", value).replace(",", ".")
    }

    private fun plusOneText(value: Int): String {
        return (value + 1).toString()
    }

    private fun plusOne(value: Int): Int {
        return value + 1
    }

    // Next multiple of [multiple] above [value] (for non-negative values)
    private fun roundUpToMultiple(value: Int, multiple: Int): Int {
        // Worked values with multiple 12: 24 gives 36, 5 gives 12, and 20 gives 20 + (12 − 8) =
        // 24. The value < multiple branch returns what the last branch would also give.
        val remainder = value % multiple
        return if (remainder == 0){
            value + multiple
        } else if(value < multiple  ){
            multiple
        } else {
            val needed = multiple - remainder
            value + needed
        }
    }

    /**
     * Rounding happens before the check, so 12.004 becomes "12.00" and counts as whole, while 12.5
     * becomes "12.50" and counts as decimal.
     */
    private fun hasDecimals(value: Double): Boolean {
        // 1) Redondear a 2 decimales
        val rounded = String.format("%.2f", value).replace(",", ".")
        // 2) Tomar la parte decimal (todo lo que esté tras el punto)
        val decimalPart = rounded.substringAfter(".")
        // 3) Tomar solo los primeros dos dígitos de esa parte decimal
        val firstTwo = decimalPart.take(2)
        // 4) Si esos dos dígitos no son cero, hay decimales
        return firstTwo.toInt() != 0
    }

    /**
     * A quantity that does not parse returns the list unchanged. Promotions without levels are
     * always kept. A leveled one stays only while its level is above the quantity, so level 10 is
     * dropped at "10" and kept at "9.5". Every leveled promotion must have a non-null level.
     */
    fun filterByQuantity(
        promotions: List<OrderPromotionBase>,
        cant: String
    ): List<OrderPromotionBase> {
        val quantity = parseFloatOrNull(cant) ?: return promotions
        return promotions.filter { promotion: OrderPromotionBase ->
            promotion !is OrderPromotionWithLevels || promotion.level!! > quantity
        }
    }

    /**
     * toFloat throws NumberFormatException for text such as "" or "abc", and this maps that to
     * null.
     */
    private fun parseFloatOrNull(s: String): Float? =
        try {
            s.toFloat()
        } catch (e: NumberFormatException) {
            null
        }

    /**
     * Returns an empty string when the bonification has no discount cap. Otherwise the cap is
     * truncated to a whole number inside the resource text.
     */
    private fun getMaxDiscountText(bonificacion: Bonificacion, myApp: MyApp): String {
        return if (bonificacion.hayTopeDescuento()) {
            myApp.getString(R.string.promotion_max_discount, bonificacion.topeDescuento.toInt().toString())
        } else {
            ""
        }
    }

    /**
     * Whole discounts show without decimals and others with two: 10.0 shows as "10", and 7.25
     * shows as "7.25". The resource given must take exactly one format argument.
     */
    private fun getDiscountText(myApp: MyApp, text: Int, descuento: Double): String {
        val discount = if (hasDecimals(descuento)) formatDecimal(descuento) else descuento.toInt().toString()
        return myApp.getString(text, discount)
    }
}
