/*
 * Contract for a suspending download that reports through an UpdateCallback and returns an
 * UpdateResult.
 */
package com.fenmelor.pic.update.clientroute

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface RouteDownloader {
    suspend fun download(update: UpdateCallback): UpdateResult
}
