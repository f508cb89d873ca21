package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.data.cmqaxum2.GroupProductIPClienteQueries
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente

interface GroupProductIPClienteRepository2 : RefreshableRepository {

    /** Not covered this month and scheduled. */
    suspend fun getAll(): List<GroupProductIPCliente>

    suspend fun getByIdIP(idGroupProductCobertura: Long, cubiertoMes: Boolean): List<GroupProductIPCliente>

    suspend fun getGroupProductIPClientes(idGroupProductCobertura: Long, cubiertoMes: Boolean): List<GroupProductIPCliente> =
        getByIdIP(idGroupProductCobertura, cubiertoMes)

    /** Target rows of the cobertura. */
    suspend fun getIPClientesById(idGroupProductCobertura: Long): List<GroupProductIPCliente>

    /** Target rows of one product group of the cobertura. */
    suspend fun getByIdIPAndIdGroupProduct(idIP: Long, idGroupProduct: Long): List<GroupProductIPCliente> =
        GroupProductIPClienteQueries().findByCoberturaAndSubgroup(idIP, idGroupProduct)

    suspend fun getIPClientes(idIP: Long, idGroupProduct: Long): List<GroupProductIPCliente> =
        getByIdIPAndIdGroupProduct(idIP, idGroupProduct)

    /** The client's rows of the cobertura. */
    suspend fun findByClientAndCobertura(idCliente: Long, idGroupProductCobertura: Long): List<GroupProductIPCliente>

    /** The month's rows from the server (zip); null when the call fails. */
    suspend fun fetchGroupProductIpClients(year: Int, month: Int): List<GroupProductIPCliente>?

    suspend fun saveGroupProductIpClient(entity: GroupProductIPCliente): Long
}
