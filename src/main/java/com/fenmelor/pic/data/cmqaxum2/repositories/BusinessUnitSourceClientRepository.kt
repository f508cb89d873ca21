package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitSourceClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitSourceClientDAO
import retrofit2.Response
import javax.inject.Inject

/**
 * Implementación concreta del repositorio [BusinessUnitSourceClientRepository2]
 * Responsable de manejar las operaciones locales y remotas
 * relacionadas con la volumetría de [BusinessUnitSourceClient].
 *
 * ## Operaciones:
 * - **Base de datos local**: guarda, elimina y consulta fuentes de volumen.
 * - **Servicio remoto (API)**: obtiene datos por página.
 *
 *
 * @param axPicServiceDPlus servicio remoto Retrofit para comunicación con la API.
 * @param businessUnitSourceClientDAO DAO local para almacenar datos de volumen y fuentes.
 */
class BusinessUnitSourceClientRepository @Inject constructor(
    val axPicServiceDPlus: AxPicServiceDPlus,
    val businessUnitSourceClientDAO: BusinessUnitSourceClientDAO,
) : app.repository.BusinessUnitSourceClientRepository {
    /**
     * Obtiene la volumetría para una fuente específica desde la base de datos local.
     *
     * @param idBusinessUnit ID de la unidad de negocio.
     * @param codeClient Código de cliente relacionado con la fuente.
     * @return Lista de objetos [BusinessUnitSourceClient].
     */
    override suspend fun getBusinessUnitSources(
        idBusinessUnit: Long,
        codeClient: String,
    ): List<BusinessUnitSourceClient> {
        // A list is returned because one client in a business unit may have several source rows,
        // or none.
        return businessUnitSourceClientDAO.getSourcesByBuAndClient(idBusinessUnit, codeClient)
    }

    /**
     * Obtiene todas las fuentes de volumetría asociadas a un cliente especfico por su clave.
     *
     * @param codeClient Código del cliente.
     * @return Lista de objetos [BusinessUnitSourceClient].
     */
    suspend fun getListByCode(codeClient: String): List<BusinessUnitSourceClient> {
        // This is filtered by client code only, so it spans every business unit for that client.
        return businessUnitSourceClientDAO.getSourcesByClient2(codeClient)
    }

    /**
     * Inserta un nuevo registro de fuente de volumetría en la base de datos local.
     *
     * @param item objeto [BusinessUnitSourceClient] a almacenar.
     */
    override suspend fun saveBusinessUnitSourceClient(item: BusinessUnitSourceClient) {
        businessUnitSourceClientDAO.save(item)
    }

    /**
     * Obtiene la información de las fuentes de volumenría de la API
     *
     * @param year Año.
     * @param month Mes.
     * @return Objeto [Response] con datos de [BusinessUnitSourceClient] del mes solicitado.
     */
    override suspend fun fetchVolume(year: Int, month: Int): Response<List<BusinessUnitSourceClient>> {
        // The raw Response is returned without any status check, so the caller handles failures
        // and reads the body. The year and month are forwarded exactly as given.
        return axPicServiceDPlus.getVolumeGroupByBusinessUnitSourceClient(year, month)
    }

    /**
     * Elimina todos los registros de fuentes de volumetría almacenados localmente.
     */
    override suspend fun refreshData() {
        // Every local source row is removed. Nothing is re-fetched, so the local lookups return
        // empty or null until new inserts.
        businessUnitSourceClientDAO.deleteAll()
    }

    /**
     * Obtiene los totales de las fuentes de volumetría de un cliente.
     *
     * @param codeClient Código del cliente.
     * @return Objeto [BusinessUnitSourceClient] con los totales, en cero si no hay filas.
     */
    override suspend fun getBusinessUnitSourceClient(codeClient: String): BusinessUnitSourceClient? {
        // Never null in practice: every row of the client is summed into one result, and with no
        // matching row (or a failed query) the totals are zero.
        return businessUnitSourceClientDAO.getSourceByClient(codeClient)
    }
}
