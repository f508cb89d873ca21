package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit

/**
 * Repositorio de unidades de negocio.
 */
interface BusinessUnitRepository2 : RefreshableRepository {

    /**
     * getAll and getAllEntries share a signature, so the type alone cannot tell the two apart.
     */
    suspend fun getAll(): List<BusinessUnit>

    suspend fun getAllEntries(): List<BusinessUnit>

    suspend fun getById(id: Int): BusinessUnit?

    suspend fun save(entity: BusinessUnit)
}
