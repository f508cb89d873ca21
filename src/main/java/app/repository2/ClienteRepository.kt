package app.repository2

import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Zona

interface ClienteRepository: RefreshableRepository  {
    /** The signed-in user (AppPreferences "usuario_actual"), the census taker when no seller is loaded. */
    fun getCodigoUsuario(): String? = app.result.AppPreferences.getUsuario(com.fenmelor.pic.model.MyApp.getInstance())
    fun getAllClientes(): List<Cliente>
    fun getClientesVisitables(): List<Cliente>
    /** Code offered to a client signed up without one (FormCargaNuevoCliente), kept as its codigoTemporal. */
    fun nextTemporaryCode(): String
    fun saveClientes(clientes: List<Cliente>?): Boolean
    fun deleteCliente(cliente: Cliente)
    /**
     * The id is passed as a String, and the result may be null.
     */
    fun getClienteById(safeParseLong: String): Cliente?
    fun getClienteCodigo(): String?
    fun isClienteSelected(): Boolean
    fun getSelectedCliente(): Cliente?
    fun reloadClientes()
    fun hasClientes(): Boolean
    fun getClientesToday(): List<Cliente>
    fun searchClientes(query: String): List<Cliente>
    fun getClientesSnapshot(): List<Cliente>
    /**
     * Suspending lookup by code, while getClienteById takes an id and blocks.
     */
    suspend fun findClienteByCode(code: String): Cliente?
    suspend fun countClientes(): Int
    suspend fun countClientesPending(): Int
    suspend fun countClientesVisited(): Int
    suspend fun countClientesWithOrders(): Int
    suspend fun countClientesByZona(zonaId: Int): Int
    suspend fun getClientesByZona(zona: Zona?, dia: Int): List<Cliente>
    /**
     * Non-suspending counterpart of getClientesByZona, taking the same arguments.
     */
    fun getClientesByZonaAndDia(zona: Zona?, dia: Int): List<Cliente>
    suspend fun getClientesList(): List<Cliente>
    fun isClienteActive(cliente: Cliente): Boolean
    suspend fun countClientesByDia(dia: Int): Int
    suspend fun loadClientes(): List<Cliente>
    fun updateClienteDia(cliente: Cliente, dia: Int)
    /**
     * Nullable, so callers must handle a key that cannot be built.
     */
    fun buildClienteKey(code: String, branch: String, visitable: Boolean): String?


    /** New or modified clients not sent yet (the client novelties to upload). */
    fun getNewClients(): List<Cliente> = app.dao.ClienteRepository().loadActiveOrModifiedClients()
}
