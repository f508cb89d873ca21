/*
 * Contract for a refreshable store of per-brand, per-client coverage volumes: local lookup, single
 * save and bulk zipped API fetch.
 */
package com.fenmelor.pic.data.brand

import app.repository2.RefreshableRepository
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient

interface BrandCoverageVolumeClientDataSource : RefreshableRepository {
    suspend fun getByBrandAndClient(idBrand: Long, client: String): BrandsCoverageVolumeClient?

    suspend fun getFromAPIZip(): List<BrandsCoverageVolumeClient>?

    suspend fun saveClient(client: BrandsCoverageVolumeClient)
}
