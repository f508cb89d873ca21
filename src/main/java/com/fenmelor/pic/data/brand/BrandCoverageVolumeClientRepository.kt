/*
 * Singleton coverage volume data source that splits work between a local DAO and the remote
 * service. Lookups, saves and clearing go to the DAO. getFromAPIZip calls the zipped endpoint,
 * logs the round-trip time and hands the body to ResponseParser with a TypeToken, so the generic
 * list type survives erasure. refreshData only clears local records and fetches nothing new.
 */
package com.fenmelor.pic.data.brand

import app.brand.data.BrandCoverageVolumeClientRepository2
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.ResponseParser
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrandCoverageVolumeClientRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val brandCoverageVolumeClientDAO: BrandCoverageVolumeClientRepository2,
    private val zipUtils: ResponseParser
) : BrandCoverageVolumeClientDataSource {

    override suspend fun getByBrandAndClient(idBrand: Long, client: String): BrandsCoverageVolumeClient? {
        return brandCoverageVolumeClientDAO.findByBrandAndClient(idBrand, client)
    }

    override suspend fun getFromAPIZip(): List<BrandsCoverageVolumeClient>? {

        val response = axPicServiceDPlus.getBrandsCoverageVolumeClientsZip();

        // A non-success status or an empty body returns null rather than throwing, so null here
        // means the download failed.
        if (!response.isSuccessful || response.body() == null) {
            return null;
        }

        // Both timestamps come from the underlying OkHttp response; sent at 1000 and received at
        // 1250 logs 250 ms.
        val sentRequestMillis = response.raw().sentRequestAtMillis
        val receivedResponseMillis = response.raw().receivedResponseAtMillis
        AppLogger.logInfo("BrandsCoverageVolumeClient", "response time : ${receivedResponseMillis - sentRequestMillis} ms");

        return zipUtils.parseResponse<List<BrandsCoverageVolumeClient>>(response.body()!!, object : TypeToken<List<BrandsCoverageVolumeClient>>() {});
    }

    override suspend fun saveClient(client: BrandsCoverageVolumeClient) {
        brandCoverageVolumeClientDAO.save(client)
    }

    override suspend fun refreshData() {
        this.brandCoverageVolumeClientDAO.clearBrandCoverageVolumes()
    }

}
