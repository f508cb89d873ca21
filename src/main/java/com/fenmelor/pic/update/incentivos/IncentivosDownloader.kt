/*
 * Contract for an incentives download whose callback, unlike the coverage contracts, is required.
 */
package com.fenmelor.pic.update.incentivos

import app.result.UpdateResult
import com.fenmelor.pic.update.notVendor.UpdateCallback

interface IncentivosDownloader {

    suspend fun download(callback: UpdateCallback): UpdateResult

}
