/*
 * Supplies client data in two ways: list lookups delegate to a new ClienteQueries on each call,
 * while the count methods run raw SQL on the ActiveAndroid database over Cliente, Pedido,
 * ClienteDiaVisita and ClientRoute. Each count method builds a window from
 * DateUtils2.getStartOfDay(0) to getStartOfDay(1), lower bound inclusive and upper exclusive. It
 * reads one number from a cursor, closes the cursor in finally and returns 0 if the query fails.
 * The save methods copy server responses or edited objects onto Cliente rows, and mapCondIva
 * translates tax condition codes.
 */
package app.dao

import android.database.Cursor
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.data.ClienteQueries
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Ramo
import com.fenmelor.pic.model.Zona
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.model.notVendorResponse.ClientResponse

class ClienteRepository {

    /**
     * Counts distinct clients with visit day `day` that are not in the set of day clients having a
     * visible originSystemCode 2 order. An order qualifies if it falls inside the window or has
     * erpState Confirmado or Procesado. For example, a day-3 client whose only such order is a
     * Procesado one from an earlier date is left out of this count.
     */
    suspend fun countClientsWithoutOrdersByDay(day: Int): Int {

        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {

            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN ClienteDiaVisita cdv on c.codigo = cdv.clienteCodigo " +

                        "where (c.codigo NOT IN (" +

                        "SELECT distinct(c.codigo) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo INNER JOIN ClienteDiaVisita cdv on c.codigo = cdv.clienteCodigo where " +
                        "p.visibility = 1 " +
                        "AND p.originSystemCode = 2 AND ((fechaPedido >= ${desde} AND fechaPedido < $hasta) OR (p.erpState = 'Confirmado' OR p.erpState = 'Procesado')) AND cdv.dia = ${day}" +
                        ")) AND cdv.dia = ${day}"

            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            // An aggregate count yields exactly one row, so the cursor is read without checking
            // what moveToFirst returns. The double is truncated by toInt on return.
            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {

            // Errors are only printed. nropedidos keeps 0.0, so the method returns 0.
            e.printStackTrace()
        }
        finally {
            cursor?.close()
        }
        return nropedidos.toInt()
    }

    /**
     * Counts the set that countClientsWithoutOrdersByDay excludes, using the same joins and order
     * conditions. For the same day and window, the two results add up to the number of distinct
     * clients with that visit day.
     */
    suspend fun countClientsWithOrdersByDay(day: Int): Int {

        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {

            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo INNER JOIN ClienteDiaVisita cdv on c.codigo = cdv.clienteCodigo where " +
                        "p.visibility = 1 " +
                        "AND p.originSystemCode = 2 AND ((fechaPedido >= ${desde} AND fechaPedido < $hasta) OR (p.erpState = 'Confirmado' OR p.erpState = 'Procesado')) AND cdv.dia = ${day}"

            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {

            e.printStackTrace()
        }
        finally {

            cursor?.close()
        }
        return nropedidos.toInt()
    }

    fun hasClientsWithBillsToPay2(): Boolean = clienteQueries().hasClientsWithBillsToPay()

    fun getClientsWithTodayOrders(): List<Cliente>? {
        val clientes = ArrayList<Cliente>()
        return clienteQueries().getByPedidosHoyConCiCoTipoVentas()
    }

    /**
     * Picks the query from dia and zona. -4 and -2 select their special lists and ignore zona. 0
     * returns all clients, or the zona's clients joined with their visit days. Any other value,
     * including other negatives such as -1, is treated as a visit day and is filtered by zona when
     * one is given.
     */
    fun getClientsFiltered(zona: Zona?, dia: Int): List<Cliente> {
        var clientes: List<Cliente>
        clientes = ArrayList()
        // Negative day values select special lists instead of a visit day
        when (dia) {
            -4 -> clientes = clienteQueries().getClientsWithBillsToPay()
            -2 -> clientes = clienteQueries().findByFocos()
            0 -> when {
                zona == null -> clientes = getAllClients()
                zona != null -> clientes = clienteQueries().findByZonaUnionDiaVisita(zona)
            }
            else -> when {
                zona == null -> clientes = clienteQueries().findByDia(dia)
                zona != null -> clientes = clienteQueries().findByZonaByDia(zona, dia)
            }
        }
        return clientes
    }

    /**
     * Each code is looked up, and codes with no stored client are skipped. A found client gets
     * censoId = codEncuesta, and sinCensar is true only if its code is also in
     * clientesNoEncuestados; the client is then saved. For example, codes [A, B] with [B] leave A
     * with sinCensar false and B with true.
     */
    fun markSurveyed(clientCodeList: List<String>, codEncuesta: String, clientesNoEncuestados: List<String>) {
        clientCodeList.forEach { code ->
            val cliente = clienteQueries().findByCodigo(code)
            cliente?.apply {
                censoId = codEncuesta
                sinCensar = clientesNoEncuestados.contains(code)
                save()
            }
        }
    }

    /**
     * Answers by loading the full alta-or-modified list and testing count() > 0.
     */
    fun hasModifiedClients() = clienteQueries().findClientesAltaOModificado().count() > 0

    fun loadNewClients(): List<Cliente>? = clienteQueries().findClientesAlta()

    fun loadActiveOrModifiedClients() : List<Cliente> = clienteQueries().findClientesAltaOModificado()

    fun loadActiveOrModifiedSentClients() : List<Cliente> = clienteQueries().findClientesAltaOModificadoSent()

    fun getVisitDaysByZona(zona: Zona?): List<Int> = clienteQueries().findDiaVisitaByZonaCursor(zona)

    fun getAllClients(): MutableList<Cliente> {
        return clienteQueries().execute()
    }

    fun clienteQueries(): ClienteQueries {
        return ClienteQueries()
    }

    fun getClientsByZona(zonaAct: Zona): List<Cliente> {
        return clienteQueries().findByZona(zonaAct).execute()
    }

    /**
     * Counts distinct clients with a visible originSystemCode 2 order inside the window, with no
     * erpState branch. The text from PriceCalculator.getNotCancelledClause() is appended directly
     * after the date condition, so it has to begin with its own AND or be empty for the SQL to
     * parse.
     */
    suspend fun countClientsWithOwnOrdersToday(): Int {
        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {
            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo where p.visibility = 1 AND p.originSystemCode = 2 " +
                        "AND fechaPedido >= $desde AND fechaPedido < $hasta ${PriceCalculator.getNotCancelledClause()}"

            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {

            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return nropedidos.toInt()
    }

    fun getClientsFromRoute(): List<Cliente> {
        return clienteQueries().getClientsEntitiesFromClientRoute()
    }

    fun findClient(codCli: String): Cliente? = clienteQueries().findByCodigo(codCli)


    fun getClientsWithDailyOrders(): List<Cliente> {
        return clienteQueries().getClientsEntitiesWithPedidosDaily()
    }


    /**
     * Counts clients whose visible orders in the window all have an originSystemCode other than 2.
     * A client with even one originSystemCode 2 order in the window, visible or not, is removed by
     * the NOT IN subquery.
     */
    suspend fun countClientsWithNonAppOrders(): Int {

        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {
            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo where (p.visibility = 1 AND p.originSystemCode <> 2 " +
                        "AND fechaPedido >= $desde AND fechaPedido < $hasta AND c.codigo " +
                        "NOT IN (SELECT distinct(c.codigo) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo where p.originSystemCode = 2 AND fechaPedido >= $desde AND fechaPedido < $hasta))"

            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {

            e.printStackTrace()
        }
        finally {

            cursor?.close()
        }

        return nropedidos.toInt()
    }

    /**
     * Uses the same order conditions as the day-based counts, but keeps only clients joined to
     * ClientRoute through cr.client instead of a visit day.
     */
    suspend fun countRouteClientsWithOrders(): Int {
        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {
            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo INNER JOIN ClientRoute cr on c.codigo = cr.client where " +
                        "p.visibility = 1 " +
                        "AND p.originSystemCode = 2 AND ((fechaPedido >= ${desde} AND fechaPedido < $hasta) OR (p.erpState = 'Confirmado' OR p.erpState = 'Procesado'))"
            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return nropedidos.toInt()

    }

    /**
     * Route clients minus those counted by countRouteClientsWithOrders. The outer query joins only
     * ClientRoute, so a route client with no Pedido rows at all is still counted here.
     */
    suspend fun countRouteClientsWithoutOrders(): Int {
        val desde = DateUtils2.getStartOfDay(0).timeInMillis
        val hasta = DateUtils2.getStartOfDay(1).timeInMillis
        var nropedidos = 0.0
        var cursor: Cursor? = null
        try {
            val sql =
                "SELECT count(distinct(c.codigo)) FROM Cliente c INNER JOIN ClientRoute cr on c.codigo = cr.client where (c.codigo NOT IN (" +
                        "SELECT distinct(c.codigo) FROM Cliente c INNER JOIN Pedido p on c.codigo = p.clienteCodigo INNER JOIN ClientRoute cr on c.codigo = cr.client where " +
                        "p.visibility = 1 " +
                        "AND p.originSystemCode = 2 AND ((fechaPedido >= ${desde} AND fechaPedido < $hasta) OR (p.erpState = 'Confirmado' OR p.erpState = 'Procesado'))" +
                        "))"

            cursor = ActiveAndroid.getDatabase().rawQuery(sql, null)

            cursor.moveToFirst()
            nropedidos = cursor.getDouble(0)

        } catch (e: Exception) {

            e.printStackTrace()
        }
        finally {

            cursor?.close()
        }
        return nropedidos.toInt()

    }

    /**
     * Stores codigo on the client and persists it through guardar instead of save.
     */
    fun setRejectedForStockOrBlock(cliente: Cliente, codigo: Int) {
        cliente.rechazadoPorFaltaStockOBloqueo = codigo
        cliente.guardar()
    }

    /**
     * Builds a new Cliente from a server response, then saves it. Fields the response lacks come
     * from the arguments, and esFoco, cobraIb, sinCensar, dirty and esAlta are all set to false.
     */
    fun saveClientFromResponse(
        data: ClientResponse,
        licencia: Boolean,
        ivaCero: Boolean,
        ramoDefault: Ramo,
        zonaDefault: Zona,
        vendedor: String,
        codigoRestServiceDefaultValue: String
    ) {
        val cliente = Cliente()
        cliente.codigo = data.clientCode
        cliente.nombre = data.clientName
        cliente.direccion = data.address
        cliente.telefono = data.phone
        cliente.localidad = data.locality
        cliente.provincia = data.province
        cliente.condicionIVA = mapCondIva(data.ivaCondition)
        cliente.email = data.email
        cliente.licenciaAlcohol = licencia
        cliente.topeVenta = data.salesLimit
        cliente.Observaciones = data.observations
        cliente.cuit = data.cuit
        cliente.gps = data.coordinates
        cliente.codigoPostal = data.postalCode
        cliente.fantasia = data.fantasyName
        cliente.isIvaTasaCero = ivaCero
        cliente.ramo = ramoDefault
        cliente.setZona(zonaDefault)
        cliente.esFoco = false
        cliente.cobraIb = false
        cliente.sinCensar = false
        cliente.dirty = false
        cliente.esAlta = false
        cliente.vendedor = vendedor
        // A null or blank price list becomes "0". For example, null gives "0", "  " gives "0" and
        // "3" stays "3".
        cliente.lista = data.priceList?.let { if (it.isNullOrBlank()) "0" else it } ?: "0"
        cliente.tenant = codigoRestServiceDefaultValue
        cliente.tipoCodigo = "codigo"
        cliente.save()
    }

    fun saveClient(cliente: Cliente) {
        cliente.save()
    }


    /**
     * Codes not listed fall back to the CFINAL id, the same result as "CF". For example, "RI"
     * gives CondIvaEnum.RINSC.id and "XX" gives CondIvaEnum.CFINAL.id.
     */
    fun mapCondIva(condIva: String): String {
        var cond = CondIvaEnum.CFINAL.id
        when (condIva) {
            "NC" -> cond = CondIvaEnum.NOCAT.id
            "NR" -> cond = CondIvaEnum.NORESP.id
            "CF" -> cond = CondIvaEnum.CFINAL.id
            "NRI" -> cond = CondIvaEnum.RNOINSC.id
            "RI" -> cond = CondIvaEnum.RINSC.id
            "MT" -> cond = CondIvaEnum.MT.id
            "EX" -> cond = CondIvaEnum.EXENTO.id
        }

        return cond
    }

}
