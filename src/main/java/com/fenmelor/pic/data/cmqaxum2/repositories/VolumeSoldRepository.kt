/*
 * Links sold-volume data from the remote service with local storage: fetchVolume pulls one month
 * of volumes grouped by article, saveVolumeSoldForArticleAndClient stores a single entity, and the
 * per-client lookup reads back what was stored. The class never copies fetched data into storage
 * itself, so the caller must save each item of a response and can call refreshData first to drop
 * older rows.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.zenteRexVolumen.VolumeSoldForArticleAndClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import app.data.repository.VolumeSoldRecord
import com.fenmelor.pic.model.db.dao.cmqaxum2.VolumeSoldForArticleAndClientDAO
import app.repository.VolumeSoldForArticleAndClientRepository
import retrofit2.Response
import javax.inject.Inject

class VolumeSoldRepository @Inject constructor(private val axPicService: AxPicServiceDPlus, private val volumeSoldDao: VolumeSoldForArticleAndClientDAO): VolumeSoldForArticleAndClientRepository {

    override suspend fun getVolumeSoldForArticleAndClient(idClient: String, idGroupProduct: Long): List<VolumeSoldRecord> {
        return volumeSoldDao.getVolumeByArticleAndClient(idClient,idGroupProduct)
    }

    override suspend fun fetchVolume(
        year: Int,
        month: Int
    ): Response<List<VolumeSoldForArticleAndClient>> {
        // The raw Retrofit Response is returned, so callers must check isSuccessful and the body
        // before saving anything.
        return axPicService.getVolumeGroupByArticle(year, month)
    }

    override suspend fun saveVolumeSoldForArticleAndClient(entity: VolumeSoldForArticleAndClient) {
        volumeSoldDao.saveVolume(entity)
    }

    override suspend fun refreshData() {
        volumeSoldDao.deleteAll()
    }

}
