/*
 * Declares one suspending fetch for a userId that takes an UpdateCallback and returns an
 * UpdateResult.
 */
package com.fenmelor.pic.update.answer

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface AnswerFetcher {
    suspend fun fetchAnswer(callback: UpdateCallback, userId: String ): UpdateResult
}
