package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.fenmelor.pic.model.db.dao.cmqaxum2.GroupProductIPClienteDAO
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementación concreta del repositorio GroupProductIPClienteRepository2
 * Responsable de manejar:
 * - acceso a base de datos local
 * - obtención de datos desde la API
 * - procesamiento de datos zip
 *
 * @param groupProductIPClienteDAO acceso a la base de datos local
 * @param axPicServiceDPlus servicio remoto para obtener datos desde API
 * @param zipUtils utilidad para procesar datos zip provenientes de la API
 */
@Singleton
class GroupProductIPClienteRepository @Inject constructor(
    val groupProductIPClienteDAO: GroupProductIPClienteDAO,
    val axPicServiceDPlus: AxPicServiceDPlus,
    val zipUtils: ResponseParser
) : app.repository.GroupProductIPClienteRepository2 {

    /**
     * Obtiene clientes IP filtrados por cobertura y grupo de producto.
     *
     * @param idGroupProductCobertura id de la cobertura
     * @param idGroupProduct id del grupo de producto
     * @return lista filtrada de clientes IP
     */
    suspend fun getByCoberturaAndSubgroup(idGroupProductCobertura: Long, idGroupProduct: Long): List<GroupProductIPCliente> {
        return groupProductIPClienteDAO.findByCoberturaAndSubgroup2(idGroupProductCobertura, idGroupProduct)
    }

    /**
     * Obtiene clientes IP desde la base de datos local.
     */
    override suspend fun getAll(): List<GroupProductIPCliente> {
        return groupProductIPClienteDAO.getNotCoveredMonthScheduled()
    }

    /**
     * Obtiene clientes IP por cobertura y estado de cobertura del mes.
     */
    override suspend fun getByIdIP(idGroupProductCobertura: Long, cubiertoMes: Boolean): List<GroupProductIPCliente> {
        return groupProductIPClienteDAO.findByCoberturaAndCoveredMonth(idGroupProductCobertura, cubiertoMes)
    }

    /**
     * Obtiene clientes IP por ID de cobertura.
     */
    override suspend fun getIPClientesById(idGroupProductCobertura: Long): List<GroupProductIPCliente> {
        return groupProductIPClienteDAO.getTargetCoberturaGeneral(idGroupProductCobertura)
    }

    /**
     * Obtiene clientes IP desde API en formato zip.
     *
     * @param year año
     * @param month mes
     * @return lista de clientes IP o null si falla
     */
    override suspend fun fetchGroupProductIpClients(year: Int, month: Int): List<GroupProductIPCliente>? {
        // The suspending call has no try/catch here, so a network or I/O exception reaches the
        // caller instead of turning into null.
        val response = axPicServiceDPlus.getGroupProductsIPClientesZip(year, month)
        // A failed status and a missing body both return null, so the caller cannot tell them
        // apart. Only usable responses get timed and logged.
        if (!response.isSuccessful || response.body() == null) {
            return null
        }

        // Both timestamps come from the raw OkHttp response, so their difference is the round
        // trip. For example, sent at 1000 and received at 1250 logs 250 ms.
        val sentAt = response.raw().sentRequestAtMillis
        val receivedAt = response.raw().receivedResponseAtMillis

        AppLogger.logInfo(
            "CoverageGroupProductCliente",
            "response time : ${receivedAt - sentAt} ms",
        )

        // The body was checked non-null above, which makes the !! hold. The token carries the full
        // generic list type for parsing.
        val resultList = zipUtils.parseResponse(
            response.body()!!,
            GroupProductIPClienteListToken(),
        )

        return resultList
    }

    /**
     * Inserta un cliente de tipo IP en la base de datos local.
     */
    override suspend fun saveGroupProductIpClient(entity: GroupProductIPCliente): Long {
        return groupProductIPClienteDAO.saveAndGetId(entity)
    }

    /**
     * Elimina todos los registros de clientes IP.
     */
    override suspend fun refreshData() {
        // This only clears local rows. Nothing is fetched again here, so the table stays empty
        // until something inserts.
        groupProductIPClienteDAO.deleteAll()
    }

    /**
     * Obtiene los registros del cliente en la cobertura.
     */
    override suspend fun findByClientAndCobertura(idCliente: Long, idGroupProductCobertura: Long): List<GroupProductIPCliente> {
        return groupProductIPClienteDAO.getByClientAndCobertura(idCliente, idGroupProductCobertura)
    }
}
