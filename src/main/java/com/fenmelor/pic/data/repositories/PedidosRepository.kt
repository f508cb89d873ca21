/*
 * Manages orders (Pedido) and their lines (PedidoItem). It adds and edits lines, rebuilds an
 * order's money totals from cached article, client and tax settings, and saves orders and lines
 * through the ActiveAndroid models. The shared state is pedido.items: getPedidoItemsList and
 * getItemsForPedido load it once from the line repository, and later calls reuse that same list
 * until something sets it back to null. recalculateTotals and recalculateTotalsAsync zero every
 * total, pass each line (or each chosen combo option) to addItemTotals, then set the grand total
 * through calculateTotalWithTaxes; persistPedido runs that step before saving. It also reads
 * rejection headers from a send response to mark rejected lines, orders and clients, and offers
 * many DAO-backed order queries.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.ComboItemPedidoItem
import com.fenmelor.pic.model.Iva
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.Percepcion
import com.fenmelor.pic.rowsimples.RowComboComponente
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo
import com.fenmelor.pic.services.AxPicServicePed360
import com.fenmelor.pic.services.HttpRequest
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.TaxCode
import app.data.LazyDataCache
import app.backup.FeatureFlags
import constants.PedidosRepositoryConstants
import app.dao.PedidoRepository
import app.order.model.OrderPricing
import app.repository2.ArticuloRepository
import app.repository2.LoginRepository
import app.repository2.PedidoItemRepository
import app.repository2.PedidoRepository as PedidosRepositoryContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Declares no mutable fields of its own: every method works on the Pedido passed in, changing its
 * items list and total fields, so two callers holding the same Pedido instance see each other's
 * changes.
 */
