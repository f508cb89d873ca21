/*
 * Contract for a suspendable coverage-by-brand download taking an optional update callback.
 */
package com.fenmelor.pic.update.coveragebybrand

import app.result.UpdateResult
import com.fenmelor.pic.update.notVendor.UpdateCallback

interface CoverageByBrandDownloader {

    suspend fun download(callback: UpdateCallback?): UpdateResult

}
