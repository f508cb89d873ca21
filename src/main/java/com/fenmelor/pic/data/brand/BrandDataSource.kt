/*
 * Contract for a refreshable brand store: save one, list by business unit, or fetch all from the
 * zipped API.
 */
package com.fenmelor.pic.data.brand

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.brand.Brand

interface BrandDataSource : RefreshableRepository {

    suspend fun saveBrand(brand: Brand)

    suspend fun getBrandsByBU(codeBusinessUnit: String): List<Brand>

    suspend fun getFromAPIZip(): List<Brand>?

}
