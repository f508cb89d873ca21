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
    suspend fun load(progress: UpdateCallback): UpdateResult
}
