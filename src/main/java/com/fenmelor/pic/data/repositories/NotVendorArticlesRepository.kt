/*
 * Downloads the article catalogue for a non-vendor user and imports it into the local database in
 * one ActiveAndroid transaction. fetchUpdate goes through the base class, which reports progress 0
 * before downloadLogic and 100 after it. The base class also supplies the shared success and
 * failure results and the status callbacks.
 */
package com.fenmelor.pic.data.repositories

import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.services.AxPicServiceDPlus
import com.fenmelor.pic.update.notVendor.UpdateCallback
import com.fenmelor.pic.util.enums.UpdateGroupsEnum
import app.dao.ArticuloRepository
import javax.inject.Inject
import app.repository2.NotVendorUpdateRemote
import app.result.UpdateResult

class NotVendorArticlesRepository @Inject constructor(
    private val axPicServiceDPlus: AxPicServiceDPlus,
    private val articuloDAO: ArticuloRepository
) : NotVendorBaseRepository(), NotVendorUpdateRemote {

    private val updateGroup: UpdateGroupsEnum get() = UpdateGroupsEnum.CORE_DATA_ARTICLES
    override val label: String get() = "Artículos\n"

    override suspend fun fetchUpdate(callback: UpdateCallback): UpdateResult  =
        registerProgressAndDownload(callback, label)

    override suspend fun downloadLogic(callback: UpdateCallback): UpdateResult {
        // This call sits outside the try, so an exception here reaches the caller without a FAIL
        // status.
        val response = axPicServiceDPlus.getArticlesForNotVendorUser()
        if (response.isSuccessful && response.body() != null) {
            try {
                // Ends any transaction left open before starting a new one
                if (ActiveAndroid.inTransaction()) {
                    ActiveAndroid.endTransaction()
                }
                // If the import throws, setTransactionSuccessful is never reached and the finally
                // block ends the transaction without committing it.
                ActiveAndroid.beginTransaction()
                articuloDAO.importArticles(response.body()!!)
                // COMPLETE is signalled before the transaction is marked successful and committed
                // in finally.
                notifyComplete(callback, updateGroup)
                ActiveAndroid.setTransactionSuccessful()
                return successResult
            } catch (e: Exception) {
                return failWith(callback, updateGroup, "Not Vendor Articles Repo", e.message)
            } finally {
                if (ActiveAndroid.inTransaction()) {
                    ActiveAndroid.endTransaction()
                }
            }
        } else {
            return failWith(callback, updateGroup, "Not Vendor Articles Repo", response.message())
        }
    }

    companion object
}
