package app.repository

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit

interface BusinessUnitRepository2 : RefreshableRepository {

    suspend fun getAll(): List<BusinessUnit>

    /** The business units from the server (zip); null when the call fails. */
    suspend fun getAllEntries(): List<BusinessUnit>?

    suspend fun getById(id: Int): BusinessUnit?

    suspend fun saveBusinessUnit(businessUnit: BusinessUnit)
}
