/*
 * Reads per-article volume for a client and group product from a raw cursor into VolumeSoldRecord
 * values. It also saves and clears VolumeSoldForArticleAndClient rows.
 */
package com.fenmelor.pic.model.db.dao.cmqaxum2

import app.data.repository.VolumeSoldRecord
import com.fenmelor.pic.data.cmqaxum2.VolumeSoldForArticleAndClientQueries
import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient

class VolumeSoldForArticleAndClientDAO {

    /** The client's articles of the group product with their volume, highest first. */
    fun getVolumeByArticleAndClient(idClient: String, idGroupProduct: Long): List<VolumeSoldRecord> {
        val records = ArrayList<VolumeSoldRecord>()
        VolumeSoldForArticleAndClientQueries().getByClientAndGroupProduct(idClient, idGroupProduct).use {
            // Columns are mapped by position: two strings, then the volume as a double. use closes
            // the cursor even if a read throws, and the query's row order is kept.
            while (it.moveToNext()) records.add(VolumeSoldRecord(it.getString(0), it.getString(1), it.getDouble(2)))
        }
        return records
    }

    fun saveVolume(volume: VolumeSoldForArticleAndClient) {
        volume.save()
    }

    fun deleteAll() = deleteAllRows(VolumeSoldForArticleAndClient::class.java, "VolumeSoldForArticleAndClient")
}
