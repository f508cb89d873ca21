/*
 * Query helper for Brand rows that returns all rows, one by id, or those whose codeBU matches a
 * business unit code.
 */
package com.fenmelor.pic.data.brand

import com.activeandroid.query.Select
import com.fenmelor.pic.model.brand.Brand
import com.fenmelor.pic.util.BaseQueries

class BrandQueries : BaseQueries<Brand>() {

    fun getAllBrands(): List<Brand> {
        return this.execute()
    }

    fun getBrand(idBrand: Long): Brand? {
        // Builds an ActiveAndroid Select directly instead of the inherited where, returning one
        // row matched on idBrand.
        return Select().from(Brand::class.java).where("idBrand = ?", idBrand).executeSingle()
    }

    fun getBrandsByBU(codeBusinessUnit: String): List<Brand> {
        return this.where("codeBU = ?", codeBusinessUnit).execute()
    }
}
