/*
 * Declares the single suspend entry point that runs a rewards download.
 */
package com.fenmelor.pic.update.rewards

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface RewardsDownloader {
    suspend fun download(listener: UpdateCallback): UpdateResult
}
