/*
 * Clears and reads client-specific brand coverage volume rows stored through ActiveAndroid.
 * Lookups are delegated to a query object, and saves are delegated to the model itself.
 */
package app.brand.data

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.brand.BrandCoverageVolumeClientQueries
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient

class BrandCoverageVolumeClientRepository2 {
    fun clearBrandCoverageVolumes() {
        // Both deletes run in one transaction. If either throws, endTransaction runs without the
        // success mark and the table is left as it was.
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(BrandsCoverageVolumeClient::class.java).execute<BrandsCoverageVolumeClient>()
            // Removing the table's SQLITE_SEQUENCE row makes the next AUTOINCREMENT id restart. If
            // the table has no such row, the statement deletes nothing.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'BrandsCoverageVolumeClient'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }

    /**
     * Every access builds a fresh BrandCoverageVolumeClientQueries, so no query state is kept
     * between calls.
     */
    internal val queries:  BrandCoverageVolumeClientQueries
        get() {
            return  BrandCoverageVolumeClientQueries()
        }

    /**
     * Returns null when no row matches both the brand id and the client.
     */
    public fun findByBrandAndClient(brandId: Long, client: String): BrandsCoverageVolumeClient? =
      queries.getByBrandAndClient(brandId, client)

    public fun save(brandsCoverageVolumeClient: BrandsCoverageVolumeClient) {
        brandsCoverageVolumeClient.save()
    }
}
