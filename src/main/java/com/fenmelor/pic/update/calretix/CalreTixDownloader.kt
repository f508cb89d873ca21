/*
 * Declares a suspending download that reports through an UpdateCallback and returns an
 * UpdateResult.
 */
package com.fenmelor.pic.update.calretix

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface CalreTixDownloader {
    suspend fun download(callback: UpdateCallback): UpdateResult
}
