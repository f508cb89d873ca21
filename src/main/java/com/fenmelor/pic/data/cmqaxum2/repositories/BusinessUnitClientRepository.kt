package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.BusinessUnitClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitClientDAO
import retrofit2.Response
import javax.inject.Inject

/**
 * Implementación concreta de la interfaz [BusinessUnitClientRepository2].
 *
 * Esta clase se encarga de conectar las capas de datos local y remota
 * para las consultas y operaciones relacionadas con el entidad [BusinessUnitClient].
 *
 * Funciones:
 * - Acceso a la base de datos local mediante [BusinessUnitClientDAO].
 * - Comunicación con el servicio remoto [AxPicServiceDPlus].
 * - Implementa los métodos definidos en la interfaz.
 *
 */
class BusinessUnitClientRepository @Inject constructor(
    val axPicServiceDPlus: AxPicServiceDPlus,
    val businessUnitClientDAO: BusinessUnitClientDAO,
) : app.repository.BusinessUnitClientRepository {

    /**
     * Obtiene la volumetría de un cliente dentro de una unidad de negocio,
     * basándose en su código, desde la capa de datos local.
     */
    override suspend fun getBusinessUnitClient(codeClient: String): BusinessUnitClient? {
        // This looks up by client code alone, with no business unit, unlike the overload below.
        return businessUnitClientDAO.getSummaryByClient(codeClient)
    }

    /**
     * Obtiene la volumetría de un cliente dentro de una unidad de negocio,
     * basándose en su ID, desde la capa de datos local.
     */
    override suspend fun getBusinessUnitClient(
        idBusinessUnit: Long,
        codeClient: String,
    ): BusinessUnitClient? {
        return businessUnitClientDAO.getByBuAndClient(idBusinessUnit, codeClient)
    }

    /**
     * Inserta un registro de volumetría en la base de datos local.
     */
    override suspend fun saveBusinessUnitClient(item: BusinessUnitClient) {
        businessUnitClientDAO.save(item)
    }

    /**
     * Obtiene la volumetría de un cliente dentro de una unidad de negocio desde la capa de red.
     */
    override suspend fun fetchVolume(year: Int, month: Int): Response<List<BusinessUnitClient>> {
        // The raw Retrofit Response is returned unchecked, so the caller must test isSuccessful
        // and the body. year and month pass through unchanged.
        return axPicServiceDPlus.getVolumeGroupByBusinessUnitClient(year, month)
    }

    /**
     * Elimina todos los registros de volumetría de la base de datos local.
     */
    override suspend fun refreshData() {
        // This deletes all local volume rows and fetches nothing back.
        businessUnitClientDAO.deleteAll()
    }
}
