package com.fenmelor.pic.util

import app.data.LazyDataCache
import com.fenmelor.pic.model.Articulo
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.Percepcion
import com.fenmelor.pic.model.orders.orderItemDiscount.OrderItemDiscount
import com.fenmelor.pic.model.orders.ralraVik.RalraVik
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.util.enums.ConditionOrder
import com.fenmelor.pic.util.enums.SourcePed360
import com.fenmelor.pic.util.enums.StatePed360
import app.backup.FeatureFlags
import app.data2.ReportQueries
import app.ui.adapter.ArticuloSuggestion
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object PriceCalculator {

	// ========================================================================================
	// Cálculos de precios
	// ========================================================================================

	/**
	 * Calculates the item price from quantity, discount, internal tax and pack.
	 */
	fun calculateItemPrice(quantity: String, freeOfCharge: String, precioUnitario: Double,
	                       articulo: Articulo?, cacheCtrl: LazyDataCache): Double {
		var itemPrice = 0.0
		// The result stays 0 when precioUnitario is exactly 100, when freeOfCharge has any text,
		// or when articulo is null.
		if (precioUnitario != 100.0 && freeOfCharge.isNullOrEmpty()) {
			if (articulo != null) {
				// Quantities may use a comma as the decimal separator, so "1,5" becomes "1.5"
				// before calculaPrecio parses it.
				val sCantKg = quantity.replace(",", ".")
				// With precioSinDescuento set, 0 is passed where precioUnitario would go.
				val dtoTmp = if (cacheCtrl.precioSinDescuento) 0.toDouble() else precioUnitario

				var impInterno = 0.toDouble()
				if (!articulo.impuestoInt.isNullOrEmpty()) {
					impInterno = articulo.getImpuestoInt()
				}

				val peso = articulo.peso
				// Only the internal tax is scaled by weight here, and only for weighable articles
				// with a positive weight, e.g. tax 2.0 × peso 1.5 = 3.0.
				if (peso != null && peso > 0 && articulo.esPesable) {
					impInterno *= peso
				}

				itemPrice = PedidoItem.calculaPrecio(sCantKg, dtoTmp, freeOfCharge, impInterno, articulo.pack)
			}
		}
		return itemPrice
	}

	/**
	 * Calculates the line price of a sale using string-based quantity parameters.
	 */
	fun calculateLinePrice(value: Double, quantity: String, freeOfCharge: String,
	                       precio: Double, articulo: Articulo?): Double {
		val sCantKg = quantity.replace(",", ".")
		var valorLinea = PedidoItem.calculaPrecio(sCantKg, precio, freeOfCharge, value, articulo?.pack ?: "0")
		// Unlike calculateItemPrice, the weight multiplies the whole line value, not just the
		// internal tax.
		if (articulo?.peso != null && articulo.peso > 0 && articulo.esPesable) {
			valorLinea *= articulo.peso
		}
		return valorLinea
	}

	/**
	 * Returns the article's internal tax parsed as a number, or 0 when it is not set.
	 */
	fun getImpuestoInterno(articulo: Articulo?): Double {
		var impInterno = 0.toDouble()
		if (articulo != null && articulo.impuestoInt.isNotEmpty()) {
			// A non-numeric impuestoInt throws NumberFormatException instead of giving 0.
			impInterno = articulo.impuestoInt.toDouble()
		}
		return impInterno
	}

	/**
	 * Returns the article's price for the given 1-based price list, taken from the
	 * '|'-separated price field, or 0 when there is none.
	 */
	fun getPriceFromList(articulo: Articulo?, listPrice: String): Double {
		val precios = articulo?.precios?.split('|') ?: emptyList()
		// A list named "L2" is position 2, as in ArticuloRepositoryImpl.findPrecioPorLista.
		val listPrice = listPrice.replace("L", "")
		// listPrice is 1-based: with "10.5|12|", "2" gives 12.0 and "3" gives 0. A list number
		// beyond the fields throws IndexOutOfBoundsException.
		return if (precios.isNotEmpty() && listPrice.isNotEmpty() && precios[listPrice.toInt() - 1].isNotEmpty())
			precios[listPrice.toInt() - 1].toDouble()
		else
			0.0
	}

	/**
	 * Calculates the perception amount based on the client's condition IVA
	 * and the cached perception settings.
	 */
	fun calculatePerception(neto: Double, iva: Double, percepIva: Double, cliente: Cliente?,
	                        cacheCtrl: LazyDataCache): Double {
		// Neto plus IVA is the result unless a branch below replaces it. Formulas take precedence
		// over every other setting.
		var valorPercepcion = neto + iva
		// A null client is treated as consumidor final.
		var condicionIvaCalculoPercepcion = cliente?.condicionIVA ?: CondIvaEnum.CFINAL.id
		val formulasPercepciones = cacheCtrl.getB_setup_lista_formulasPercepciones()
		if (!formulasPercepciones.isNullOrEmpty()) {
			var hashtable: MutableMap<String, String> = HashMap()
			for (sTmp in formulasPercepciones) {
				// Entries look like "condition:formula". An index above 0 rejects entries with an
				// empty key, and only the text up to a second colon is kept.
				if (sTmp.indexOf(":") > 0) {
					val saTmp = sTmp.split(":").toTypedArray()
					// For a repeated condition, the first entry wins.
					if (!hashtable.containsKey(saTmp[0]))
						hashtable[saTmp[0]] = saTmp[1]
				}
			}

			// Once formulas are configured, a condition without a formula yields 0, not neto plus
			// IVA.
			valorPercepcion = if (hashtable.containsKey(condicionIvaCalculoPercepcion))
				Cliente.GetFormulaParaCalculoPercepcion(hashtable.getValue(condicionIvaCalculoPercepcion), neto, iva, percepIva)
			else
				0.toDouble()

		} else if (cacheCtrl.percepcionesDeshabilitadas ||
			(!cacheCtrl.condicionesPercepcion.isNullOrEmpty() &&
			cacheCtrl.condicionesPercepcion.contains(condicionIvaCalculoPercepcion))) {
			valorPercepcion += percepIva

		} else if (cacheCtrl.percepcionCondIvaInactiva) {
			valorPercepcion = neto
		}
		else if (!cacheCtrl.percepcionesExentas.isNullOrEmpty() &&
			cacheCtrl.percepcionesExentas.contains(condicionIvaCalculoPercepcion)) {
			valorPercepcion = neto
		}
		return valorPercepcion
	}

	/**
	 * Computes IVA amount based on article and client exemptions.
	 */
	fun calculateIva(value: Double, articulo: Articulo?, cliente: Cliente?): Double {
		var montoIva = 0.toDouble()
		// IVA is dropped only when both article and client are tasa cero. A null article gives
		// rate 0.
		if (articulo?.isIvaTasaCero != true || cliente?.isIvaTasaCero != true)
			montoIva = value * (articulo?.iva?.valor ?: 0.toDouble())
		return montoIva
	}

	/**
	 * Calculates quantity value from the order item's bultos (box), unidades (units)
	 * or sincargo fields.
	 */
	fun calculateQuantityValue(orderItem: PedidoItem, article: Articulo,
	                           isAgrupada: Boolean): Double {
		var cantUnidades: Int
		var cantBultos: Int

		if (isAgrupada) {
			// The two parts of "a.b" are read as whole numbers. With more than one dot, the second
			// part is ignored and counts as 0.
			val splitSincargo = orderItem.sincargo.split(".")
			cantUnidades = splitSincargo[0].toInt()
			cantBultos = if (splitSincargo.size == 2) splitSincargo[1].toInt() else 0
		} else {
			// Signs are dropped, so returned quantities never lower the value.
			cantUnidades = abs(orderItem.cantBultos)
			cantBultos = abs(orderItem.cantUnidades)
		}

		val precioUnitario = orderItem.precioUnitario
		val pack = article.pack

		// The first count is charged at full price and the second at price / pack. For example,
		// "3.2" with price 120 and pack "12" gives 3×120 + 10×2 = 380. A pack of "0" yields
		// Infinity.
		val valorCantidad = cantUnidades * (precioUnitario) + (precioUnitario / pack.toInt()) * cantBultos
		return valorCantidad
	}

	/**
	 * Gets perception IVA 3529 amount scaled by the item's unit price.
	 */
	fun getPerceptionIva3529Amount(orderItem: PedidoItem): Double {
		var cantidadPercepcionIva3529 = 0.toDouble()
		if (orderItem.taxes?.isNotEmpty() == true) {
			val tax = orderItem.taxes.find { it.code == "perception_iva3529" }
			cantidadPercepcionIva3529 = tax?.amount ?: 0.0

			// Negative amounts are flipped, so the result is never negative.
			if (cantidadPercepcionIva3529 < 0.0)
				cantidadPercepcionIva3529 *= -1

			// The tax is turned into a rate over precio and reapplied to precioUnitario. For
			// example, amount 30, precio 1000 and precioUnitario 200 give 6.0. A precio of 0
			// yields Infinity or NaN.
			val aliquotaPercepcionIva3529 = cantidadPercepcionIva3529 / orderItem.precio
			cantidadPercepcionIva3529 = orderItem.precioUnitario * aliquotaPercepcionIva3529
		}
		return cantidadPercepcionIva3529
	}

	/**
	 * Extracts tax amount for a specific tax code.
	 */
	fun getTaxAmountByCode(orderItem: PedidoItem, code: String): Double {
		var taxAmount = 0.toDouble()
		if (!orderItem.taxes.isNullOrEmpty()) {
			val tax = orderItem.taxes.find { it.code == code }
			taxAmount = tax?.amount ?: 0.0
		}
		return taxAmount
	}

	/**
	 * Sums amounts for a specific tax code across items.
	 */
	fun sumTaxAmountByCode(order: Pedido, code: String): Double {
		var taxAmount = 0.toDouble()
		order.items?.forEach {
			if (!it.taxes.isNullOrEmpty()) {
				val tax = it.taxes.find { it.code == code }
				// Only the first tax with the code counts per item.
				taxAmount += tax?.amount ?: 0.0
			}
		}
		return taxAmount
	}

	/**
	 * Sums all tax amounts across items, rounded to 2 decimals.
	 */
	fun sumTaxAmount(order: Pedido): Double {
		var taxAmount = 0.toDouble()
		order.items?.forEach { item ->
			if (!item.taxes.isNullOrEmpty()) {
				for (tax in item.taxes) {
					taxAmount += tax.amount
				}
			}
		}
		// Rounding is applied once to the total, not per item.
		return NumberUtils.round(taxAmount, 2)
	}

	/**
	 * Sums tax amounts across items, skipping the given tax codes, rounded to 2 decimals.
	 */
	fun sumTaxAmountExcluding(order: Pedido, notInclude: List<String>): Double {
		var taxAmount = 0.toDouble()
		order.items?.forEach { item ->
			if (!item.taxes.isNullOrEmpty()) {
				for (tax in item.taxes) {
					if (notInclude.none { it == tax.code }) {
						taxAmount += tax.amount
					}
				}
			}
		}
		return NumberUtils.round(taxAmount, 2)
	}

	/**
	 * Assigns to each order item the discounts and taxes that belong to it.
	 */
	fun assignDiscountsAndTaxes(order: Pedido, discounts: List<OrderItemDiscount>, taxes: List<RalraVik>) {
		for (item in order.items) {
			// An empty list leaves each item's existing discounts or taxes untouched. A non-empty
			// one replaces them, possibly with an empty list.
			if (discounts.isNotEmpty()) {
				item.discounts = discounts.filter { it.orderItem == item.id }
			}
			if (taxes.isNotEmpty()) {
				item.taxes = taxes.filter { it.orderItem == item.id }
			}
		}
	}

	/**
	 * Calculates IB perception amount.
	 */
	fun calculatePercepcionIb(neto: Double, cliente: Cliente?, tipoPedido: Int,
	                          cacheCtrl: LazyDataCache): Double {
		val cobraIb = cliente?.cobraIb ?: false
		val percepId = cliente?.percepId ?: ""
		val percepciones = cacheCtrl.filtrarPercepciones(percepId)
		var importePercepcion = 0.toDouble()

		// Orders of tipoPedido 2 skip the perception only when sumarNoSumarPercepPresupuesto is
		// set.
		if ((tipoPedido != 2
				|| !cacheCtrl.sumarNoSumarPercepPresupuesto) && cobraIb) {
			if (percepciones!!.isNotEmpty())
				importePercepcion = Percepcion.getPercepcionParaValorNeto(percepId, neto)
			else if (neto > cacheCtrl.minimoNetoPercepcion || neto < 0 && -1 * neto > cacheCtrl.minimoNetoPercepcion)
				importePercepcion = cacheCtrl.percepcionMinimaIb
			else
				return importePercepcion

			// The looked-up value is a rate: 0.03 on a neto of 2000 gives 60. Below the minimum,
			// the method has already returned 0.
			importePercepcion *= neto
		}
		return importePercepcion
	}

	/**
	 * Calculates IVA 212 perception.
	 */
	fun calculatePercepcionIva212(neto: Double, cliente: Cliente?, iva: Double,
	                              tipoPedido: Int, cacheCtrl: LazyDataCache): Double {
		var importePercepcion = 0.toDouble()
		val condicionIva = cliente?.condicionIVA ?: CondIvaEnum.CFINAL.id
		val percepId = cliente?.percepId ?: ""
		val percepciones = cacheCtrl.filtrarPercepciones(percepId)

		if ((tipoPedido != 2
				|| !cacheCtrl.sumarNoSumarPercepPresupuesto) && percepciones.isNotEmpty()) {
			// Only NOCAT clients with configured percepciones get it, computed on neto plus IVA.
			if (condicionIva == CondIvaEnum.NOCAT.id)
				importePercepcion = Percepcion.getPercepcionIva212() * (neto + iva)
		}
		return importePercepcion
	}

	/**
	 * Reverses discount formula for units like percentages.
	 */
	fun reverseDiscount(price: Double, discount: Double): Double {
		var precio = price
		if (FeatureFlags.isMasUno) {
			// This inverts applyDiscount. For example, price 28 with discount 20 gives 100 -
			// 72/80×100 = 10. A discount of 100 divides by zero. It rounds to 1 decimal, while
			// applyDiscount rounds to 2.
			precio = NumberUtils.round(100 - (100 - precio) / 100 * 100 / (100 - discount) * 100, 1)
		} else {
			precio -= discount
		}
		return precio
	}

	/**
	 * Applies discount formula for units like percentages.
	 */
	fun applyDiscount(price: Double, discount: Double): Double {
		var precio = price
		if (FeatureFlags.isMasUno) {
			// Percentages compound rather than add: price 10 with discount 20 gives 100 -
			// 90×80/100 = 28.
			precio = NumberUtils.round(
				100 - (100 - precio) / 100 * (100 - discount) / 100 * 100,
				2
			)
		} else {
			precio += discount
		}
		return precio
	}

	// ========================================================================================
	// Matching de pedidos
	// ========================================================================================


	// ========================================================================================
	// Formateo de números
	// ========================================================================================

	/**
	 * Returns a fixed value of 4 decimal digits.
	 */
	fun getDecimalDigits(): Int {
		return 4
	}

	/**
	 * Formats a long value with dots as thousand separators.
	 */
	fun formatLongWithDots(value: Long): String {
		// The grouping symbol comes from the default locale. Commas are turned into dots, so
		// 1234567 becomes "1.234.567".
		val formatter = DecimalFormat("#,###.##")
		return formatter.format(value).replace(",", ".")
	}

	// ========================================================================================
	// Queries de pedidos
	// ========================================================================================

	/**
	 * Returns the clause "erpState <> 'X' AND erpState <> 'Y'" used in order queries
	 * to exclude Canceled and Eliminated orders.
	 */
	fun getNotCancelledClause(): String {
		// The clause starts with " AND ", so it can only be appended after an existing condition.
		return " AND erpState <> '${StatePed360.CANCELADO.stateName}'" +
			" AND erpState <> '${StatePed360.ELIMINADO.stateName}'"
	}

	/**
	 * Returns true for sources that are not ERP sources, otherwise the given flag.
	 */
	fun getFlagIfNotErp(flag: Boolean, source: Int): Boolean {
		if (!isErpSource(source))
			return true
		return flag
	}

	/**
	 * Returns the document prefix: "DC " for MAS UNO, otherwise "DA ".
	 */
	fun getDocumentPrefix(): String {
		return if (FeatureFlags.isMasUno) "DC " else "DA "
	}

	// ========================================================================================
	// Pedido filtering
	// ========================================================================================

	/**
	 * Checks if a source ID matches an ERP source type (MAS UNO, MAS, or AXUM).
	 */
	fun isErpSource(source: Int): Boolean {
		return source == SourcePed360.MASUNO.id ||
			source == SourcePed360.MAS.id ||
			source == SourcePed360.AXUM.id
	}

	/**
	 * Checks if an order is not cancelled or deleted based on its ERP state.
	 */
	fun isNotCancelledOrDeleted(pedido: Pedido): Boolean {
		return pedido.erpState != StatePed360.CANCELADO.stateName &&
			pedido.erpState != StatePed360.ELIMINADO.stateName
	}

	/**
	 * Checks if an order passes the pedido filter: orders from an ERP source (MAS UNO, MAS,
	 * AXUM) show only while not cancelled or deleted there; orders of other sources always show.
	 */
	fun passesPedidoFilter(source: Int, pedido: Pedido): Boolean {
		return !isErpSource(source) || isNotCancelledOrDeleted(pedido)
	}

	// ========================================================================================
	// Matching de artículos
	// ========================================================================================

	/**
	 * Matches a search query against an article's fields (description, code, barcode).
	 * Returns the given suggestion or article when it matches.
	 */
	fun matchArticle(
		newText: String,
		codigo: String,
		descripcion: String,
		codigoBarra: String?,
		z: Boolean,
		sugerenciaArticulo: ArticuloSuggestion? = null,
		articulo: Articulo? = null
	): GlobalArticleSuggestion {
		// 1 = "contains" matching, otherwise "starts with"
		val articleSearchMode = if (MyApp.getInstance().sessionManager.busquedaArticuloCargaPed == true) 1 else 0
		val sBuffer = java.lang.StringBuffer()

		val tmpText = newText.lowercase(Locale.getDefault())
		// Text containing '*' or a space is split into terms that must appear in order.
		val texts: Array<String>? = if (tmpText.contains("*") || tmpText.contains(" ")
			|| tmpText.contains("*") || tmpText.contains(" ")
		) {
			tmpText.split("*", " ").toTypedArray()
		} else {
			null
		}

		sBuffer.setLength(0)
		sBuffer.append(descripcion.lowercase(Locale.getDefault()))
		sBuffer.append(" ").append(codigo.lowercase(Locale.getDefault()))
		if (codigoBarra != null) sBuffer.append(" ").append(codigoBarra.lowercase(Locale.getDefault()))
		val temp = sBuffer.toString()

		val matches: Boolean

		// With z, description, code and barcode are searched. Without it, only the code is
		// searched.
		if (z) {
			if (texts != null) {
				if (texts.isEmpty() || temp.startsWith(tmpText)) {
					matches = true
				} else {
					// Each term is searched from where the previous one started, so "coca*lit"
					// matches "coca cola litro".
					var match = temp.indexOf(texts[0])
					var i = 1
					while (i < texts.size && match > -1) {
						match = temp.indexOf(texts[i], match)
						i++
					}
					matches = match > -1
				}
			} else if (articleSearchMode == 1) {
				val matchDescripcion = descripcion.lowercase(Locale.getDefault()).contains(tmpText)
				val matchCodigo = if (!matchDescripcion) codigo.lowercase(Locale.getDefault()).contains(tmpText) else false
				val matchCodigoBarra = if (matchDescripcion || matchCodigo) false
				else codigoBarra?.lowercase(Locale.getDefault())?.contains(tmpText) ?: false
				matches = matchDescripcion || matchCodigo || matchCodigoBarra
			} else {
				val matchDescripcion = descripcion.lowercase(Locale.getDefault()).startsWith(tmpText)
				val matchCodigo = if (!matchDescripcion) codigo.lowercase(Locale.getDefault()).startsWith(tmpText) else false
				val matchCodigoBarra = if (matchDescripcion || matchCodigo) false
				else codigoBarra?.lowercase(Locale.getDefault())?.startsWith(tmpText) ?: false
				matches = matchDescripcion || matchCodigo || matchCodigoBarra
			}
		} else if (articleSearchMode == 1) {
			matches = codigo.lowercase(Locale.getDefault()).contains(tmpText)
		} else {
			matches = codigo.lowercase(Locale.getDefault()).startsWith(tmpText)
		}

		if (matches) {
			// A suggestion is preferred over an article. If nothing matches, both fields are null.
			if (sugerenciaArticulo != null) return GlobalArticleSuggestion(sugerenciaArticulo, null)
			if (articulo != null) return GlobalArticleSuggestion(null, articulo)
		}
		return GlobalArticleSuggestion(null, null)
	}

	/**
	 * Filters articles by matching search text against article fields.
	 */
	fun filterArticles(inputChar: String, inputArticles: List<Articulo>, z: Boolean): List<Articulo> {
		val prediccionArticuloCargaPed = MyApp.getInstance().sessionManager.prediccionArticuloCargaPed

		val articulosFiltrados: MutableList<Articulo> = ArrayList()
		// With prediction off and z false, the result is always empty.
		if (prediccionArticuloCargaPed || z) {
			for (articulo in inputArticles) {
				val result = matchArticle(
					inputChar,
					articulo.codigo,
					articulo.descripcion,
					articulo.codigoBarra,
					z,
					null,
					articulo
				)
				if (result.articulo != null) {
					articulosFiltrados.add(result.articulo!!)
				}
			}
		}
		return articulosFiltrados
	}

	/**
	 * Filters article suggestions by matching search text against suggestion fields.
	 */
	fun filterSuggestions(inputChar: String, inputSugerenciaAriculos: List<ArticuloSuggestion>, z: Boolean): List<ArticuloSuggestion> {
		val prediccionArticuloCargaPed = MyApp.getInstance().sessionManager.prediccionArticuloCargaPed

		val sugerenciasFiltradas: MutableList<ArticuloSuggestion> = ArrayList()
		if (prediccionArticuloCargaPed || z) {
			for (sugerencia in inputSugerenciaAriculos) {
				val result = matchArticle(
					inputChar,
					sugerencia.codigo,
					sugerencia.descripcion,
					sugerencia.codigoBarra,
					z,
					sugerencia,
					null
				)
				if (result.sugerenciaArticulo != null) {
					sugerenciasFiltradas.add(result.sugerenciaArticulo!!)
				}
			}
		}
		return sugerenciasFiltradas
	}

	// ========================================================================================
	// Pedidos
	// ========================================================================================

	/**
	 * Keeps CONFIRMED orders and orders with tipoOperacion 3; outside MAS UNO
	 * orders with tipoOperacion 4 are kept too.
	 */
	fun filterConfirmedOrders(orders: List<Pedido>): List<Pedido> {
		return if (FeatureFlags.isMasUno) {
			orders.filter { it.condition == ConditionOrder.CONFIRMED.id || it.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA }
		} else {
			orders.filter { it.condition == ConditionOrder.CONFIRMED.id || it.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA || it.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION }
		}
	}

	/**
	 * Sorts orders by tipoOperacion.
	 */
	fun sortByTipoOperacion(orders: List<Pedido>): List<Pedido> {
		return orders.sortedBy { it.tipoOperacion }
	}

	// ============================================================================
	// Reportes
	// ============================================================================

	/**
	 * Builds the delivery summary text for the aviso of fin data.
	 */
	fun buildDeliverySummary(result: String): String {
		var result = result
		// Hl entregado
		var cantBultos: Int
		var cantUnidades: Int
		var pack: Int
		var precio: Double
		var importe: Double
		var precioHl: Double
		var calculoPrecio: Double
		var capacidad = 0.toDouble()
		var importeTotal = 0.toDouble()
		val dbReports = ReportQueries.queryArticulosHoy()
		var esKg = false
		try {
			while (dbReports.moveToNext()) {
				cantBultos = dbReports.getInt(2)
				cantUnidades = dbReports.getInt(3)
				dbReports.getInt(4)
				precio = dbReports.getDouble(5)
				pack = dbReports.getInt(6)
				importe = dbReports.getDouble(7)
				precioHl = dbReports.getDouble(8)

				// Si el precio unitario es 0 tomamos el precio por HL para sumar la capacidad
				// del articulo y la unidad pasa a kg.
				if (precioHl > 0.0 && precio == 0.0) {
					esKg = true
					precio = precioHl
				}
				// Para no dividir por 0
				if (pack != 0) {
					calculoPrecio = cantBultos * (precio) + (precio * cantUnidades / pack)
				} else {
					calculoPrecio = cantBultos * (precio)
				}
				dbReports.getInt(2)
				capacidad += calculoPrecio

				// Suma importe neto al total de entregados
				importeTotal += importe
			}
		} catch (e: Exception) {
			AppLogger.logError("AXPEDIDOS", "Error en getAvisoFinData. " + e.message)
		} finally {
			dbReports.close()
		}

		var unidad = " hl"
		if (esKg) unidad = " kg"

		var sCapacidad: String? = if (FeatureFlags.isMasUno) "Volumen: " else "Capacidad: "
		// The default locale decides the decimal separator.
		sCapacidad = sCapacidad + " %.3f".format(capacidad) + unidad

		val facturacionNeta: String = if (FeatureFlags.isMasUno)
			"Facturación Neta: " + NumberUtils.formatAmount(importeTotal)
		else
			"Venta Neta: " + NumberUtils.formatAmount(importeTotal)

		result = result.replace("Aviso de Fin Enviado", "")
		// A line break is put before each label.
		result =
			result.replace("Clientes", "\nClientes").replace("Items", "\nItems")
				.replace("Boletas", "\nBoletas").replace("No Compra", "\nNo Compra")
		result += "\n$sCapacidad"

		// The net amount is shown only when notifications are disabled.
		if (!MyApp.notificationsEnabled) {
			result += "\n$facturacionNeta"
		}
		return result
	}

	/**
	 * Resolve source name to SourcePed360 ID.
	 */
	fun parseSourceId(source: String?): Int {
		val default = if (FeatureFlags.isMasUno) SourcePed360.MASUNO.id else SourcePed360.AXUM.id

		if (source == null) return default

		return try {
			when {
				// This exact id is checked before any name lookup.
				source == "1167" -> SourcePed360.MINEGOCIO.id
				// Names are compared without diacritics. An unknown enum name throws
				// IllegalArgumentException, which falls back to the default.
				StringUtils.quitarTildes(source.lowercase(Locale.ROOT))
					== SourcePed360.DISPMOVIL.description -> SourcePed360.DISPMOVIL.id
				else -> SourcePed360.valueOf(
					StringUtils.quitarTildes(source.uppercase(Locale.ROOT))
				).id
			}
		} catch (e: IllegalArgumentException) {
			default
		}
	}

	/**
	 * Get string description for a source ID.
	 */
	fun getSourceDescription(source: Int): String? {
		var sourceFormateado: String? = null
		for (userType in SourcePed360.values()) {
			// The first source with a matching id wins. Unknown ids get the default description.
			if (userType.id == source) {
				sourceFormateado = userType.description
				break
			}
		}

		if (sourceFormateado != null) {
			return sourceFormateado
		}

		// Default description
		sourceFormateado = if (FeatureFlags.isMasUno) SourcePed360.MASUNO.description else SourcePed360.AXUM.description

		return sourceFormateado
	}

	fun getTimezoneOffsetHours(): Long {
		val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

		// Fixes the UTC hour at 13:00
		utc[Calendar.HOUR_OF_DAY] = 13

		// The raw offset ignores daylight saving, and toHours truncates. UTC-3 gives 10, and
		// UTC-3:30 also gives 10.
		return utc[Calendar.HOUR_OF_DAY] + TimeUnit.MILLISECONDS.toHours(
			(Calendar.getInstance().timeZone.rawOffset).toLong()
		)
	}

	/**
	 * Keeps source IDs 1, 2 and 4; any other maps to 1.
	 */
	fun normalizeSourceId(sourceId: Int): Int {
		// For example, 3 maps to 1.
		return when (sourceId) {
			1, 2, 4 -> sourceId
			else -> 1
		}
	}
}
