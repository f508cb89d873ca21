/*
 * Declares one suspending article-position download that takes an UpdateCallback and returns an
 * UpdateResult.
 */
package com.fenmelor.pic.update.article

import com.fenmelor.pic.update.notVendor.UpdateCallback
import app.result.UpdateResult

interface ArticleUpdate {
    suspend fun downloadArticlesPosition(callback: UpdateCallback): UpdateResult
}
