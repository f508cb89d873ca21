/*
 * Singleton brand data source that reads and writes through the BrandRepository2 DAO and downloads
 * the full brand list from the zipped service endpoint. refreshData clears the stored brands
 * without fetching replacements, so refilling is left to callers, for instance by passing the
 * result of getFromAPIZip to saveBrand.
 */
package com.fenmelor.pic.data.brand

import app.brand.data.BrandRepository2
import com.fenmelor.pic.model.brand.Brand
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrandRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val brandDAO: BrandRepository2,
    private val zipUtils: ResponseParser
) : BrandDataSource {

    override suspend fun saveBrand(brand: Brand) {
        brandDAO.save(brand)
    }

    override suspend fun getBrandsByBU(codeBusinessUnit: String): List<Brand> {
        return brandDAO.findBrandsByBusinessUnit(codeBusinessUnit)
    }

    override suspend fun getFromAPIZip(): List<Brand>? {
        val response = axPicServiceDPlus.getBrandsZip();
        // Returns null on a failed status or missing body, and the TypeToken subclass keeps the
        // List<Brand> element type for parsing.
        if (!response.isSuccessful || response.body() == null) {
            return null;
        }
        return zipUtils.parseResponse<List<Brand>>(response.body()!!, object : TypeToken<List<Brand>>() {});

    }

    override suspend fun refreshData() {
        brandDAO.clearBrands()
    }

}