@Singleton
class PedidosRepository @Inject constructor(
    val axPicServicePed360: AxPicServicePed360,
    val pedidosDAO: PedidoRepository,
    val articuloRepository: ArticuloRepository,
    val pedidoItemRepository: PedidoItemRepository,
    val cacheCtrl: LazyDataCache,
    val credencialesRepository: LoginRepository,
) : PedidosRepositoryContract {

    /**
     * Sums total over every stored order, whatever its type or send state; an empty store gives
     * 0.0.
     */
    override suspend fun getPedidoTotal(): Double = pedidosDAO.getAllPedidos().sumOf { it.total }

    /**
     * True as soon as any stored order has this code; the order's flagEnviado is not checked.
     */
    override suspend fun isPedidoSent(code: String): Boolean = pedidosDAO.findPedidoByCodigo(code) != null

    override fun getMarginText(pedido: Pedido): String {
        // The share of utility in cost plus utility, e.g. totalCosto 80 and totalUtilidad 20 give
        // 20.0, shown as "20.00%".
        val amount = getMarginPercentage(pedido)
        // -999.0 is the sentinel getPercentage returns for a non-positive base.
        return if (amount == -999.0) {
            "-INF"
        } else {
            // String.format without a Locale uses the device's default format locale, so the
            // decimal separator may be a comma.
            String.format("%.2f", amount) + "%"
        }
    }

    /**
     * Loads every order and filters in memory, using exact string equality on clienteCodigo.
     */
    override fun getPedidosByClientCode(clientCode: String): List<Pedido> =
        pedidosDAO.getAllPedidos().filter { it.clienteCodigo == clientCode }

    /**
     * The last order with flagEnviado 0 in the DAO's list order, or null when there is none.
     */
    override fun getCurrentPedido(): Pedido? = pedidosDAO.getAllPedidos().lastOrNull { it.flagEnviado == 0 }

    override fun addPedidoItem(
        pedido: Pedido,
        codProducto: String?,
        cant: String?,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?
    ): Long {
        // Passes null as the extra date argument. The new line is only appended to pedido.items
        // and is not saved, so a later persistPedido is needed to store it.
        return addPedidoItemWithDate(
            pedido,
            codProducto,
            cant,
            desc,
            bonificacion,
            peso,
            listaprecio,
            sincargo,
            motCambio,
            remito,
            observaciones,
            fechaEntrega,
            precio,
            precioUnitario,
            descuentosCombinados,
            components,
            null
        )
    }

    override fun updatePedidoItem(
        pedido: Pedido,
        itemId: Long,
        codProducto: String?,
        cant: String,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?
    ) {
        // Looks the line up by database id in pedido.items, loading the list first if it is not
        // loaded yet.
        val item = getPedidoItem(pedido, itemId)
        item.codProducto = codProducto
        item.cant = cant
        // A dot separates packages from units: "3.5" gives cantBultos 3 and cantUnidades 5, and an
        // empty side counts as 0. If split yields only one part, cantUnidades keeps its previous
        // value.
        if (cant.indexOf(".") != -1) {
            val values = NumberUtils.split(cant, '.')
            item.cantBultos = if (values[0] != "")Integer.parseInt(values[0]) else 0
            if (values.size > 1) {
                item.cantUnidades = if (values[1] != "")Integer.parseInt(values[1]) else 0
            }
        } else {
            // Without a dot the whole text is packages. parseInt throws NumberFormatException for
            // text such as "2,5" or "", and nothing in this method catches it.
            item.cantUnidades = 0
            item.cantBultos = Integer.parseInt(cant)
        }
        // A minus sign anywhere makes both counts negative. The > 0 checks keep a count that
        // parseInt already returned as negative from flipping back, so "-2.3" ends as -2 packages
        // and -3 units.
        if (cant.contains("-")) {
            if (item.cantBultos > 0) {
                item.cantBultos = item.cantBultos * -1
            }
            if (item.cantUnidades > 0) {
                item.cantUnidades = item.cantUnidades * -1
            }
        }

        item.desc = desc
        item.bonificacion = bonificacion
        item.peso = peso
        item.listaprecio = listaprecio
        item.sincargo = sincargo
        item.motCambio = motCambio
        item.remito = remito
        item.observaciones = observaciones
        item.precio = precio
        item.precioUnitario = precioUnitario
        item.fechaEntrega = fechaEntrega
        // Editing sets the line back to unsent and clears any rejection mark left by an earlier
        // send.
        item.flagEnviado = 0
        item.descuentosCombinados = descuentosCombinados
        item.rechazadoPorFaltaStockOBloqueo = 0
        // Called after cant, sincargo and the other fields are assigned, so it works on the new
        // values.
        item.checkSinCargoMASUNO()
        // A null components list is passed on as an empty list.
        pedidoItemRepository.saveComboComponents(item, components ?: emptyList())
        // Marks the whole order unsent. Totals are recalculated here, and persistPedido
        // recalculates them again unless the order is byPed360WS.
        pedido.flagEnviado = 0
        recalculateTotals(pedido)
        persistPedido(pedido)
    }

    override fun getMarginPercentage(pedido: Pedido): Double {
        // The base is cost plus utility, so totalCosto 60 and totalUtilidad 40 give 40.0. An order
        // with both at 0 gives 0.0, not the sentinel.
        val price = getPercentage(pedido.totalCosto + pedido.totalUtilidad, pedido.totalUtilidad)
        return price
    }

    override fun getAllPedidos(): List<Pedido> = pedidosDAO.getAllPedidos()

    /**
     * Uses the DAO's own choice of last order, which need not be the unsent one that
     * getCurrentPedido returns.
     */
    override fun getLastPedido(): Pedido? = pedidosDAO.getLastPedido()

    /**
     * Only orders of type TIPO_OPERACION_VENTA count; presupuestos and any other operation types
     * are left out.
     */
    override suspend fun getTotalSales(): Double = pedidosDAO.getAllPedidos().filter { it.tipoOperacion == Pedido.TIPO_OPERACION_VENTA }.sumOf { it.total }

    /**
     * Loads the lines lazily into pedido.items and returns that same list object, so a caller that
     * adds to it (addPedidoItemWithDateAsync) changes the order's lines in memory. An order
     * without an id gets an empty list. If any exception is thrown, a new empty list is returned
     * that is not attached to the order.
     */
    override suspend fun getItemsForPedido(pedido: Pedido): MutableList<PedidoItem> {
        try {
            if (pedido.items == null) {
                if (pedido.getId() != null) {
                    pedido.items = pedidoItemRepository.getPedidoItemsForPedido(pedido.getId())?.filterNotNull()?.toMutableList()
                    if (pedido.items != null) {
                        pedido.items.forEach {
                            // Links each loaded line back to this in-memory order instance.
                            it.pedido = pedido
                        }
                    } else {
                        pedido.items = mutableListOf()
                    }
                } else {
                    pedido.items = mutableListOf()
                }
            }
            return pedido.items
        } catch (e: java.lang.Exception) {
            return mutableListOf()
        }
    }

    suspend fun deletePedidoWithItems(pedido: Pedido) {
        // The lines are deleted first and the order after them, in one transaction. If anything
        // throws, endTransaction runs without setTransactionSuccessful and the transaction rolls
        // back.
        ActiveAndroid.beginTransaction()
        try {
            val items: List<PedidoItem> = getItemsForPedido(pedido)
            for (item: PedidoItem in items) {
                pedidoItemRepository.deletePedidoItem(item)
            }
            // Drops the cached list so the deleted object does not keep its old lines in memory.
            pedido.items = null
            pedido.delete()
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * Reads from the cache, not the DAO. It keeps orders with poseeCiCo set (updatePedidoStatus
     * sets it only for CONFIRMED) that are sales or presupuestos.
     */
    override fun getOpenPedidos(): List<Pedido> = cacheCtrl.getPedidos()
        .filter { it.poseeCiCo && (it.tipoOperacion == Pedido.TIPO_OPERACION_VENTA || it.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) }

    /**
     * Sets totalPercep and totalPercepIva on the order and returns the grand total. It expects
     * totalNeto, totalImpInt and totalIVA to be already summed by addItemTotals. The first
     * matching rule below picks the IB perception base; then either the client's perception table
     * or the global rate with its minimum is applied.
     */
    fun calculateTotalWithTaxes(pedido: Pedido, cliente: Cliente): Double {
        val cobraIb = cliente.cobraIb
        val condIva = cliente.condicionIVA
        val percepID = cliente.percepId

        // Whether the client's percepId has entries decides between the per-client table and the
        // global rate. It also decides whether NOCAT clients pay the IVA perception.
        val hasPercepciones =
            cacheCtrl.getPercepciones(percepID).size > 0

        // Clients without cobraIb get no IB perception, whatever the settings say.
        if (!cobraIb) {
            pedido.totalPercep = 0.toDouble()
        } else {

            val percepcionIBContextoIB =
                cacheCtrl.getPercepcionIBContextoIB()

            val percepcionIBConBonif =
                cacheCtrl.getPercepcionIBConBonif()

            val percClientesConependenciaArt: List<String>? =
                cacheCtrl.getPercClientesConDependenciaArt()

            val percCondicionVentaEC: List<String>? =
                cacheCtrl.getPercCondicionVentaEC()

            val percepcionIBPorIvaPedido: List<String>? =
                cacheCtrl.getPercepcionIBPorIvaPedido()

            // The default base is net plus internal taxes; the rules below may replace it.
            var totalPedido = (pedido.totalNeto + pedido.totalImpInt)

            // Caso especial: la percepcion IB por iva del pedido se calcula
            // con la formula configurada para la condicion de IVA del cliente
            if (percepcionIBPorIvaPedido != null && percepcionIBPorIvaPedido.size > 0) {
                // Entries have the form "condition:formula", and the first formula seen for a
                // condition wins: for ["X:a", "X:b"], X maps to a. Entries with no colon, or with
                // a colon as their first character, are skipped.
                val tempMap: MutableMap<String, String> = HashMap()
                for (formlas: String in percepcionIBPorIvaPedido) {
                    if (formlas.indexOf(":") > 0) {
                        val formulasTokens: Array<String> =
                            formlas.split(":").toTypedArray()
                        val condTemp: String = formulasTokens.get(0)
                        val formulaTemp: String = formulasTokens.get(1)
                        if (!tempMap.containsKey(condTemp)) tempMap.put(condTemp, formulaTemp)
                    }
                }
                // A client whose IVA condition has no formula gets a base of 0.
                if (tempMap.containsKey(condIva)) {
                    totalPedido = Cliente.GetFormulaParaCalculoPercepcion(
                        tempMap[condIva],
                        pedido.totalNeto,
                        pedido.totalImpInt,
                        pedido.totalIVA
                    )
                } else {
                    totalPedido = 0.0
                }
            } else {
                // These rules are used only when no per-IVA formula list is set up, and the first
                // true one picks the base. For example, percepcionIBContextoIB adds VAT to the
                // base.
                if (percepcionIBContextoIB) {
                    totalPedido =
                        (pedido.totalNeto + pedido.totalImpInt + pedido.totalIVA)
                } else if (percClientesConependenciaArt != null && percClientesConependenciaArt.size > 0) {
                    // If the client's condition is not in this list, the default net-plus-internal
                    // base stays and the later rules are not tried.
                    if (percClientesConependenciaArt!!.contains(
                            condIva
                        )
                    )
                        totalPedido =
                            (pedido.totalNeto + pedido.totalImpInt + pedido.totalIVA)
                } else if (percepcionIBConBonif) {
                    // With bonification context the base is the net alone, without internal taxes.
                    totalPedido = pedido.totalNeto
                } else if (percCondicionVentaEC != null && percCondicionVentaEC.size > 0) {
                    if (percCondicionVentaEC!!.contains(
                            condIva
                        )
                    )
                        totalPedido = pedido.totalNeto
                }
            }
            // Client table path: Percepcion.getPercepcionParaValorNeto gives the rate for this
            // base, and no minimum amount is checked here.
            if (hasPercepciones) {
                pedido.totalPercep =
                    totalPedido * Percepcion.getPercepcionParaValorNeto(
                        percepID,
                        totalPedido
                    )
            } else {
                // Global path: a base of 10000 with minimum 5000 and rate 0.03 gives 300. In
                // extended mode a negative base, such as -10000 for a return, also passes the
                // check and gives a perception of -300.
                if (totalPedido > cacheCtrl.getMontoMinimoPercepcion() || (FeatureFlags.isModoPercepcionesExtendido() && totalPedido < 0 && -1 * totalPedido > cacheCtrl.getMontoMinimoPercepcion())) {
                    pedido.totalPercep =
                        totalPedido * cacheCtrl.getAlicuotaPercepcion()
                } else {
                    pedido.totalPercep = 0.0
                }
            }
        }

        // The IVA perception applies only to NOCAT clients that also have a perception table, and
        // it is taken on net plus VAT.
        if (hasPercepciones && condIva == CondIvaEnum.NOCAT.id)
            pedido.totalPercepIva =
                (pedido.totalNeto + pedido.totalIVA) * Percepcion.getPercepcionIva212()
        else
            pedido.totalPercepIva = 0.0

        // A setting can exempt presupuesto orders from both perceptions, overriding what was
        // computed above.
        if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
            if (cacheCtrl.getSinPercepcionOperacion2()) {
                pedido.totalPercep = 0.0
                pedido.totalPercepIva = 0.0
            }
        }

        val firstTotal: Double
        val secondTotal: Double
        // Three total formulas. byPed360WS orders are net plus VAT only. Extended mode adds
        // everything plus the PERCEPTION_IVA3529 tax amount. Otherwise the total is net, VAT,
        // internal taxes, IB perception and IVA perception.
        if (pedido.byPed360WS) {
            firstTotal = pedido.totalNeto
            secondTotal = pedido.totalIVA
        } else if (FeatureFlags.isModoPercepcionesExtendido()) {
            firstTotal = pedido.totalNeto + pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva
            secondTotal = PedidoUtils.getImporteImpuesto(pedido, TaxCode.PERCEPTION_IVA3529.code)
        } else {
            firstTotal = pedido.totalNeto + pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep
            secondTotal = pedido.totalPercepIva
        }

        return firstTotal + secondTotal
    }

    override fun compareTimestamps(timestamp1: Long, timestamp2: Long): Int {
        // Negative, zero or positive, as Long.compareTo returns.
        return timestamp1.compareTo(timestamp2)
    }

    /**
     * Adds the number of lines with flagEnviado exactly 1 to initial; other values are not
     * counted.
     */
    suspend fun countItemsWithFlagEnviado(pedido: Pedido, initial: Int): Int {
        var count: Int = initial
        val items = getItemsForPedido(pedido)
        for (item in items) {
            if (item.flagEnviado == 1) {
                count++
            }
        }
        return count
    }

    override fun buildMinimumSaleWarnings(pedidos: MutableList<Pedido>): String {
        // A set, so a client with several orders below its minimum gets one warning line. The
        // HashSet does not keep the order of the input list.
        val lineas: MutableSet<String> = HashSet()
        for (pedido: Pedido in pedidos) {
            // isBelowMinimumSale reads the client's minVenta from this lookup.
            val cliente: Cliente = cacheCtrl.buscarCliente(pedido.clienteCodigo)
            if (isBelowMinimumSale(cliente, pedido)) {
                val prefix = PedidosRepositoryConstants.prefijoCliente
                lineas.add(
                    MyApp.getInstance().getString(
                        R.string.error_send_order_that_not_exceed_mininum_sale,
                        "$prefix${pedido.clienteCodigo}"
                    ) + "\n"
                )
            }
        }
        return StringUtils.joinLines(lineas)
    }

    override fun getPedidosByCliente(cliente: Cliente): List<Pedido> = pedidosDAO.findPedidosByCliente(cliente)

    /**
     * Reads three response headers: Rechaza-Sin-Stock as boolean text, and JSON lists of blocked
     * and out-of-stock articles. It returns true when any rejected article code is found. Any
     * exception, including a missing Rechaza-Sin-Stock header, is printed; the result is then
     * false unless rejections were already counted.
     */
    suspend fun evaluateRejectedItems(
        request: HttpRequest,
        pedidosEnviados: List<Pedido>
    ): Boolean {
        var debeRecargar = false
        try {
            val rechazaSinStock = request.header("Rechaza-Sin-Stock")
            val listadoRechazoPorPedidosABloqueados =
                request.header("Pedidos-Articulos-Bloqueados")
            val listadoRechazoPorPedidosSinStock = request.header("Pedidos-Sin-Stock")

            // String.toBoolean is true only for "true" in any case, so any other text, including
            // "1", means false.
            val rejectCompletDocument: Boolean = rechazaSinStock!!.lowercase(Locale.getDefault())
                .toBoolean()
            // The TypeToken keeps the list's element type for Gson. A null or empty header makes
            // fromJson return null, which the ?. calls below handle.
            val listType: Type? =
                object : TypeToken<List<Pedido.CodePairA?>?>() {}.type
            val listType2: Type? =
                object : TypeToken<List<Pedido.CodePairB?>?>() {}.type
            val gson: Gson = Gson()
            val listaA: List<Pedido.CodePairA>? =
                gson.fromJson(listadoRechazoPorPedidosABloqueados, listType)
            val listaB: List<Pedido.CodePairB>? =
                gson.fromJson(listadoRechazoPorPedidosSinStock, listType2)

            val rechazados: HashMap<String?, String?> = HashMap()
            val rechazadosPorCliente: HashMap<String?, String> = HashMap()

            // Clear path: when whole-document rejection is off and the blocked-articles header is
            // empty, old rejection marks are cleared on lines, orders and clients, and the method
            // returns false. A null blocked header throws here and ends in the catch.
            if (!rejectCompletDocument && listadoRechazoPorPedidosABloqueados!!.length <= 0) {
                for (pedido: Pedido in pedidosEnviados) {
                    val items: List<PedidoItem> = getItemsForPedido(pedido)
                    var contieneRechazados = false
                    for (item: PedidoItem in items) {
                        if (item.rechazadoPorFaltaStockOBloqueo == 1) {
                            item.rechazadoPorFaltaStockOBloqueo = 0
                            item.guardar()
                            contieneRechazados = true
                        }
                    }
                    if (contieneRechazados) {
                        pedido.guardar()
                        val cliente: Cliente? = cacheCtrl.buscarCliente(pedido.clienteCodigo)
                        if (cliente != null) {
                            // rechazadosPorCliente ensures each client is saved at most once, even
                            // when several of its orders had marks.
                            if (!rechazadosPorCliente.containsKey(cliente.codigo)) {
                                rechazadosPorCliente.put(cliente.codigo, "")
                                cliente.rechazadoPorFaltaStockOBloqueo = 0
                                cliente.guardar()
                            }
                        }
                    }
                }
                return false
            }
            // Keys are article codes (valueC) matched against item.codProducto. A blocked entry
            // wins over an out-of-stock entry for the same code, because the second list does not
            // overwrite keys.
            listaA?.forEach {
                rechazados.put(it.valueC, it.valueA)
            }
            listaB?.forEach {
                if (!rechazados.containsKey(it.valueC)) {
                    rechazados.put(it.valueC, it.valueA)
                }
            }
            // The reload flag is set before any line is touched, so an exception during marking
            // still returns true.
            debeRecargar = rechazados.size > 0
            for (entry in rechazados.entries) {
                for (pedido: Pedido in pedidosEnviados) {
                    val items: List<PedidoItem> = getItemsForPedido(pedido)
                    var contieneRechazados = false
                    for (item: PedidoItem in items) {
                        // Each line whose product was rejected is marked and set back to unsent so
                        // it goes out with the next send.
                        if (rechazados.containsKey(item.codProducto)) {
                            item.rechazadoPorFaltaStockOBloqueo = 1
                            item.flagEnviado = 0
                            item.guardar()
                            contieneRechazados = true
                        }
                    }
                    if (contieneRechazados) {
                        pedido.guardar()
                        val cliente: Cliente? = cacheCtrl.buscarCliente(pedido.clienteCodigo)
                        if (cliente != null) {
                            if (!rechazadosPorCliente.containsKey(cliente.codigo)) {
                                rechazadosPorCliente.put(cliente.codigo, "")
                                cliente.rechazadoPorFaltaStockOBloqueo = 1
                                cliente.flagEnviado = 0
                                cliente.guardar()
                            }
                        }
                    }
                }
            }

            // With no rejections, the code below clears every mark on all sent orders, their lines
            // and their clients.
            if (debeRecargar) {
                return true
            }

            for (pedido: Pedido in pedidosEnviados) {
                val items: List<PedidoItem> = getItemsForPedido(pedido)
                for (item: PedidoItem in items) {
                    item.rechazadoPorFaltaStockOBloqueo = 0
                    item.guardar()
                }
                pedido.guardar()
                val cliente: Cliente? = cacheCtrl.buscarCliente(pedido.clienteCodigo)
                cliente!!.rechazadoPorFaltaStockOBloqueo = 0
                cliente.guardar()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (debeRecargar) {
            return true
        }
        return false
    }

    override fun getPedidosAEnviar(): List<Pedido> = pedidosDAO.getPedidosToSend()

    override fun getPedidosToday(): List<Pedido> = pedidosDAO.getTodayPedidos()

    /**
     * Searches by database id. On a miss it logs the id and returns a new PedidoItem rather than
     * null.
     */
    suspend fun getItem(pedido: Pedido, itemCode: Long): PedidoItem {
        val items = getItemsForPedido(pedido)
        pedido.items = items
        if (pedido.items != null) {
            for (item in pedido.items) {
                if (item.getId() == itemCode) return item
            }
        }
        AppLogger.logError("GET_ORDER_ITEM", "Item with code $itemCode not found")
        return PedidoItem()
    }

    /**
     * Loads the lines if needed; an order without an id counts 0.
     */
    suspend fun getItemsCount(pedido: Pedido): Int {
        return getItemsForPedido(pedido).size
    }

    override fun getPedidosForCliente(cliente: Cliente): List<Pedido> = pedidosDAO.findPedidosByCliente(cliente)

    /**
     * Adds one line's amounts to the order's running totals: net, internal taxes, VAT, discount,
     * cost and utility. It never resets them, so recalculateTotals zeroes them first. It returns
     * false only when profitability is tracked for the article and the order's margin status after
     * this line is not 2. A null article or any exception returns true.
     */
    fun addItemTotals(
        pedido: Pedido,
        articulo: Articulo?,
        cant: String,
        desc: String,
        bonificacion: String,
        sincargo: String,
        conListaPrecio: Boolean,
        costoParaRentabilidad: Boolean,
        precio: Double
    ): Boolean {
        // A line whose article is not found adds nothing and does not fail the margin check.
        if (articulo == null) {
            return true
        }

        val cliente = cacheCtrl.buscarCliente(pedido.clienteCodigo)
        // Only RINSC clients count as inscripto; other clients may get VAT added to the discount
        // below.
        val esInscripto = cliente.condicionIVA == CondIvaEnum.RINSC.id

        try {
            var precioParaCalculos = precio
            // Weighable articles are priced by weight: peso 2.5 and precio 100 give 250 per unit.
            if (articulo.peso != null && articulo.peso > 0 && articulo.esPesable) {
                // Calcular el precio según el peso
                precioParaCalculos = articulo.peso * precioParaCalculos
            }

            // Text that NumberUtils.isNumeric rejects counts as 0; an empty string also gives 0.
            var descNum = 0.0
            if (desc.isNotEmpty()) {
                descNum = if (NumberUtils.isNumeric(desc)) {
                    desc.toDouble()
                } else 0.0
            }

            var bonificacionNum = 0.0
            if (bonificacion.isNotEmpty()) {
                bonificacionNum = if (NumberUtils.isNumeric(bonificacion)) {
                    bonificacion.toDouble()
                } else 0.0
            }

            // Both discounts are added together into one value passed to calculaPrecio.
            val totalDesc = descNum + bonificacionNum

            // Three prices from the same quantity. The first uses both discounts and the free
            // units and becomes the net. The second uses none and is the reference for the
            // discount. The third uses desc and the free units but not bonificacion, and is used
            // for utility.
            val totalValor =
                PedidoItem.calculaPrecio(cant, totalDesc, sincargo, precioParaCalculos, articulo.pack)
            val totalValorSinDesc = PedidoItem.calculaPrecio(cant, 0.0, "", precioParaCalculos, articulo.pack)
            val totalValorElCLienteIva = PedidoItem.calculaPrecio(cant, descNum, sincargo, precioParaCalculos, articulo.pack)

            // Si el cliente y el articulo tienen IVA tasa cero no se suma IVA
            val ivaTasaCero = articulo.isIvaTasaCero && cliente.isIvaTasaCero

            // Net is added before the tax section, so an exception further down leaves it counted
            // while the later totals are missing.
            pedido.totalNeto += totalValor

            var iva = 0.0
            // With tax calculation off, only net, discount, cost and utility change; internal
            // taxes and VAT stay as they were.
            if (cacheCtrl.getCalculaImpuestos()) {
                // impuestoInt is text, and null or empty means no internal tax. A non-numeric
                // value throws and ends in the outer catch, which returns true.
                var impInternosValor: Double = if (articulo.impuestoInt != null) {
                    if (articulo.impuestoInt != "") articulo.impuestoInt.toDouble() else 0.0
                } else {
                    0.0
                }

                if (articulo.peso != null && articulo.peso > 0 && articulo.esPesable) {
                    // Calcular el precio según el peso
                    impInternosValor = articulo.peso * impInternosValor
                }

                val valorBonifEnImpInt = cacheCtrl.getValorBonifEnImpInt()
                // True when every unit is free, e.g. cant "6" with sincargo "6". Text that fails
                // to parse leaves it false.
                var cantSinCargo20 = false
                try {
                    if (cant.isNotEmpty() && sincargo.isNotEmpty() &&
                        cant != "." && sincargo != "."
                    ) {
                        cantSinCargo20 = cant.toDouble() == sincargo.toDouble()
                    }
                } catch (e: java.lang.Exception) {
                }

                // Fully discounted or fully free lines add no internal tax. Otherwise the
                // valorBonifEnImpInt setting decides whether the discount also reduces it.
                if (totalDesc == 100.0 || cantSinCargo20) {
                    pedido.totalImpInt += 0.0
                } else {
                    pedido.totalImpInt += PedidoItem.calculaPrecio(
                        cant,
                        if (valorBonifEnImpInt) 0.0 else totalDesc,
                        sincargo,
                        impInternosValor,
                        articulo.pack
                    )
                }

                if (articulo.iva != null) {
                    try {
                        iva = articulo.iva.valor
                        // VAT is taken on the discounted net: a net of 1000 with iva 0.21 adds
                        // 210.
                        pedido.totalIVA += if (ivaTasaCero) 0.0 else totalValor * iva
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    // Articles without their own Iva use the IVA_DEFAULT entry, or 0 if there is
                    // none.
                    val ivaDefault: Iva? = cacheCtrl.buscarIva("IVA_DEFAULT")
                    iva = ivaDefault?.valor ?: 0.0
                    pedido.totalIVA += if (ivaTasaCero) 0.0 else totalValor * iva
                }
            }

            // A discount is recorded only when desc or sincargo is non-empty, so a line with only
            // bonificacion adds nothing to totalDesc.
            if (desc.isNotEmpty() || sincargo.isNotEmpty()) {
                val aplicarDescBonif =
                    cacheCtrl.getAplicarDescBonif()
                var descuento = (totalValorSinDesc - totalValor)
                // When enabled, non-inscripto clients see the discount with VAT included: 100 with
                // iva 0.21 becomes 121. iva is still 0 here if taxes are not calculated.
                if (!esInscripto && aplicarDescBonif) {
                    descuento = (descuento * (1.0 + iva))
                }
                pedido.totalDesc += descuento
            }


            val costo = articulo.costo
            // Cost and utility accumulate only when profitability is on and the article reports
            // cost data. costo!! throws on null, and the catch turns that into true.
            if (conListaPrecio && articulo.tieneCostoParaRentabilidad()) {
                var totalCosto = PedidoItem.calculaPrecio(cant, 0.0, sincargo, costo!!.toDouble(), articulo.pack)
                if (articulo.peso != null && articulo.peso > 0 && articulo.esPesable) {
                    totalCosto = articulo.peso * totalCosto
                }
                pedido.totalCosto += totalCosto
                // Utility uses the price without bonificacion: a price of 120 and a cost of 100
                // add 20.
                pedido.totalUtilidad += (totalValorElCLienteIva - totalCosto)
                // The status is checked on the order totals so far, including this line.
                if (getMarginStatus(pedido) != 2) {
                    return false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return true
        }
        return true
    }

    override fun getMarginStatus(total: Double, utilidad: Double): Int {
        // 0 means below the configured margin, 2 at or above it, and 1 when the percentage is 0 or
        // no margin is set. Total 200 with utilidad 50 gives 25, which is status 2 for a margin of
        // "20". The -999.0 sentinel is below any margin above -999, so it gives 0.
        val price: Double = getPercentage(total, utilidad)
        val percentage = cacheCtrl.getMargenGanancia()
        if (price == 0.0) {
            return 1
        } else if (percentage != null && percentage.length > 0) {
            return if (price >= percentage.toDouble()) 2 else 0
        } else {
            return 1
        }
    }

    override fun formatTotal(pedido: Pedido): String {
        // Recomputes pedido.total from the partial totals already stored, without summing the
        // lines again, and stores it before formatting.
        if (cacheCtrl.getCalculaImpuestos()) {
            val cliente: Cliente = cacheCtrl.buscarCliente(pedido.clienteCodigo)
            pedido.total = calculateTotalWithTaxes(pedido, cliente)
        } else {
            pedido.total = pedido.totalNeto
        }
        return NumberUtils.formatPrecio(pedido.total)
    }

    /**
     * Suspend variant; the new line is appended to the list that getItemsForPedido returns.
     */
    override suspend fun addPedidoItemAsync(
        pedido: Pedido,
        codProducto: String,
        cant: String,
        desc: String,
        bonificacion: String,
        peso: String,
        listaprecio: String,
        sincargo: String,
        motCambio: String,
        remito: String,
        observaciones: String,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String,
        components: List<RowComboComponente>?
    ): Long = addPedidoItemWithDateAsync(
        pedido,
        codProducto,
        cant,
        desc,
        bonificacion,
        peso,
        listaprecio,
        sincargo,
        motCambio,
        remito,
        observaciones,
        fechaEntrega,
        precio,
        precioUnitario,
        descuentosCombinados,
        components,
        null
    )

    /**
     * Deletes the stored items, clears the cached list, then saves the order. Only inTransaction = true
     * wraps this in a transaction; with false, each delete commits on its own.
     */
    override suspend fun deletePedidoItems(pedido: Pedido, inTransaction: Boolean) {
        if (inTransaction) {
            ActiveAndroid.beginTransaction()
        }
        try {
            val items: List<PedidoItem> = getItemsForPedido(pedido)
            for (item: PedidoItem in items) {
                // Lines not yet saved have no id; they are only dropped from the list, not
                // deleted.
                if (item.getId() != null) {
                    item.borrar()
                }
            }
            // The loaded list is emptied and then set to null, so the next access reloads the
            // lines from storage.
            pedido.items?.clear()
            pedido.items = null
            pedido.guardar()
            if (inTransaction) {
                ActiveAndroid.setTransactionSuccessful()
            }
        } finally {
            if (inTransaction) {
                ActiveAndroid.endTransaction()
            }
        }
    }

    /**
     * Stops at the first line marked as rejected.
     */
    override suspend fun hasRejectedItems(pedido: Pedido): Boolean {
        val items: List<PedidoItem> = getItemsForPedido(pedido)
        try {
            for (item: PedidoItem in items) {
                if (item.rechazadoPorFaltaStockOBloqueo == 1) {
                    return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Newest first by fechaPedido, with the filtering done in memory.
     */
    override fun getPedidosSorted(): List<Pedido> = pedidosDAO.getAllPedidos().sortedByDescending { it.fechaPedido }

    override suspend fun hasPedidos(): Boolean = pedidosDAO.getAllPedidos().isNotEmpty()

    override fun getPedidosByClienteSorted(cliente: Cliente): List<Pedido> =
        pedidosDAO.findPedidosByClienteOrdered(cliente, "fechaPedido desc")

    override suspend fun updatePedidoStatus(pedido: Pedido, condicion: Int) {
        // poseeCiCo follows whether the condition is CONFIRMED; getOpenPedidos filters on it.
        pedido.poseeCiCo = condicion == ConditionOrder.CONFIRMED.id
        pedido.condition = condicion
        pedido.guardar()
    }

    /**
     * Zeroes all nine totals, then rebuilds them line by line. A combo line adds each option with
     * a positive selected quantity, priced from its component's price list and carrying the
     * component's discount. Other lines use their own quantity, discounts and unit price.
     * Exceptions are printed and rethrown, leaving the totals only partly rebuilt.
     */
    override fun recalculateTotals(pedido: Pedido): Boolean {
        var alladdOk = true
        try {
            pedido.totalNeto = 0.0
            pedido.totalDesc = 0.0
            pedido.total = 0.0
            pedido.totalImpInt = 0.0
            pedido.totalIVA = 0.0
            pedido.totalPercep = 0.0
            pedido.totalPercepIva = 0.0
            pedido.totalCosto = 0.0
            pedido.totalUtilidad = 0.0
            // Loads pedido.items if needed; lines added but not yet saved are already in the list
            // and are counted.
            val items = getPedidoItemsList(pedido)
            for (item: PedidoItem in items) {
                // Lines whose article is not in the cache add nothing.
                val articulo: Articulo? = cacheCtrl.buscarArticulo(item.codProducto)
                if (articulo != null) {
                    if (cacheCtrl.esCodigoDeCombo(articulo.codigo)) {
                        val components: List<RowComboComponente> =
                            (pedidoItemRepository.getComboComponents(item)?.filterNotNull() ?: emptyList())
                        for (component: RowComboComponente in components) {
                            val options: List<RowComboComponenteArticulo> =
                                component.optionList
                            for (option: RowComboComponenteArticulo in options) {
                                val quantitySelected = option.quantitySelected
                                // Falla si la cantidad del item no es numerica
                                item.cant.replace(',', '.').toDouble()
                                val descuento: Double? = component.descuento
                                if (quantitySelected > 0) {
                                    // Combo options pass no bonificacion or free units, and a null
                                    // component discount becomes the text "null", which counts as
                                    // 0.
                                    alladdOk = addItemTotals(
                                        pedido,
                                        option.articulo,
                                        quantitySelected.toString(),
                                        descuento?.toString() ?: "null",
                                        "",
                                        "",
                                        cacheCtrl.getRentabilidadHabilitada() || cacheCtrl.getRentabilidadObligatoria(),
                                        cacheCtrl.getB_setup_restarCambios(),
                                        articuloRepository.getArticuloPrice(option.articulo, component.listaPrecio)
                                    )
                                }
                            }
                        }
                    } else {
                        // alladdOk takes the result of the most recent call.
                        alladdOk = addItemTotals(
                            pedido, articulo, item.cant, item.desc,
                            item.bonificacion, item.sincargo,
                            cacheCtrl.getRentabilidadHabilitada() || cacheCtrl.getRentabilidadObligatoria(),
                            cacheCtrl.getB_setup_restarCambios(), item.precioUnitario
                        )
                    }
                }
            }
            // The grand total is set once, after all lines.
            if (cacheCtrl.getCalculaImpuestos()) {
                val cliente: Cliente = cacheCtrl.buscarCliente(pedido.clienteCodigo)
                pedido.total = calculateTotalWithTaxes(pedido, cliente)
            } else {
                pedido.total = pedido.totalNeto
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
        return alladdOk
    }

    /**
     * Builds the line, stores its combo parts, appends it to pedido.items and sets codigo to its
     * index; the line itself is not saved here. With three lines already present, the new one gets
     * code 3. This index is not the database id that getPedidoItem searches by.
     */
    override fun addPedidoItemWithDate(
        pedido: Pedido,
        codProducto: String?,
        cant: String?,
        desc: String?,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String?,
        components: List<RowComboComponente>?,
        date: Date?
    ): Long {
        val item = PedidoItem(
            pedido, codProducto, cant, desc, bonificacion, peso, listaprecio,
            sincargo, motCambio, remito, observaciones, fechaEntrega, precio,
            precioUnitario, descuentosCombinados, date
        )
        pedidoItemRepository.saveComboComponents(item, components ?: emptyList())
        pedido.flagEnviado = 0
        getPedidoItemsList(pedido).add(item)
        // The index counts from the current list size, so removing earlier lines lets a later line
        // receive a code already used.
        val itemCode = getPedidoItemsList(pedido).size.toLong() - 1
        item.codigo = itemCode.toString() + ""
        AppLogger.logError("ADD_ORDER_ITEM", "Adding item with code $itemCode")
        return itemCode
    }

    override fun getClientePedidos(cliente: Cliente): List<Pedido> = pedidosDAO.findPedidosByCliente(cliente)

    /**
     * Searches by database id, so lines added but not yet saved cannot be found here. On a miss it
     * returns a new PedidoItem.
     */
    override fun getPedidoItem(pedido: Pedido, itemId: Long): PedidoItem {
        val items = getPedidoItemsList(pedido)
        pedido.items = items
        for (item: PedidoItem in items) {
            if (item.getId() == itemId) return item
        }
        AppLogger.logError("GET_ORDER_ITEM", "Item with code $itemId not found")
        return PedidoItem()
    }

    override fun getPedidosPendingSync(): List<Pedido> = pedidosDAO.getPedidosToSend()

    override fun hasPendingPedidos(): Boolean = pedidosDAO.hasPedidoNotSent()

    /**
     * Copies every line of the source into newPedido without a delivery date and with zero
     * discounts turned into empty text. It then saves newPedido as an in-progress order ready to
     * send, all in one transaction.
     */
    override fun copyPedido(pedido: Pedido, newPedido: Pedido) {
        ActiveAndroid.beginTransaction()
        try {
            val items = getPedidoItemsList(pedido)
            for (item: PedidoItem in items) {
                var sincargo = item.sincargo
                var bonificacion = item.bonificacion
                var desc = item.desc

                try {
                    // "0" or "0.0" becomes empty, so the copy has no explicit zero. A non-numeric
                    // value throws and leaves the remaining fields with their original text.
                    if (sincargo != null && sincargo.length != 0 && item.sincargo.toDouble() == 0.0) {
                        sincargo = ""
                    }
                    if (bonificacion != null && bonificacion.length != 0 && item.bonificacion.toDouble() == 0.0) {
                        bonificacion = ""
                    }
                    desc = if (desc != null && desc.length != 0 && item.desc.toDouble() == 0.0) {
                        ""
                    } else {
                        desc
                    }
                } catch (e: java.lang.Exception) {
                }

                // addPedidoItem only appends to newPedido.items; persistPedido below saves the
                // order and all its lines.
                addPedidoItem(
                    newPedido,
                    item.codProducto,
                    item.cant,
                    desc,
                    bonificacion,
                    item.peso,
                    item.listaprecio,
                    sincargo,
                    item.motCambio,
                    item.remito,
                    item.observaciones,
                    null,
                    item.precio,
                    item.precioUnitario,
                    item.descuentosCombinados,
                    (pedidoItemRepository.getComboComponents(item)?.filterNotNull() ?: emptyList())
                )
            }
            newPedido.condition = ConditionOrder.IN_PROGRESS.id
            newPedido.isReadyToSend = true
            persistPedido(newPedido)
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    override fun isPedidoFromToday(pedido: Pedido): Boolean {
        // Both bounds are included, so a time equal to getDia(1) also counts. A null fechaPedido
        // gives false.
        val today = DateUtils2.getDia(0).timeInMillis
        val tomorrow = DateUtils2.getDia(1).timeInMillis
        val pedidoTime = pedido?.fechaPedido?.time
        return pedidoTime != null && pedidoTime in today..tomorrow
    }

    override fun getPedidoByCode(code: String?): Pedido? =
        if (code != null) {
            pedidosDAO.findPedidoByCodigo(code)
        } else null

    /**
     * Same as addPedidoItemWithDate, but loads items through getItemsForPedido.
     */
    override suspend fun addPedidoItemWithDateAsync(
        pedido: Pedido,
        codProducto: String,
        cant: String,
        desc: String,
        bonificacion: String?,
        peso: String?,
        listaprecio: String?,
        sincargo: String?,
        motCambio: String?,
        remito: String?,
        observaciones: String?,
        fechaEntrega: Date?,
        precio: Double,
        precioUnitario: Double,
        descuentosCombinados: String,
        components: List<RowComboComponente>?,
        date: Date?
    ): Long {
        val item = PedidoItem(
            pedido, codProducto, cant, desc, bonificacion, peso, listaprecio,
            sincargo, motCambio, remito, observaciones, fechaEntrega, precio,
            precioUnitario, descuentosCombinados, date
        )
        pedidoItemRepository.saveComboComponents(item, components ?: emptyList())
        pedido.flagEnviado = 0
        // Both calls return the loaded pedido.items list, so the size includes the new line and
        // the index is that size minus one.
        getItemsForPedido(pedido).add(item)
        val itemCode = getItemsForPedido(pedido).size.toLong() - 1
        item.codigo = itemCode.toString() + ""
        AppLogger.logError("ADD_ORDER_ITEM", "Adding item with code $itemCode")
        return itemCode
    }

    override fun getPedidosByClienteCache(cliente: Cliente): List<Pedido> =
        pedidosDAO.findPedidosByCliente(cliente)

    override suspend fun getPedidoById(id: Long): Pedido = pedidosDAO.findPedidoById(id)

    /**
     * Deletes combo parts, lines and orders, resets their SQLite autoincrement counters so new ids
     * start again from 1, and clears every client's rejection mark, all in one transaction.
     */
    override fun deleteAllPedidos() {
        ActiveAndroid.beginTransaction()
        try {
            // Child rows go first, then parent rows.
            Delete().from(ComboItemPedidoItem::class.java).execute<ComboItemPedidoItem?>()
            Delete().from(PedidoItem::class.java).execute<PedidoItem?>()
            Delete().from(Pedido::class.java).execute<Pedido?>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'ComboItemPedidoItem'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'PedidoItem'")
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Pedido'")
            SQLiteUtils.execSql("UPDATE CLIENTE SET rechazadoPorFaltaStockOBloqueo = 0")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    override suspend fun getValuedOrder(pedido: OrderPricing): OrderPricing? {
        // Exceptions from the service call are not caught here and reach the caller.
        val response = axPicServicePed360.getValuedOrder(pedido)
        // Returns the body of a successful response, or null for an error status or an empty body.
        return if (response.isSuccessful && response.body() != null) response.body()!! else null
    }

    /**
     * Filtered in memory; unlike getActivePedido, it returns every unsent order.
     */
    override fun getPedidosActivos(): List<Pedido> = pedidosDAO.getAllPedidos().filter { it.flagEnviado == 0 }

    /**
     * Returns part as a percentage of total; for example total = 200 and part = 50 gives 25.0. A
     * non-positive total, unless both are zero, yields the sentinel -999.0.
     */
    override fun getPercentage(total: Double, part: Double): Double {
        var result = 0.0
        if (total > 0) {
            result = (part * 100 / total)
        } else if (total == 0.0 && part == 0.0) {
            result = 0.0
        } else {
            result = -999.0
        }
        return result
    }

    /**
     * Deletes the orders of all the given clients in one transaction. Any failure rolls back every
     * deletion and returns false.
     */
    override fun deletePedidosForClientes(clientes: List<Cliente>): Boolean {
        ActiveAndroid.beginTransaction()
        try {
            for (cliente: Cliente in clientes) {
                Delete().from(Pedido::class.java).where("clienteCodigo = ?", cliente.codigo).execute<Pedido?>()
            }
            ActiveAndroid.setTransactionSuccessful()
            return true
        } catch (e: java.lang.Exception) {
        } finally {
            ActiveAndroid.endTransaction()
        }
        return false
    }

    override fun countPedidoItems(pedido: Pedido): Int = getPedidoItemsList(pedido).size

    override fun getPedidosHistory(): List<Pedido> = pedidosDAO.getSentPedidos()

    /**
     * Same recalculation as recalculateTotals, but loads items through getItemsForPedido.
     */
    override suspend fun recalculateTotalsAsync(pedido: Pedido): Boolean {
        var epress = true
        try {
            pedido.totalNeto = 0.0
            pedido.totalDesc = 0.0
            pedido.total = 0.0
            pedido.totalImpInt = 0.0
            pedido.totalIVA = 0.0
            pedido.totalPercep = 0.0
            pedido.totalPercepIva = 0.0
            pedido.totalCosto = 0.0
            pedido.totalUtilidad = 0.0
            // Loads the lines through the suspend loader; otherwise the steps match
            // recalculateTotals.
            for (item: PedidoItem in getItemsForPedido(pedido)) {
                val articulo: Articulo? = cacheCtrl.buscarArticulo(item.codProducto)
                if (articulo != null) {
                    if (cacheCtrl.esCodigoDeCombo(articulo.codigo)) {
                        for (component: RowComboComponente in (pedidoItemRepository.getComboComponents(item)?.filterNotNull() ?: emptyList())) {
                            for (option: RowComboComponenteArticulo in component.optionList) {
                                val quantitySelected = option.quantitySelected
                                // Falla si la cantidad del item no es numerica
                                item.cant.replace(',', '.').toDouble()
                                val descuento: Double? = component.descuento
                                if (quantitySelected > 0) {
                                    epress = addItemTotals(
                                        pedido,
                                        option.articulo,
                                        quantitySelected.toString(),
                                        descuento?.toString() ?: "null",
                                        "",
                                        "",
                                        cacheCtrl.getRentabilidadHabilitada() || cacheCtrl.getRentabilidadObligatoria(),
                                        cacheCtrl.getB_setup_restarCambios(),
                                        articuloRepository.getArticuloPrice(option.articulo, component.listaPrecio)
                                    )
                                }
                            }
                        }
                    } else {
                        // epress takes the result of the most recent call.
                        epress = addItemTotals(
                            pedido, articulo, item.cant, item.desc,
                            item.bonificacion, item.sincargo,
                            cacheCtrl.getRentabilidadHabilitada() || cacheCtrl.getRentabilidadObligatoria(),
                            cacheCtrl.getB_setup_restarCambios(), item.precioUnitario
                        )
                    }
                }
            }
            if (cacheCtrl.getCalculaImpuestos()) {
                val cliente: Cliente = cacheCtrl.buscarCliente(pedido.clienteCodigo)
                pedido.total = calculateTotalWithTaxes(pedido, cliente)
            } else {
                pedido.total = pedido.totalNeto
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        }
        return epress
    }

    /**
     * Recalculates totals unless the order is byPed360WS, whose totals are left as they are. It
     * then saves the order and every loaded line and returns the order's id.
     */
    override fun persistPedido(pedido: Pedido): Long {
        if (!pedido.byPed360WS) {
            recalculateTotals(pedido)
        }
        val id = pedido.guardar()

        // The order is saved first, so it has an id when its lines are saved.
        for (item: PedidoItem in getPedidoItemsList(pedido)) {
            item.guardar()
        }

        return id
    }

    /**
     * An order that was already uploaded (fechaSubida after the epoch) has itself and all loaded
     * lines reset to unsent, and is marked edited. Otherwise an editable order of app origin only
     * becomes sendable. pedido.items!! requires the lines to be loaded first, e.g. through
     * getPedidoItemsList.
     */
    override fun markPedidoForResend(pedido: Pedido) {
        if (pedido != null && pedido.getId() != null && pedido.fechaSubida != null && pedido.fechaSubida.time > 0) {
            for (item in pedido.items!!) {
                item.flagEnviado = 0
                item.save()
            }
            pedido.flagEnviado = 0
            pedido.edited = true
            pedido.save()
        } else if (pedido != null && pedido.getId() != null && PedidoUtils.esOrigenApp(pedido.originSystemCode) && pedido.editable) {
            pedido.sendable = true
            pedido.save()
        }
    }

    /**
     * Unsent orders still IN_PROGRESS.
     */
    override fun getPedidosDraft(): List<Pedido> = pedidosDAO.getAllPedidos().filter { it.flagEnviado == 0 && it.condition == ConditionOrder.IN_PROGRESS.id }

    override fun getPedidosByClienteOrdered(cliente: Cliente, orderBy: String): List<Pedido> =
        pedidosDAO.findPedidosByClienteOrdered(cliente, orderBy)

    override fun getPedidosClosed(): List<Pedido> = pedidosDAO.getAllPedidos().filter { it.condition == ConditionOrder.CONFIRMED.id }

    override fun getPedidosOpen(): List<Pedido> = pedidosDAO.getAllPedidos().filter { it.condition == ConditionOrder.IN_PROGRESS.id }

    override fun removePedidoItem(pedido: Pedido, pedidoItem: PedidoItem) {
        // The stored line is deleted first, then the same instance is dropped from the loaded
        // list, and persistPedido recomputes the totals without it.
        pedidoItemRepository.deletePedidoItem(pedidoItem)
        // Called only to fill pedido.items before it is read below.
        getPedidoItemsList(pedido)
        if (pedido.items.contains(pedidoItem)) {
            pedido.items.remove(pedidoItem)
        }
        persistPedido(pedido)
    }

    override fun getPedidosToSendByClient(clientCode: String): List<Pedido> =
        pedidosDAO.getPedidosToSendByClient(clientCode)

    override fun getActivePedido(): Pedido? = pedidosDAO.getAllPedidos().lastOrNull { it.flagEnviado == 0 }

    /**
     * True only when the order has lines, the client has a minimum, and the order is a sale (or a
     * presupuesto when the setting allows) whose subtotal is below that minimum. For example,
     * minVenta "5000" with a subtotal of 4200 is below. A minimum that is not numeric throws.
     */
    override fun isBelowMinimumSale(cliente: Cliente, pedido: Pedido): Boolean {
        val minVentaMonto = cliente.minVenta
        val isEmptyDetails = getPedidoItemsList(pedido).isEmpty()
        return (!isEmptyDetails && minVentaMonto != null && minVentaMonto.length > 0
                && (pedido.tipoOperacion == Pedido.TIPO_OPERACION_VENTA
                || (pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO
                && cacheCtrl.getMinVentaEnOperacion2()))
                && pedido.getSubTotal() < minVentaMonto.toDouble())
    }

    override fun getPedidosSent(): List<Pedido> = pedidosDAO.getSentPedidos()

    override fun findPedidoById(id: Long): Pedido = pedidosDAO.findPedidoById(id)

    override fun getPedidosArchived(): List<Pedido> = cacheCtrl.getPedidos()

    /**
     * Non-suspend twin of getItemsForPedido, with the same lazy loading into pedido.items and the
     * same empty-list fallbacks.
     */
    override fun getPedidoItemsList(pedido: Pedido): MutableList<PedidoItem> {
        try {
            if (pedido.items == null) {
                if (pedido.getId() != null) {
                    pedido.items = pedidoItemRepository.getPedidoItemsForPedido(pedido.getId())?.filterNotNull()?.toMutableList()
                    if (pedido.items != null) {
                        pedido.items.forEach {
                            it.pedido = pedido
                        }
                    } else {
                        pedido.items = mutableListOf()
                    }
                } else {
                    pedido.items = mutableListOf()
                }
            }
            return pedido.items
        } catch (e: java.lang.Exception) {
            return mutableListOf()
        }
    }

    /**
     * The margin status (0, 1 or 2) of the order's cost and utility totals.
     */
    override fun getMarginStatus(pedido: Pedido): Int =
        getMarginStatus(pedido.totalCosto + pedido.totalUtilidad, pedido.totalUtilidad)

    /**
     * Same steps as persistPedido, using the suspend recalculation and loader.
     */
    override suspend fun persistPedidoAsync(pedido: Pedido): Long {
        if (!pedido.byPed360WS) {
            recalculateTotalsAsync(pedido)
        }
        val idToReturn = pedido.guardar()

        val items = getItemsForPedido(pedido)

        for (item in items) {
            item.guardar()
        }
        return idToReturn
    }

    override suspend fun areAllItemsSent(pedido: Pedido): Boolean {
        // An order that is already sent returns false, not true.
        if (pedido.isSent()) {
            return false
        }

        val dbItems = getItemsForPedido(pedido)
        val itemsEnviadosCount = countItemsWithFlagEnviado(pedido, 0)

        // True when every loaded line has flagEnviado 1; an order with no lines gives 0 == 0 and
        // so returns true.
        return dbItems.size == itemsEnviadosCount
    }

    /**
     * Blocking twin of evaluateRejectedItems, with the same headers and rules, except that orders
     * holding rejected lines are also moved back to IN_PROGRESS and made editable. It returns true
     * when rejected codes were found.
     */
    override fun processRejectedItems(httpRequest: HttpRequest, pedidosQueSeEnviaron: MutableList<Pedido>): Boolean {
        var condeliraenpedido = false
        try {
            val rechazaSinStock = httpRequest.header("Rechaza-Sin-Stock")
            val listadoRechazoPorPedidosABloqueados =
                httpRequest.header("Pedidos-Articulos-Bloqueados")
            val listadoRechazoPorPedidosSinStock = httpRequest.header("Pedidos-Sin-Stock")
            val rejectCompletDocument = rechazaSinStock!!.lowercase(Locale.getDefault()).toBoolean()
            val listType: Type? =
                object : TypeToken<List<Pedido.CodePairA?>?>() {}.type
            val listType2: Type? =
                object : TypeToken<List<Pedido.CodePairB?>?>() {}.type
            val gson = Gson()
            val listaA: List<Pedido.CodePairA?>? =
                gson.fromJson(listadoRechazoPorPedidosABloqueados, listType)
            val listaB: List<Pedido.CodePairB?>? =
                gson.fromJson(listadoRechazoPorPedidosSinStock, listType2)
            val rechazados: MutableMap<String?, String?> = HashMap()
            val rechazadosPorCliente: MutableMap<String?, String> = HashMap()
            // Clear path: old marks are cleared and false is returned without reading the
            // rejection lists.
            if (!rejectCompletDocument && listadoRechazoPorPedidosABloqueados!!.length <= 0) {
                for (pedido in pedidosQueSeEnviaron) {
                    var itemsEnviadosOContieneUnoEnviado = false
                    val items = getPedidoItemsList(pedido)
                    for (item: PedidoItem? in items) {
                        if (item!!.rechazadoPorFaltaStockOBloqueo == 1) {
                            item.rechazadoPorFaltaStockOBloqueo = 0
                            item.guardar()
                            itemsEnviadosOContieneUnoEnviado = true
                        }
                    }
                    if (itemsEnviadosOContieneUnoEnviado) {
                        pedido.guardar()
                        val cliente: Cliente? =
                            cacheCtrl.buscarCliente(pedido.clienteCodigo)
                        if (cliente != null) {
                            if (!rechazadosPorCliente.containsKey(cliente.codigo)) {
                                rechazadosPorCliente[cliente.codigo] = ""
                                cliente.rechazadoPorFaltaStockOBloqueo = 0
                                cliente.guardar()
                            }
                        }
                    }
                }
                return false
            }
            listaA?.forEach {
                rechazados.put(
                    it?.valueC,
                    it?.valueA
                )
            }
            listaB?.forEach {
                if (!rechazados.containsKey(it?.valueC)) {
                    rechazados[it?.valueC] = it?.valueA
                }
            }
            // Any rejected code means the caller should reload, even if no loaded line matches it.
            condeliraenpedido = rechazados.size > 0
            for (entry in rechazados.entries) {
                for (pedido in pedidosQueSeEnviaron) {
                    var itemsEnviadosOContieneUnoEnviado = false
                    val items = getPedidoItemsList(pedido)
                    for (item: PedidoItem? in items) {
                        if (rechazados.containsKey(item!!.codProducto)) {
                            item.rechazadoPorFaltaStockOBloqueo = 1
                            item.flagEnviado = 0
                            item.guardar()
                            itemsEnviadosOContieneUnoEnviado = true
                        }
                    }
                    if (itemsEnviadosOContieneUnoEnviado) {
                        // A rejected order is reopened so the user can change it before it is sent
                        // again.
                        pedido.condition = ConditionOrder.IN_PROGRESS.id
                        pedido.editable = true
                        pedido.guardar()
                        val cliente: Cliente? =
                            cacheCtrl.buscarCliente(pedido.clienteCodigo)
                        if (cliente != null) {
                            if (!rechazadosPorCliente.containsKey(cliente.codigo)) {
                                rechazadosPorCliente[cliente.codigo] = ""
                                cliente.rechazadoPorFaltaStockOBloqueo = 1
                                cliente.flagEnviado = 0
                                cliente.guardar()
                            }
                        }
                    }
                }
            }

            // Marks are cleared on all sent orders, their lines and their clients only when
            // nothing was rejected.
            if (!condeliraenpedido) {
                for (pedido in pedidosQueSeEnviaron) {
                    val items = getPedidoItemsList(pedido)
                    for (item: PedidoItem in items) {
                        item.rechazadoPorFaltaStockOBloqueo = 0
                        item.guardar()
                    }
                    pedido.guardar()
                    val cliente: Cliente? =
                        cacheCtrl.buscarCliente(pedido.clienteCodigo)
                    cliente!!.rechazadoPorFaltaStockOBloqueo = 0
                    cliente.guardar()
                }
            }

            return condeliraenpedido
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return condeliraenpedido
    }

    override fun isEditableByUser(pedido: Pedido): Boolean {
        // All four conditions must hold: the edit setting, the editable flag, app origin, and the
        // order's userId equal to the logged-in user id.
        val warehouse: Boolean = cacheCtrl.getPermiteEditarPedidos()
        val user = credencialesRepository.getUserId()
        // Comparing with true makes a null editable count as false.
        val isEditable: Boolean = pedido.editable == true
        val isFromApp = PedidoUtils.esOrigenApp(pedido.originSystemCode)
        val isFromSameUser = pedido.userId.equals(user)

        return warehouse && isEditable && isFromApp && isFromSameUser
    }

    override suspend fun getPedidoItems(pedido: Pedido): MutableList<PedidoItem>? = getItemsForPedido(pedido)

    /** Orders waiting to be sent. */
    override fun getPedidosPending(): List<Pedido> = pedidosDAO.getPedidosToSend()

    /**
     * PedidoController calls this after changing an order's lines (basket discounts, check-out
     * mark) and ignores the result: the order is saved with its lines and its id returned.
     */
    override fun savePedidoAndItems(pedido: Pedido): Long = persistPedido(pedido)

    /** Operation type and number, e.g. "Venta 12". */
    override fun getPedidoDescription(pedido: Pedido): String = "${pedido.getTipoOperacion()} ${pedido.codigo ?: pedido.getId()}"

    /** Clears every stored order, line and combo part. */
    override suspend fun refreshData() = deleteAllPedidos()
}
