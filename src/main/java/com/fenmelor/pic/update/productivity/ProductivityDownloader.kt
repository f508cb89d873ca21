/*
 * Defines a suspending download contract that takes an optional callback and returns an
 * UpdateResult.
 */
package com.fenmelor.pic.update.productivity

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface ProductivityDownloader {
    suspend fun download(callback: UpdateCallback?): UpdateResult
}
