/*
 * Query helper over BrandsCoverageVolumeClient rows built on BaseQueries, returning every row or
 * one matched by brand id and client.
 */
package com.fenmelor.pic.data.brand

import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient
import com.fenmelor.pic.util.BaseQueries

class BrandCoverageVolumeClientQueries : BaseQueries<BrandsCoverageVolumeClient>() {

    fun getAllBrands(): List<BrandsCoverageVolumeClient> {
        return this.execute()
    }

    fun getByBrandAndClient(idBrand:Long, client:String): BrandsCoverageVolumeClient? {
        // Arguments bind to the placeholders in order, so idBrand must come before client.
        return where("idBrand = ? AND idClient = ?", idBrand, client).executeSingle();
    }
}
