package com.fenmelor.pic.update.volumebybu

import app.result.UpdateResult
import com.fenmelor.pic.update.notVendor.UpdateCallback

/**
 * Carga de volumenes por BU.
 */
interface RemoteLoader {

    /**
     * Ejecuta la carga y devuelve su [UpdateResult].
     */
    suspend fun download(callback: UpdateCallback): UpdateResult

    /** Reports the result's group state to the callback. */
    fun reportResult(result: UpdateResult, update: UpdateCallback)
}
