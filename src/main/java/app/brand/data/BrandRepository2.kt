/*
 * Wraps ActiveAndroid access to Brand rows. It can wipe the table and its id counter together,
 * look up brands by business unit through BrandQueries, and save a single brand.
 */
package app.brand.data

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.brand.BrandQueries
import com.fenmelor.pic.model.brand.Brand

class BrandRepository2 {
    fun clearBrands() {
        // The row delete and the sequence reset commit together or not at all. Without
        // setTransactionSuccessful, endTransaction rolls both back.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(Brand::class.java).execute<Brand>()
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Brand'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * A new BrandQueries is created on each access.
     */
    internal val queries: BrandQueries
        get() {
            return BrandQueries()
        }

    public fun findBrandsByBusinessUnit(codeBusinessUnit: String): List<Brand> {
        return queries.getBrandsByBU(codeBusinessUnit)
    }

    public fun save(brand: Brand) {
        brand.save()
    }
}
