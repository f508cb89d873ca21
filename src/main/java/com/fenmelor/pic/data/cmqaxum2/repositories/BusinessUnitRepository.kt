/*
 * Provides business units from two sources: a zipped remote list parsed by ResponseParser, and a
 * local DAO used for lookups, saves and full reads. getAllEntries only returns the parsed list and
 * does not write it to the DAO, so callers persist entries through saveBusinessUnit. refreshData
 * only clears the local table, which stays empty until entries are saved again.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import app.repository.BusinessUnitRepository2
import com.fenmelor.pic.model.cmqaxum2.BusinessUnit
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BusinessUnitRepository @Inject constructor(
    private val service: AxPicServiceDPlus,
    private val businessUnitDao: com.fenmelor.pic.model.db.dao.cmqaxum2.BusinessUnitDAO,
    private val zipUtils: ResponseParser
) : BusinessUnitRepository2 {

    override suspend fun getAllEntries(): List<BusinessUnit>? {
        val response = service.getBusinessUnitsZip()
        // A failed call or a missing body both give null, so callers cannot tell these two cases
        // apart.
        return if (response.isSuccessful && response.body() != null) {
            // The TypeToken subclass keeps the generic List<BusinessUnit> type at runtime, so
            // Gson-based parsing can build typed elements.
            zipUtils.parseResponse(response.body()!!, BusinessUnitListType())
        } else null
    }

    override suspend fun getById(id: Int): BusinessUnit? {
       // The id is matched against the unit's code in the DAO.
       return businessUnitDao.findByCode(id)
    }

    override suspend fun saveBusinessUnit(businessUnit: BusinessUnit) {
        businessUnitDao.save(businessUnit)
    }

    override suspend fun getAll(): List<BusinessUnit> {
        return businessUnitDao.getAll()
    }

    override suspend fun refreshData() {
        businessUnitDao.deleteAll()
    }

    class BusinessUnitListType : TypeToken<List<BusinessUnit>>()
}
