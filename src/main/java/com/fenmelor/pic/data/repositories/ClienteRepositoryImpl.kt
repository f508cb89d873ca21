package com.fenmelor.pic.data.repositories

import app.dao.VisitDayRepository
import app.data.LazyDataCache
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import app.repository2.ZonaRepository
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.Accion
import com.fenmelor.pic.model.Bonificacion
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Inversion
import com.fenmelor.pic.model.Zona
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Clients of the seller: the stored rows through the DAO, and the session's list and current
 * client through the cache.
 */
@Singleton
class ClienteRepositoryImpl @Inject constructor(
    private val clienteDAO: app.dao.ClienteRepository,
    private val zonaRepository: ZonaRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    private val pedidoRepository: PedidoRepository,
    private val cacheCtrl: LazyDataCache,
) : ClienteRepository {

    override fun getAllClientes(): List<Cliente> = clienteDAO.getAllClients()

    /** The clients stored in the database, which the session cache loads on first use. */
    override fun getClientesVisitables(): List<Cliente> = clienteDAO.getAllClients()

    /** Saves the given clients; null only reloads the session list from the database. */
    override fun saveClientes(clientes: List<Cliente>?): Boolean {
        clientes?.let {
            ActiveAndroid.beginTransaction()
            try {
                it.forEach { cliente -> clienteDAO.saveClient(cliente) }
                ActiveAndroid.setTransactionSuccessful()
            } finally {
                ActiveAndroid.endTransaction()
            }
        }
        reloadClientes()
        return true
    }

    override fun deleteCliente(cliente: Cliente) {
        cliente.delete()
        reloadClientes()
    }

    override fun getClienteById(safeParseLong: String): Cliente? = clienteDAO.findClient(safeParseLong)

    /** One more than the highest numeric temporary code among the stored clients ("1" for the first). */
    override fun nextTemporaryCode(): String =
        ((getAllClientes().mapNotNull { it.codigoTemporal?.trim()?.toLongOrNull() }.maxOrNull() ?: 0L) + 1).toString()

    override fun getClienteCodigo(): String? = cacheCtrl.getClienteActual()?.codigo

    override fun isClienteSelected(): Boolean = cacheCtrl.getClienteActual() != null

    override fun getSelectedCliente(): Cliente? = cacheCtrl.getClienteActual()

    override fun reloadClientes() {
        cacheCtrl.setClientes(clienteDAO.getAllClients())
    }

    override fun hasClientes(): Boolean = getClientesVisitables().isNotEmpty()

    /** Clients of today's route. */
    override fun getClientesToday(): List<Cliente> = clienteDAO.getClientsFromRoute()

    /** Clients whose code, name or trade name contains the text (case-insensitive). */
    override fun searchClientes(query: String): List<Cliente> {
        val text = query.lowercase(Locale.ROOT)
        return getClientesVisitables().filter {
            listOf(it.codigo, it.nombre, it.fantasia).any { value -> value?.lowercase(Locale.ROOT)?.contains(text) == true }
        }
    }

    /** A copy of the session's client list. */
    override fun getClientesSnapshot(): List<Cliente> = ArrayList(getClientesVisitables())

    override suspend fun findClienteByCode(code: String): Cliente? = clienteDAO.findClient(code)

    override suspend fun countClientes(): Int = getClientesVisitables().size

    /** Route clients still without an order today. */
    override suspend fun countClientesPending(): Int = clienteDAO.countRouteClientsWithoutOrders()

    /** Route clients with an order today. */
    override suspend fun countClientesVisited(): Int = clienteDAO.countRouteClientsWithOrders()

    override suspend fun countClientesWithOrders(): Int = clienteDAO.countClientsWithOwnOrdersToday()

    /** Clients without orders on the visit day. */
    override suspend fun countClientesByZona(zonaId: Int): Int = clienteDAO.countClientsWithoutOrdersByDay(zonaId)

    /** Clients of the zone (null: every zone) on the visit day (0: every day). */
    override suspend fun getClientesByZona(zona: Zona?, dia: Int): List<Cliente> = clienteDAO.getClientsFiltered(zona, dia)

    /** Every client of the zone, whatever its visit day. */
    fun findClientesByZona2(zona: Zona): List<Cliente> = clienteDAO.getClientsFiltered(zona, 0)

    override fun getClientesByZonaAndDia(zona: Zona?, dia: Int): List<Cliente> = clienteDAO.getClientsFiltered(zona, dia)

    /** Clients of the selected zone for today's visit day, or all of them without a zone. */
    override suspend fun getClientesList(): List<Cliente> {
        val zona = zonaRepository.getSelectedZona() ?: return getClientesVisitables()
        val dia = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return clienteDAO.getClientsFiltered(zona, dia)
    }

    override fun isClienteActive(cliente: Cliente): Boolean = pedidoRepository.getPedidosForCliente(cliente).isNotEmpty()

    /** Clients with orders on the visit day. */
    override suspend fun countClientesByDia(dia: Int): Int = clienteDAO.countClientsWithOrdersByDay(dia)

    override suspend fun loadClientes(): List<Cliente> = clienteDAO.getAllClients()

    override fun updateClienteDia(cliente: Cliente, dia: Int) {
        clienteDAO.saveClient(cliente)
        VisitDayRepository().findVisitByCode(cliente.codigo)?.let { it.dia = dia; it.save() }
        clienteDiaVisitaRepository.scheduleVisitas()
    }

    /**
     * Stores the seller's route downloaded from the server (a JSON list of clients) in place of the
     * stored clients with the same code, with their branches, zones, visit days, investments, commercial
     * actions and negotiations, then reloads
     * the session list. Gives "OK" when all went
     * well (what the download checks), else the error text.
     */
    override fun buildClienteKey(code: String, branch: String, visitable: Boolean): String? {
        val gson = Gson()
        val clientes: List<Cliente> = gson.fromJson(code, object : TypeToken<List<Cliente>>() {}.type) ?: return ""
        val filas = com.google.gson.JsonParser.parseString(code).asJsonArray
        ActiveAndroid.beginTransaction()
        try {
            clientes.forEachIndexed { i, cliente ->
                clienteDAO.findClient(cliente.codigo)?.delete()
                // its branch (ramo) is stored once, and the client points at the stored one
                cliente.ramo = cliente.ramo?.let { r -> com.fenmelor.pic.model.Ramo.getAll().execute().firstOrNull { it.codigo == r.codigo } ?: r.apply { save() } }
                clienteDAO.saveClient(cliente)
                // its zone and its visit plan ("diasVisita" 1|3|5 with "ordenVisita"), which the route reads
                val fila = filas[i].asJsonObject
                cliente.codigoZona?.takeIf { Zona.getAll().getByCodigo(it) == null }?.let { z ->
                    Zona().apply { codigo = z; name = fila.get("nombreZona")?.asString ?: z }.save()
                }
                com.activeandroid.query.Delete().from(com.fenmelor.pic.model.ClienteDiaVisita::class.java)
                    .where("clienteCodigo = ?", cliente.codigo).execute<com.fenmelor.pic.model.ClienteDiaVisita>()
                fila.get("diasVisita")?.asString?.split("|")?.filter { it.isNotBlank() }?.forEach { dia ->
                    com.fenmelor.pic.model.ClienteDiaVisita().apply {
                        clienteCodigo = cliente.codigo; this.dia = dia.trim().toInt(); cuit = ""
                        orden = fila.get("ordenVisita")?.asInt ?: 0; ordenOriginal = orden
                    }.save()
                }
                // its investments, commercial actions and the negotiations (bonifications) of its bonifId
                com.activeandroid.query.Delete().from(Inversion::class.java).where("codigoCliente = ?", cliente.codigo).execute<Inversion>()
                com.activeandroid.query.Delete().from(Accion::class.java).where("codigoCliente = ?", cliente.codigo).execute<Accion>()
                cliente.bonifId?.let { com.activeandroid.query.Delete().from(Bonificacion::class.java).where("codigo = ?", it).execute<Bonificacion>() }
                fila.get("inversiones")?.let { gson.fromJson(it, Array<Inversion>::class.java).forEach { row -> row.save() } }
                fila.get("acciones")?.let { gson.fromJson(it, Array<Accion>::class.java).forEach { row -> row.save() } }
                fila.get("bonificaciones")?.let { gson.fromJson(it, Array<Bonificacion>::class.java).forEach { row -> row.save() } }
            }
            ActiveAndroid.setTransactionSuccessful()
        } catch (e: Exception) {
            return e.message ?: e.toString()
        } finally {
            ActiveAndroid.endTransaction()
        }
        reloadClientes()
        return "OK"
    }

    override suspend fun refreshData() {
        reloadClientes()
    }
}
