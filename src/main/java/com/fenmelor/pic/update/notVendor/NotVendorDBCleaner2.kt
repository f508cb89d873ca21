/*
 * Declares two suspending cleanup operations; the updater calls one before downloading.
 */
package com.fenmelor.pic.update.notVendor

interface NotVendorDBCleaner2 {

    suspend fun cleanDatabase()

    suspend fun cleanAllData()
}
