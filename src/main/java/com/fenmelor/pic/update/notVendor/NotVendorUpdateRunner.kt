package com.fenmelor.pic.update.notVendor

import app.result.UpdateResult

/**
 * In NotVendorUpdater, a nonzero deleteAll skips articles and survey.
 */
interface NotVendorUpdateRunner {
    /*
    * Starts downloading the data
    * @param updateCallback callback passed on to each download step
    * */
    suspend fun downloadData(updateCallback: UpdateCallback, deleteAll : Int): UpdateResult
}
