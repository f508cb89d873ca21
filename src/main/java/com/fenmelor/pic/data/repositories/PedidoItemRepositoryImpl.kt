/*
 * Stores order lines and their combo sub-items with ActiveAndroid, and prices them. A combo line
 * keeps its sub-items in the PedidoItem.comboItems list, which getComboItems fills lazily and
 * every other combo method reads through. saveComboComponents wipes the stored sub-items, rebuilds
 * the list with addComboItem and sums their prices onto the line; insertPedidoItem then writes the
 * line and its non-zero sub-items. calculateItemTotal is the shared price formula: it adds VAT,
 * internal taxes and, through calcularTotalConPercepciones, perceptions, each switched on by flags
 * read from LazyDataCache.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.util.PriceCalculator
import com.activeandroid.query.Delete

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.Iva
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.Percepcion
import com.fenmelor.pic.rowsimples.RowComboComponente
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CondIvaEnum
import app.backup.FeatureFlags
import app.data.LazyDataCache
import app.dao.PedidoItemRepository as PedidoItemDAO
import app.repository2.ArticuloRepository
import app.repository2.PedidoItemRepository
import javax.inject.Inject
import javax.inject.Singleton
import com.fenmelor.pic.model.Pedido

@Singleton
class PedidoItemRepositoryImpl @Inject constructor(
    private val pedidoItemDAO: PedidoItemDAO,
    private val articuloRepository: ArticuloRepository,
    private val cacheCtrl: LazyDataCache
) : PedidoItemRepository {

    override suspend fun getPedidoItemById(id: Long): PedidoItem? {
        return pedidoItemDAO.findPedidoItemById(id)
    }


    override suspend fun getAllPedidoItems(): List<PedidoItem> {
        return pedidoItemDAO.getAllPedidoItems()
    }

    override suspend fun getPedidoItemsByPedido(id: Long): List<PedidoItem> {
        return pedidoItemDAO.findItemsByPedidoAsync(id)
    }

    /**
     * A non-suspending read of all lines, using the same DAO query as getAllPedidoItems.
     */
    override fun getPedidoItemsCache(): List<PedidoItem> {
        return pedidoItemDAO.getAllPedidoItems()
    }

    /**
     * The line is saved first and its id is returned. Its combo sub-items are then saved one by
     * one, and any with quantity 0 are skipped.
     */
    override fun insertPedidoItem(pedidoItem: PedidoItem): Long {
        val id: Long = pedidoItem.guardar()

        val comboItems = getComboItems(pedidoItem)
        for (i in comboItems) {
            if (i.cantidad != 0) {
                i.guardar()
            }
        }
        return id
    }

    override fun deletePedidoItem(pedidoItem: PedidoItem) {
        // Sub-items are deleted before the line, inside one transaction. If any delete throws,
        // setTransactionSuccessful is skipped, endTransaction rolls everything back and the
        // exception reaches the caller.
        ActiveAndroid.beginTransaction()
        try {
            for (i in getComboItems(pedidoItem)) {
                i.borrar()
            }
            // Dropping the cached list keeps later getComboItems calls from returning sub-items
            // that were just deleted.
            pedidoItem.comboItems = null
            pedidoItem.delete()
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    override fun buildPedidoItemDescription(
        lista: String,
        art: Articulo,
        clienteActual: Cliente
    ): String {
        var description = ""
        // A list name that is empty or contains '|' gives an empty description. Otherwise the text
        // is the formatted total for quantity '1', no discount, operation type 1 and this client.
        if (lista.isNotEmpty() && !lista.contains("|")) {
            val precio = articuloRepository.getArticuloPrice(art, lista)
            description = StringUtils.formatear(
                calculateItemTotal(
                    "1",
                    0.0,
                    "",
                    art,
                    1,
                    clienteActual,
                    precio
                )
            )
        }
        return description
    }

    override fun calculateComboPrice(
        enableDescuento: Boolean,
        sinCargoMode: Boolean,
        comboComponents: List<RowComboComponente>?,
        tipoOperacion: Int,
        clienteActual: Cliente?
    ): Double {
        // A null list prices to 0.0. So does a list whose options all have quantity 0, because
        // only selected options are added.
        if (comboComponents == null) return 0.0
        var precioTotal = 0.0
        for (rc in comboComponents) {
            for (rcArticulo in rc.optionList) {
                val articulo = rcArticulo.articulo
                val cant = rcArticulo.quantitySelected
                if (cant > 0) {
                    val desc = rc.descuento ?: 0.0
                    val lista = rc.listaPrecio
                    val precio = articuloRepository.getArticuloPrice(articulo, lista)
                    val pack = articulo.pack
                    // In sinCargoMode each selected option is priced for one unit, whatever
                    // quantity was chosen. The component's discount applies only when
                    // enableDescuento is set.
                    val cantidad = if (sinCargoMode) "1" else cant.toString()
                    val descuentoToUse = if (enableDescuento) desc else 0.0
                    val subtotal = calculateItemTotal(
                        cantidad, descuentoToUse, "",
                        articulo, tipoOperacion, clienteActual, precio
                    )
                    precioTotal += subtotal
                }
            }
        }
        return precioTotal
    }

    /**
     * Calculates the item total including VAT, internal taxes and perceptions.
     */
    override fun calculateItemTotal(
        cantidad: String,
        descuento: Double,
        sinCargo: String,
        articulo: Articulo?,
        tipoOperacion: Int,
        cliente: Cliente?,
        precioLista: Double
    ): Double {
        var total = 0.0
        val cantidadFix = cantidad.replace(",", ".")
        var iva: Iva? = null
        var internosUnitario = 0.0
        var ivaUnitario = 0.0
        // Without an article, the pack value passed to calculaPrecio is '0'.
        val packArticulo = if (articulo != null) articulo.pack else "0"

        var precioUnitario = PedidoItem.calculaPrecio(
            cantidadFix, descuento, sinCargo, precioLista,
            packArticulo
        )

        // Apply weight multiplier if articulo is pesable
        if (articulo != null) {
            val peso = articulo.peso
            // Weighable articles are priced per unit of weight: a unit price of 100 with peso 2.5
            // becomes 250. A null or non-positive peso leaves the price unchanged.
            if (peso != null && peso > 0 && articulo.esPesable) {
                precioUnitario *= peso
            }
        }


        // With tax calculation off, the result is precioUnitario alone, and VAT, internal taxes
        // and perceptions are all skipped.
        val calcularImpuestos = cacheCtrl.calculaImpuestos()

        if (calcularImpuestos) {
            // When enabled, internal taxes are calculated without discount
            val usarZeroDescuentoIva = cacheCtrl.internosSinDescuento()
            // True when the free quantity equals the ordered quantity, for example cantidad '3'
            // and sinCargo '3'. Empty or '.' inputs, and text that fails to parse, count as false.
            val sinCargoAux: Boolean = try {
                if (cantidadFix.isNotEmpty() &&
                    sinCargo.isNotEmpty() && cantidadFix != "." && sinCargo != "."
                ) {
                    cantidadFix.toDouble() == sinCargo.toDouble()
                } else false
            } catch (e: Exception) {
                false
            }

            iva = articulo?.iva

            // VAT is zero when both the article and the client are zero-rated, or when the article
            // has no Iva. Otherwise VAT is taken on the already weighted price: 250 with a valor
            // of 0.21 gives 52.5.
            if (((articulo?.isIvaTasaCero
                    ?: false) && (cliente?.isIvaTasaCero ?: false)) || iva == null
            ) {
                ivaUnitario = 0.0
            } else {
                ivaUnitario =
                    precioUnitario * (iva?.valor ?: 0.0)
            }

            // Internal tax is scaled by weight the same way as the price, then run through
            // calculaPrecio with the quantity, discount and pack.
            internosUnitario = PriceCalculator.getImpuestoInterno(articulo)

            // Apply weight multiplier for internos if articulo is pesable
            if (articulo != null) {
                val peso = articulo.peso
                if (peso != null && peso > 0 && articulo.esPesable) {
                    internosUnitario *= peso
                }
            }

            // A 100% discount or a fully free line carries no internal tax. Otherwise, when
            // internosSinDescuento is on, the tax is worked out as if the discount were 0.
            if (descuento != 100.0 && !sinCargoAux) {
                // Sin descuento si el flag está activo
                val descuentoParaCalculo = if (usarZeroDescuentoIva) 0.0 else descuento
                internosUnitario = PedidoItem.calculaPrecio(
                    cantidadFix, descuentoParaCalculo, sinCargo, internosUnitario,
                    packArticulo
                )
            } else {
                internosUnitario = 0.0
            }



            // Perceptions can only be reached when tax calculation is on. Without them the total
            // is price plus VAT plus internal tax, for example 250 + 52.5 + 10 = 312.5.
            if (cacheCtrl.calculaPercepciones()){
                total = calcularTotalConPercepciones(
                    cliente,
                    precioUnitario,
                    internosUnitario,
                    ivaUnitario,
                    tipoOperacion
                )
            }
            else {
                total = precioUnitario + ivaUnitario + internosUnitario
            }
        } else {
            total = precioUnitario
        }
        return total
    }


    override fun getComboComponents(pedidoItem: PedidoItem): List<RowComboComponente> {
        val components = ArrayList<RowComboComponente>()
        // A line not attached to an order gives an empty list, because the order's operation type
        // is needed to look up the combo's components.
        if (pedidoItem.pedido == null) return components
        val reConstructList = HashMap<String?, RowComboComponenteArticulo>()

        // These are the combo's template components for this product and operation type. Their
        // option lists are edited in place below.
        val componentes = cacheCtrl.componentesRowDeCombo(
            pedidoItem.codProducto,
            pedidoItem.pedido!!.tipoOperacion
        )


        val mapArticulos = HashMap<String?, Articulo>()
        // Restricted devices look up articles among the suggested ones, except for returns, which
        // use the full article list. A stored sub-item whose article is not in the chosen list is
        // left out of the result.
        val articulosCache = if (FeatureFlags.deviceInfo.isRestricted && pedidoItem.pedido!!.tipoOperacion != Pedido.TIPO_OPERACION_DEVOLUCION)
            cacheCtrl.getArticulosSugeridos() else cacheCtrl.getArticulos()
        for (articulo in articulosCache) {
            mapArticulos[articulo.codigo] = articulo
        }
        for (i in getComboItems(pedidoItem)) {
            val articulo = mapArticulos[i.codigoArticulo]
            if (articulo != null) {
                val rowComponenteArticulo = RowComboComponenteArticulo(articulo, i.cantidad)
                // The key joins the combo, component and article codes with '|', as in 'C1|K2|A3'.
                // The template loop below builds keys the same way, so each stored quantity lands
                // on its matching option.
                reConstructList[i.comboCodigo + "|" + i.componenteCodigo + "|" + i.codigoArticulo] =
                    rowComponenteArticulo
            }
        }

        for (rc in componentes) {
            val optionList = rc.optionList

            /**
             * Se reemplaza el rowComponenteArticulo por el que
             * matchea con el combo, componente y articulo.
             */
            var i = 0
            val count = optionList.size
            while (i < count) {
                // A matched option is replaced by a row that carries the saved quantity; unmatched
                // options keep what the template holds. The write goes into rc.optionList itself,
                // and the new RowComboComponente then shares that list.
                val ra = reConstructList[rc.comboCodigo + "|" + rc.comboComponenteCodigo + "|" + optionList[i].articulo.codigo]
                if (ra != null) {
                    optionList[i] = ra
                }
                i++
            }
            val rowComponente = RowComboComponente(
                rc.comboCodigo, rc.comboComponenteCodigo,
                rc.cantidadNecesaria, rc.descuento, rc.name, rc.detalle, rc.listaPrecio, optionList
            )
            // Each rebuilt component is marked complete; no quantity check is made here.
            rowComponente.isComplete = true
            components.add(rowComponente)
        }

        return components
    }

    override fun getComboItems(pedidoItem: PedidoItem): MutableList<ComboItemPedidoItem> {
        // Loads once per PedidoItem. After the first call the same mutable list is returned, and
        // addComboItem appends to it while borrarComboItems clears it. Setting comboItems to null
        // makes the next call load again.
        if (pedidoItem.comboItems == null) {
            val esCombo = cacheCtrl.esCodigoDeCombo(pedidoItem.codProducto)
            // Initialize only if the item is loaded from database.
            // Otherwise, the item is a new item and it has no combo items.
            if (pedidoItem.id != null && esCombo) {
                val comboModel = ComboItemPedidoItem.getAll()
                pedidoItem.comboItems = comboModel.findByPedidoItem(pedidoItem.id!!.toLong())
            } else {
                pedidoItem.comboItems = ArrayList<ComboItemPedidoItem>()
            }
        }
        return pedidoItem.comboItems!!
    }

    override fun getPedidoItemByCode(codigo: String): PedidoItem? {
        return pedidoItemDAO.findPedidoItemByCode(codigo)
    }

    // Obtiene un item de pedido
    override fun findPedidoItemById(id: Long): PedidoItem? {
        return pedidoItemDAO.findPedidoItemById(id)
    }

    override fun saveComboComponents(pedidoItem: PedidoItem, combocomponents: List<RowComboComponente>?) {
        // Stored sub-items are deleted first, so the result reflects only the components passed
        // in. A null or empty list leaves the line with no sub-items and its price fields
        // untouched, because the early return skips the totals below.
        borrarComboItems(pedidoItem)

        if (combocomponents.isNullOrEmpty()) return
        for (rc in combocomponents) {
            for (rcArticulo in rc.optionList) {
                val cant = rcArticulo.quantitySelected
                if (cant > 0) {
                    // A missing component discount is sent as the text 'null', which addComboItem
                    // reads as 0.
                    addComboItem(
                        pedidoItem,
                        articuloRepository, rc.comboCodigo, rc.comboComponenteCodigo,
                        rcArticulo.articulo, cant.toString(),
                        (rc.descuento?.toString() ?: "null"), rc.listaPrecio
                    )
                }
            }
        }

        // The line's prices become sums over its sub-items: two sub-items priced 30 and 20 give
        // precio 50. Cost falls back to the unit price for any sub-item without costoUnitario.
        var costoTotal = 0.0
        var precioTotal = 0.0
        var precioUnitario = 0.0
        // The rebuilt sub-items exist only in memory here. In this class, insertPedidoItem is the
        // method that writes them to the database.
        for (comboItem in getComboItems(pedidoItem)) {
            precioTotal += comboItem.precio
            costoTotal += (if (comboItem.costoUnitario != null) comboItem.costoUnitario else comboItem.precioUnitario)!!
            precioUnitario += comboItem.precioUnitario
        }
        pedidoItem.costoUnitario = costoTotal
        pedidoItem.precio = precioTotal
        pedidoItem.precioUnitario = precioUnitario
    }

    /**
     * Agrega el combo item a la lista de combo items del item del pedido.
     * @param articulo El articulo que se agregara como item.
     * @param cantidad La cantidad que se agregara.
     */
    fun addComboItem(
        pedidoItem: PedidoItem?, articuloRepository: ArticuloRepository, comboId: String,
        componenteId: String, articulo: Articulo, cantidad: String, descuento: String, listaPrecio: String
    ): Long {
        // cantidad must be an integer string; a decimal such as '1.5' makes toInt throw.
        val cant = cantidad.toInt()
        val item = ComboItemPedidoItem(pedidoItem, comboId, componenteId, articulo, cant, descuento)
        // The sub-item's codigo is its position before it is appended, so the first gets '0' and
        // the second '1'.
        val count = getComboItems(pedidoItem!!).size
        getComboItems(pedidoItem!!).add(item)
        val retId = count.toLong()
        item.codigo = retId.toString()
        val precio = articuloRepository.getArticuloPrice(articulo, listaPrecio)
        // A discount of 'null' or of empty text counts as 0.
        val valorDescuento = if (descuento != "null" && descuento.length > 0) descuento.toDouble() else 0.0

        val pack = articulo.pack
        val costo = articulo.costo
        item.precioUnitario = precio
        item.precio = PedidoItem.calculaPrecio(cantidad, valorDescuento, "", precio, pack)
        // An article whose costo text is empty leaves costoUnitario null, and saveComboComponents
        // then falls back to the unit price.
        item.costoUnitario = if (costo.length == 0) null else costo.toDouble()

        return retId
    }

    fun borrarComboItems(pedidoItem: PedidoItem) {
        ActiveAndroid.beginTransaction()
        try {
            for (i in getComboItems(pedidoItem)) {
                // Only sub-items with an id exist in the database. Unsaved ones are discarded when
                // the list is cleared.
                if (i.id != null) {
                    i.borrar()
                }
            }
            if (pedidoItem.comboItems != null) {
                pedidoItem.comboItems!!.clear()
            }
            // Nulling the list makes the next getComboItems call reload. The line is saved in the
            // same transaction as the deletes.
            pedidoItem.comboItems = null
            pedidoItem.guardar()
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    override fun getPedidoItemsForPedido(id: Long): List<PedidoItem> {

        return pedidoItemDAO.findItemsByPedido(id)
    }

    private fun calcularTotalConPercepciones(
        cliente: Cliente?,
        precioUnitario: Double,
        internosUnitario: Double,
        ivaUnitario: Double,
        tipoOperacion: Int
    ): Double {
        // A null client gets no IB perception, the CFINAL VAT condition and an empty perception
        // id.
        val cobraIb = if (cliente != null) cliente.cobraIb else false
        val condicionIva = if (cliente != null) cliente.condicionIVA else CondIvaEnum.CFINAL.id
        val percepcionId = if (cliente != null) cliente.percepId else ""
        val porcentajePercepcion = cacheCtrl.filtrarPercepciones(percepcionId )
        // The client counts as having its own perception when the cache returns any entries for
        // its perception id.
        val clienteConPercepcion = porcentajePercepcion.size > 0
        var percepcionIbUnitario = 0.0
        var percepcionIvaUnitario = 0.0
        var subtotalConPercepcion = 0.0
        if (cobraIb) {
            val cobraSoloIbInscripto = cacheCtrl.cobraSoloIbInscripto()

            val cobraSoloIbNoInscripto = cacheCtrl.cobraSoloIbNoInscripto()
            val condIvaCotizInscripto = cacheCtrl.getCondIvaCotizInscripto()
            val condIvaCotizNoInscripto = cacheCtrl.getCondIvaCotizNoInscripto()
            val formulas = cacheCtrl.getFormulasPercepcion()

            // The IB base starts as price plus internal tax. The branches below may add VAT to it
            // or cut it to the bare price.
            subtotalConPercepcion = precioUnitario + internosUnitario

            if (formulas != null && formulas.size > 0) {
                var parsed: Array<String>
                val formulasList = HashMap<String?, String?>()
                for (formulaParam in formulas) {
                    // Each entry reads 'condition:formula'. Entries with no colon, or that start
                    // with one, are ignored; the first entry wins when a condition repeats, and
                    // text after a second colon is dropped.
                    if (formulaParam.indexOf(":") > 0) {
                        parsed = formulaParam.split(":").toTypedArray()
                        val key = parsed.get(0)
                        val formula: String = parsed.get(1)
                        if (!formulasList.containsKey(key)) {
                            formulasList.put(key, formula)
                        }
                    }
                }

                // When formulas are configured, a VAT condition that has none gives a base of 0,
                // which stays under any positive minimum.
                if (formulasList.containsKey(condicionIva)) {
                    subtotalConPercepcion = Cliente.GetFormulaParaCalculoPercepcion(
                        formulasList.get(condicionIva)!!,
                        precioUnitario,
                        internosUnitario,
                        ivaUnitario
                    )
                } else {
                    subtotalConPercepcion = 0.0
                }
            } else {
                // Without formulas: if only inscribed clients are charged, the base adds VAT.
                // Otherwise a non-empty inscribed list adds VAT only for the conditions it lists;
                // if that list is empty, the non-inscribed settings cut the base to the bare
                // price.
                if (!cobraSoloIbInscripto) {
                    if (condIvaCotizInscripto != null && condIvaCotizInscripto.size > 0) {
                        // Se suma el IVA a la base imponible.
                        if (condIvaCotizInscripto.contains(condicionIva)) {
                            subtotalConPercepcion = subtotalConPercepcion + ivaUnitario
                        }
                    } else if (cobraSoloIbNoInscripto) {
                        // Base imponible sin impuestos
                        subtotalConPercepcion = precioUnitario
                    } else if ((condIvaCotizNoInscripto != null
                                && condIvaCotizNoInscripto.size > 0)
                        && condIvaCotizNoInscripto.contains(condicionIva)
                    ) {
                        subtotalConPercepcion = precioUnitario
                    }
                } else {
                    subtotalConPercepcion = subtotalConPercepcion + ivaUnitario // Base imponible: precio + internos + iva
                }
            }

            if (clienteConPercepcion) {
                val porciento = Percepcion.getPercepcionParaValorNeto(
                    percepcionId,
                    subtotalConPercepcion
                )
                // A client's own perception takes its rate from Percepcion for this base; for
                // example, 0.03 on a base of 1000 gives 30.
                percepcionIbUnitario = porciento * subtotalConPercepcion
            } else if (subtotalConPercepcion > cacheCtrl.getMontoMinimoPercepcion()  ||
                FeatureFlags.deviceInfo.isRestricted && subtotalConPercepcion < 0 &&
                -1 * subtotalConPercepcion > cacheCtrl.getMontoMinimoPercepcion()
            ) {
                // Otherwise the general IB rate applies only above the minimum amount. On
                // restricted devices a negative base also qualifies when its size exceeds the
                // minimum, for example -800 against a minimum of 500.
                val porciento = cacheCtrl.getPorcentajePercepcionIb()
                percepcionIbUnitario = porciento * subtotalConPercepcion
            }
        }
        if (clienteConPercepcion) {
            // Percepción de IVA para clientes no categorizados
            if (condicionIva == CondIvaEnum.NOCAT.id) {
                // Uncategorized clients that have their own perception also pay a VAT perception
                // on price plus VAT.
                percepcionIvaUnitario = Percepcion.getPercepcionIva212() * (precioUnitario + ivaUnitario)
            }
        }
        // Para el tipo de operación 2, si está configurado, no se agregan las percepciones
        if (tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO &&
            cacheCtrl.omitePercepciones()
        ) {
            // For quotes with omitePercepciones on, both perceptions are dropped, while VAT and
            // internal tax stay.
            percepcionIvaUnitario = 0.0
            percepcionIbUnitario = 0.0
        }
        // The IB perception is added only for clients charged IB; for any other client it is
        // already 0.
        return if (cobraIb) precioUnitario + internosUnitario + ivaUnitario + percepcionIbUnitario + percepcionIvaUnitario
        else precioUnitario + internosUnitario + ivaUnitario + percepcionIvaUnitario
    }

    /** Clears the local order items. */
    override suspend fun refreshData() {
        // Deletes every PedidoItem row; this call does not touch ComboItemPedidoItem rows.
        Delete().from(PedidoItem::class.java).execute<PedidoItem>()
    }
}
